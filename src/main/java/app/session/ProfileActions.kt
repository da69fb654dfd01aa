package app.session

/**
 * PATCH me's body with its fields named, as Kotlin callers write it (Kotlin cannot name a Java
 * constructor's arguments); a null field is left out of the request.
 */
fun PatchMeBody(firstName: String? = null, lastName: String? = null, bio: String? = null, username: String? = null): app.data.model.PatchMeBody =
    app.data.model.PatchMeBody(0, firstName, lastName, bio, username)
