package app.core

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import com.selvatix.app.EssApp

/** Static access to the running application object (EssApp.instance). */
object AppServices {
    @JvmStatic
    fun app(): EssApp = EssApp.instance

    @JvmStatic
    fun getInstance(): EssApp = app()

    /** Rebuilds the activity, so a changed setting shows everywhere. */
    @JvmStatic
    fun refreshActivity(activity: Activity) = activity.recreate()

    /** Incoming calls may ring full screen (always so below Android 14). */
    @JvmStatic
    fun isCallPermissionGranted(context: Context): Boolean =
        Build.VERSION.SDK_INT < 34 || context.getSystemService(NotificationManager::class.java)!!.canUseFullScreenIntent()

    /** Battery optimisation leaves the app alone, so rings reach it in the background. */
    @JvmStatic
    fun isCallSettingEnabled(context: Context): Boolean =
        context.getSystemService(PowerManager::class.java)!!.isIgnoringBatteryOptimizations(context.packageName)

    /** Opens the system page for the first of the two call settings that is off. */
    @JvmStatic
    fun openCallSettings(context: Context) {
        val intent = if (!isCallPermissionGranted(context)) {
            Intent(Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT, Uri.parse("package:" + context.packageName))
        } else {
            Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS)
        }
        runCatching { context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
    }
}
