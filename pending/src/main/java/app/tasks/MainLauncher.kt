package app.tasks

import c1.AppServices
import com.selvatix.app.MainActivity

suspend fun launchMain(activity: MainActivity) {
    // The app comes from AppServices rather than from a parameter.
    AppServices.getApp().getSync().acceptPendingInvite(activity)
}
