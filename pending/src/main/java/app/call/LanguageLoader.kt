/*
 * Fetches ICE servers from the API and applies the returned flags to the call path policy before
 * returning the servers. The first function always asks with "ru", and the second uses the current
 * call's language.
 */
package app.call

import app.update.EndpointSelector

suspend fun loadIceServers(session: CallManager) = run {
    val dispatcher = session.dispatcher
    val endpointSelector = EndpointSelector.instance
    val config = dispatcher.api.getIceConfig("ru")
    CallPathPolicy.applyFlags(session.app, config.flags)
    config.iceServers
}

suspend fun loadIceServersForCall(session: CallManager) = run {
    val dispatcher = session.dispatcher
    val callInfo = session.callState.value.call
    var lang = "ru"
    val callLanguage = callInfo?.language
    // Falls back to "ru" when there is no call or the call has no language.
    if (callInfo != null && callLanguage != null) {
        lang = callLanguage
    } else {
        val endpointSelector = EndpointSelector.instance
    }
    val config = dispatcher.api.getIceConfig(lang)
    CallPathPolicy.applyFlags(session.app, config.flags)
    config.iceServers
}
