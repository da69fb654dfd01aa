// Stand-in for the app's backend, written for this project's tests and start command: the pushes it hands
// to the push cloud (FCM data messages, string values) for a user's registered devices (POST devices).
// The cloud cannot be reached here, so nothing is sent: a test takes the push an event makes and delivers
// it to the app as the cloud would (a RemoteMessage with these data, to the app's messaging service).
package stub

/** One push to one device: the device's token and the message's data. */
data class StubPush(val token: String, val data: Map<String, String>)

/** [data] to each of [userId]'s devices. */
fun StubStore.pushesTo(userId: String, data: Map<String, String>): List<StubPush> =
    devicesOf(userId).map { StubPush(it.token, data) }

/**
 * A new message, to [toUserId]: `{type: "message.new", chatId, messageId, title, body}`; the title is the
 * sender's name (in a group "Group: Sender"), the body the text or, for media, the kind.
 */
fun StubStore.messagePush(messageId: String, toUserId: String): List<StubPush> {
    val m = message(messageId) ?: throw HttpError(404, "message not found")
    val chat = chat(m.chatId) ?: throw HttpError(404, "chat not found")
    val sender = displayName(m.senderId)
    val title = if (chat.type == "group") "${chat.title.orEmpty()}: $sender" else sender
    return pushesTo(toUserId, mapOf("type" to "message.new", "chatId" to chat.id, "messageId" to m.id, "title" to title,
        "body" to (m.text?.takeIf { it.isNotBlank() } ?: m.kind)))
}

/** A call rings, to the callee: `{type: "call.ring", callId, kind, callerName, callerId, callerPhone, chatId, createdAt}`. */
fun StubCallStore.ringPush(callId: String): List<StubPush> {
    val c = call(callId) ?: throw HttpError(404, "call not found")
    return pushesTo(c.calleeId, mapOf("type" to "call.ring", "callId" to c.id, "kind" to c.kind, "callerName" to displayName(c.callerId),
        "callerId" to c.callerId, "callerPhone" to "+" + user(c.callerId)?.phone.orEmpty(), "chatId" to c.chatId, "createdAt" to c.createdAt))
}

/**
 * A call ended, to [toUserId] (the callee by default): `{type: "call.ended", callId, reason}`; [reason] defaults to
 * the call's ("answered_elsewhere" is what the callee's other devices get once one of them answered).
 */
fun StubCallStore.callEndedPush(callId: String, reason: String? = null, toUserId: String? = null): List<StubPush> {
    val c = call(callId) ?: throw HttpError(404, "call not found")
    return pushesTo(toUserId ?: c.calleeId, mapOf("type" to "call.ended", "callId" to c.id, "reason" to (reason ?: c.reason ?: "hangup")))
}

/** A new release, to [userId]'s devices: `{type: "app.update"}` (the app then reads the manifest). */
fun StubStore.updatePush(userId: String): List<StubPush> = pushesTo(userId, mapOf("type" to "app.update"))
