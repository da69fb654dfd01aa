package app.model

import app.data.model.User

/** The signed-in user a sign-in response carries. */
typealias AuthSession = User
