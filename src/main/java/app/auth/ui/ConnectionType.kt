package app.auth.ui

/**
 * The steps of the sign-in screen, in the order LoginFlow and StatusRow read by ordinal: 0 language
 * and theme, 1 phone entry, 2 waiting for the verifying call, 3 the new user's name and optional
 * invite code.
 */
enum class ConnectionType { Appearance, Phone, Call, Profile }

/** AuthStatusPoller's name for the same steps. */
typealias AuthState = ConnectionType
