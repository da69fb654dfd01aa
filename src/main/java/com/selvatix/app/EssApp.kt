/*
 * Builds the app-wide objects once per process, in dependency order, and exposes them through
 * fields and the static instance. onCreate wires session, API client, socket, database and
 * managers, registers notification channels, then launches startup coroutines on one shared
 * main-thread scope. onForeground reconnects the socket and throttles background syncs using a
 * timestamp kept here. The class also supplies Coil's image loader, whose requests pass through
 * the API client's interceptor.
 */
package com.selvatix.app

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.AudioAttributes
import android.media.RingtoneManager

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.room.Room

import app.auth.TokenRefresher
import app.call.CallManager
import app.image.ImageCacheProvider
import app.language.StateMachine
import app.session.SessionManager
import app.settings.AuditLog
import app.settings.NotificationSettings
import app.settings.PrivacySettings
import app.sync.MessageRepository
import app.tasks.AppForegroundObserver
import app.auth.AuthInterceptor
import app.tasks.CallRingWatcher
import app.tasks.ConnectionWatcher
import app.tasks.ContactsSyncTask
import app.tasks.InitialLoader
import app.tasks.PushTokenRegistrar
import app.tasks.ProfileRefresher
import app.tasks.SessionRestorer
import app.tasks.StaleSyncTask
import app.theme.ThemeStore
import app.update.DeferredTask
import app.update.EndpointSelector
import app.update.NetworkState
import app.update.Telemetry
import app.update.UpdateManager
import app.websocket.WebSocketManager

import coil.ImageLoader
import coil.ImageLoaderFactory

import com.selvatix.app.data.db.EssDatabase

import okhttp3.OkHttpClient

import com.google.firebase.FirebaseApp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import java.util.concurrent.TimeUnit

/**
 * Coil asks this ImageLoaderFactory for its loader, so images load through newImageLoader.
 */
class EssApp : Application(), ImageLoaderFactory {

    /**
     * Every lateinit field below is assigned in onCreate, and reading one before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var session: SessionManager

    lateinit var languageStore: StateMachine

    lateinit var themeStore: ThemeStore

    lateinit var apiClient: TokenRefresher

    lateinit var ws: WebSocketManager

    lateinit var db: EssDatabase

    lateinit var sync: MessageRepository

    lateinit var callManager: CallManager

    lateinit var network: NetworkState

    lateinit var appUpdate: UpdateManager

    var job: Job? = null

    // States the settings pages show.
    val privacySettings by lazy { PrivacySettings(this) }

    val notificationSettings by lazy { NotificationSettings(this) }

    val auditLog by lazy { AuditLog() }

    /**
     * The SupervisorJob keeps one failed child from cancelling the others, and Main.immediate runs
     * a launch made on the main thread at once, up to its first suspension.
     */
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /** The socket, as MainActivity reads it. */
    fun getWebSocket(): WebSocketManager = ws

    /**
     * Starts at 0, so the first logged-in call always passes the two-minute check.
     */
    private var lastSyncTime = 0L

    /** Starts a background sync when logged in, at most once per 2 minutes */
    fun syncIfStale() {
        if (!session.isLoggedIn) return
        val now = System.currentTimeMillis()
        // For example, with the last sync at 1,000,000 ms and a call at 1,100,000 ms, 100,000 <
        // 120,000, so nothing runs.
        if (now - lastSyncTime < 120_000) return
        // Stamped before launching, so a call made while the sync is running is throttled too.
        lastSyncTime = now
        scope.launch(block = StaleSyncTask(this, null))
    }

    /** The app is in front again: a signed-in socket reconnects if needed, and a stale sync runs. */
    fun onForeground() {
        if (!session.isLoggedIn) return
        ws.ensureConnected()
        syncIfStale()
    }

    /**
     * Reads apiClient, so this must run after onCreate has assigned it; respectCacheHeaders(false)
     * makes both caches ignore the server's HTTP cache headers.
     */
    override fun newImageLoader(): ImageLoader {
        val client = OkHttpClient.Builder()
            .addInterceptor(AuthInterceptor(apiClient))
            .build()
        return ImageLoader.Builder(this)
            .okHttpClient(client)
            .memoryCache(ImageCacheProvider(this, 16))
            .diskCache(ImageCacheProvider(this, 17))
            .respectCacheHeaders(false)
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so instance is valid for all code run during the rest of
        // onCreate.
        instance = this
        session = SessionManager(this)
        languageStore = StateMachine(this)
        themeStore = ThemeStore(this)

        // Restore the saved active endpoint
        EndpointSelector.init(this)

        // Load saved transport events from the cache file
        Telemetry.init(this)

        // Run the telemetry task every 30s
        Telemetry.executor.scheduleWithFixedDelay(DeferredTask(1), 30L, 30L, TimeUnit.SECONDS)

        // Order matters here: the API client needs session, the socket needs both, and the
        // repository and call manager below need the socket.
        apiClient = TokenRefresher(session)

        // Initialize network state manager
        network = NetworkState(this)

        ws = WebSocketManager(session, apiClient, scope)

        db = Room.databaseBuilder(this, EssDatabase::class.java, "ess.db")
            .build()
        sync = MessageRepository(apiClient, session, ws, db, scope, this)
        callManager = CallManager(this, apiClient, session, ws, scope)

        appUpdate = UpdateManager(this)

        FirebaseApp.initializeApp(this)

        // Notification channels
        @Suppress("DEPRECATION")
        val nm = getSystemService(NotificationManager::class.java)!!
        // A channel's sound and importance cannot be changed once it exists, so these ids are
        // removed and the _v2 ids below carry the current settings.
        nm.deleteNotificationChannel("ess_calls_incoming")
        nm.deleteNotificationChannel("ess_messages")

        // Incoming call channel
        val callCh = NotificationChannel(
            "ess_calls_incoming_v2", getString(R.string.ess_calls_incoming_notification_channel_name), NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(2131492923)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
            enableVibration(true)
            setSound(
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE),
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
            )
        }
        // Creating a channel whose id already exists only updates its name and description, so
        // repeating this on each start keeps the user's chosen settings.
        nm.createNotificationChannel(callCh)

        // Ongoing call channel (low priority, silent)
        val ongoingCh = NotificationChannel(
            "ess_calls_ongoing", getString(R.string.ess_calls_ongoing_notification_channel_name), NotificationManager.IMPORTANCE_LOW
        ).apply {
            setSound(null, null)
            enableVibration(false)
        }
        nm.createNotificationChannel(ongoingCh)

        // Message channel
        val msgCh = NotificationChannel(
            "ess_messages_v2", getString(R.string.navigation_messages_notification_channel_name), NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableVibration(true)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        }
        nm.createNotificationChannel(msgCh)

        // Startup coroutines
        scope.launch(block = SessionRestorer(this, null))
        scope.launch(block = ContactsSyncTask(this, null))
        scope.launch(block = CallRingWatcher(this, null))
        scope.launch(block = ProfileRefresher(this, null))
        scope.launch(block = ConnectionWatcher(this, null))
        scope.launch(block = InitialLoader(this, null))
        // Each sign-in registers the device's push token (POST devices).
        scope.launch(block = PushTokenRegistrar(this, null))

        // Observe the process lifecycle
        val lifecycleOwner = ProcessLifecycleOwner.get()
        // Added last, because lifecycle events may reach the observer as soon as it is registered.
        lifecycleOwner.lifecycle.addObserver(AppForegroundObserver(this))

    }

    companion object {
        /**
         * Assigned at the start of onCreate; reading it earlier throws.
         */
        lateinit var instance: EssApp
    }
}
