package app.call

/**
 * Where the current call stands; CallUiState.phase holds it. The order matters: the call screen
 * picks its status line by ordinal (1 outgoing, 2 incoming, 3 connecting, 4 active, 5 ended).
 * The code also names this enum CallPhase and callstate.CallState.
 */
enum class CallStatus { Idle, Outgoing, Incoming, Connecting, Active, Ended }
