/*
 * Hands the activity to the sync layer so any pending invite gets accepted.
 */
package app.tasks

import com.selvatix.app.EssApp
import com.selvatix.app.MainActivity

suspend fun navigateActivity(app: EssApp, activity: MainActivity) {
    app.sync.acceptPendingInvite(activity)
}
