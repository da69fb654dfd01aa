/*
 * Suspending extension that forwards to checkForUpdate, passing the force flag unchanged.
 */
package app.update

internal suspend fun UpdateManager.checkUpdateCoroutine(force: Boolean) = checkForUpdate(force)
