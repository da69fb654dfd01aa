package compat

import android.app.Notification
import android.app.Service
import android.content.pm.ServiceInfo
import androidx.core.app.ServiceCompat

/** Android 14 and up: a call service goes foreground with the phoneCall type. */
object ForegroundCompat {

    /** The call notification's id (CallForegroundService's too). */
    private const val NOTIF_ID = 42

    @JvmStatic
    fun startCallForeground(service: Service, notification: Notification) {
        ServiceCompat.startForeground(service, NOTIF_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_PHONE_CALL)
    }
}
