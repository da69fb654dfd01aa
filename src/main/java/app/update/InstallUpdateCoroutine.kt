/*
 * Suspending extension that forwards to installUpdate with the given activity.
 */
package app.update

import android.app.Activity

internal suspend fun UpdateManager.installUpdateCoroutine(activity: Activity) = installUpdate(activity)
