package app.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.update.Telemetry
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

// The states the settings sub-pages show (ComposeUtils.SettingsEntry, ClickableChip, TextScreenItem):
// each is read from the device when made and again on refresh().

/** Privacy: which of the permissions the app asks for are granted. */
class PrivacySettings(private val context: Context) {

    private val current = MutableStateFlow(read())

    val state: StateFlow<Map<String, Boolean>> = current.asStateFlow()

    private fun read(): Map<String, Boolean> = listOf(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.READ_CONTACTS,
    ).associateWith { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    suspend fun refresh() {
        current.value = read()
    }
}

/** Notifications: whether they are shown, may ring full screen, and escape battery optimisation. */
data class NotificationStatus(val enabled: Boolean, val fullScreenIntent: Boolean, val ignoringBatteryOptimizations: Boolean)

class NotificationSettings(private val context: Context) {

    private val current = MutableStateFlow(read())

    val state: StateFlow<NotificationStatus> = current.asStateFlow()

    private fun read(): NotificationStatus {
        val nm = context.getSystemService(NotificationManager::class.java)!!
        val fullScreen = Build.VERSION.SDK_INT < 34 || nm.canUseFullScreenIntent()
        val power = context.getSystemService(PowerManager::class.java)!!
        return NotificationStatus(
            NotificationManagerCompat.from(context).areNotificationsEnabled(),
            fullScreen,
            power.isIgnoringBatteryOptimizations(context.packageName),
        )
    }

    suspend fun refresh() {
        current.value = read()
    }
}

/** The audit page: the transport events waiting to be sent (Telemetry's queue), newest last. */
class AuditLog {

    private val current = MutableStateFlow<List<Any?>>(emptyList())

    private val busy = MutableStateFlow(true)

    val entries: StateFlow<List<Any?>> = current.asStateFlow()

    val loading: StateFlow<Boolean> = busy.asStateFlow()

    init {
        refresh()
    }

    fun refresh() {
        busy.value = true
        current.value = synchronized(Telemetry.lock) { ArrayList<Any?>(Telemetry.pendingEvents) }
        busy.value = false
    }
}
