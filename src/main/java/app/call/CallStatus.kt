package app.call

/** Where the current call stands; CallUiState.phase holds it. */
enum class CallStatus { Idle, Incoming, Outgoing, Connecting, Active, Ended }
