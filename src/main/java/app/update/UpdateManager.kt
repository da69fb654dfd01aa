/*
 * Fetches a JSON manifest describing an Android build, decides whether it is newer than the
 * installed one, downloads its APK into the cache and opens the system installer. Results reach
 * the UI through two state flows: status drives the dialog and progress, and available holds the
 * offer for the banner. checkForUpdate and installUpdate both run under one Mutex, so a check and
 * a download never overlap, and their blocking network reads run on Dispatchers.IO. A dismissed
 * offer is recorded in SharedPreferences and hidden from background checks for a grace period.
 * installUpdate only proceeds once a check has put an AvailableUpdate into status.
 */
package app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.core.content.FileProvider
import com.selvatix.app.EssApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Being an UpdateStatus itself, an AvailableUpdate placed in status means the offer is showing;
 * with force set, neither dismissUpdate nor resetStatus will clear it.
 */
data class AvailableUpdate(
    val versionName: String,
    val versionCode: Int,
    val apkUrl: String,
    val sizeBytes: Long,
    val buildDate: String,
    val force: Boolean,
) : UpdateStatus()

/**
 * FetchLambda serves as the idle state: it is the initial value and the state that quiet outcomes
 * fall back to.
 */
sealed class UpdateStatus {
    object FetchLambda : UpdateStatus()
    object Checking : UpdateStatus()
    object UpToDate : UpdateStatus()
    /**
     * Stays between 0 and 99 while bytes arrive; writeApk reports 100 only once the file is in its
     * final place.
     */
    data class DownloadProgress(val percent: Int) : UpdateStatus()
    data class UpdateFailure(val message: String) : UpdateStatus()
}

class UpdateManager(private val app: EssApp) {

    /**
     * Holds the skipped version code, build date and skip time that shouldShowAvailable consults.
     */
    private val prefs = app.getSharedPreferences("ess_update", Context.MODE_PRIVATE)
    /**
     * Held across network I/O by both checkForUpdate and installUpdate, so a retry waits for a
     * running download instead of running alongside it.
     */
    private val mutex = Mutex()

    /**
     * The long read timeout covers slow APK downloads; the manifest is read with this same client.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(5, TimeUnit.MINUTES)
        .writeTimeout(30, TimeUnit.SECONDS)
        .followRedirects(true)
        .followSslRedirects(true)
        // The "ess.backend" setting points the manifest and APK reads at another machine too.
        .addInterceptor(EndpointSelector.settingInterceptor)
        .build()

    private val _status = MutableStateFlow<UpdateStatus>(UpdateStatus.FetchLambda)
    val status: StateFlow<UpdateStatus> = _status.asStateFlow()

    private val _available = MutableStateFlow<AvailableUpdate?>(null)
    val available: StateFlow<AvailableUpdate?> = _available.asStateFlow()

    // The names the UI and MainActivity use.

    /** The update state; MainActivity sets it back to idle after it starts an install. */
    @JvmField
    val state: MutableStateFlow<UpdateStatus> = _status

    /**
     * Same flow as available under the name the UI uses.
     */
    val availableUpdate: StateFlow<AvailableUpdate?> get() = available

    @JvmField
    val context: Context = app

    /**
     * Delegates to dismissUpdate, so a forced offer is left showing.
     */
    fun dismiss() = dismissUpdate()

    suspend fun startUpdate(activity: Activity) = installUpdate(activity)

    /** Checks again, as a user-asked check (a failure shows). */
    fun retry() {
        // Launched in app.scope so the caller does not wait; force=true turns a failure into
        // UpdateFailure and a current build into UpToDate.
        app.scope.launch { checkForUpdate(true) }
    }

    /** Shows the dialog again for the update the banner offers. */
    fun showDialog() {
        // Does nothing when no offer is known; otherwise it overwrites whatever status is set at
        // that moment.
        _available.value?.let { _status.value = it }
    }

    /**
     * Follows resetStatus: a forced offer or a running download is left as is.
     */
    fun postponeInstall() = resetStatus()

    /** Installs the downloaded package (cache/updates/ESS-update.apk). */
    fun install() = install(context, File(File(context.cacheDir, "updates"), "ESS-update.apk"))

    /**
     * The force flag marks a user-asked check: only then are UpToDate and UpdateFailure shown, and
     * the skip record is ignored. Newness example: with CURRENT_VERSION_CODE 45, a manifest code
     * of 46 is newer; code 45 is newer only if both build dates are non-blank and the manifest's
     * sorts later as a string.
     */
    suspend fun checkForUpdate(force: Boolean) = mutex.withLock {
        // A download in progress is never replaced by Checking; the call simply returns.
        if (_status.value is UpdateStatus.DownloadProgress) return@withLock
        _status.value = UpdateStatus.Checking
        runCatching { fetchManifest() }.fold(
            onSuccess = { update ->
                if (update == null) {
                    // Clears any earlier offer so the banner disappears too.
                    _available.value = null
                    _status.value = if (force) UpdateStatus.UpToDate else UpdateStatus.FetchLambda
                    return@withLock
                }
                // Newer when the version code is higher, or the same code carries a later build date
                val newer = update.versionCode > CURRENT_VERSION_CODE ||
                    (update.versionCode == CURRENT_VERSION_CODE && update.buildDate.isNotBlank() && CURRENT_BUILD_DATE.isNotBlank() &&
                        update.buildDate > CURRENT_BUILD_DATE)
                if (!newer) {
                    _available.value = null
                    _status.value = if (force) UpdateStatus.UpToDate else UpdateStatus.FetchLambda
                    return@withLock
                }
                _available.value = update
                if (!force && !update.force && !shouldShowAvailable(update)) {
                    _status.value = UpdateStatus.FetchLambda
                    return@withLock
                }
                _status.value = update
            },
            onFailure = { error ->
                _status.value = if (force) UpdateStatus.UpdateFailure(error.message ?: "network") else UpdateStatus.FetchLambda
            },
        )
    }

    /**
     * The status is read before taking the mutex; if no AvailableUpdate is showing, the call
     * returns without downloading.
     */
    suspend fun installUpdate(activity: Activity) {
        val currentUpdate = _status.value as? AvailableUpdate ?: return
        mutex.withLock {
            // Publishes 0 at once so the UI switches to progress before the first bytes arrive.
            _status.value = UpdateStatus.DownloadProgress(0)
            runCatching { downloadApk(currentUpdate) }.fold(
                onSuccess = { apkFile ->
                    if (!activity.packageManager.canRequestPackageInstalls()) {
                        // Without install permission, the settings page for this package opens and
                        // the offer is restored. The downloaded file stays at
                        // cache/updates/ESS-update.apk, where the no-argument install() looks for
                        // it.
                        activity.startActivity(
                            Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:${activity.packageName}")),
                        )
                        pendingInstall = true
                        _status.value = currentUpdate
                        return@withLock
                    }
                    pendingInstall = false
                    installApk(activity, apkFile)
                    _status.value = UpdateStatus.FetchLambda
                },
                onFailure = { error ->
                    _status.value = UpdateStatus.UpdateFailure(error.message ?: "download")
                },
            )
        }
    }

    /**
     * Forced offers are ignored. Otherwise the skip is stored, then status returns to idle;
     * apply() writes the preferences asynchronously.
     */
    fun dismissUpdate() {
        val current = _status.value
        if (current is AvailableUpdate && current.force) return
        if (current is AvailableUpdate) {
            prefs.edit()
                .putInt(KEY_SKIPPED_VERSION_CODE, current.versionCode)
                .putString(KEY_SKIPPED_BUILD_DATE, current.buildDate)
                .putLong(KEY_SKIPPED_AT, System.currentTimeMillis())
                .apply()
        }
        resetStatus()
    }

    fun resetStatus() {
        // A forced offer and a running download both survive a reset; every other status becomes
        // FetchLambda.
        if (_status.value is AvailableUpdate && (_status.value as AvailableUpdate).force) return
        when (_status.value) {
            is UpdateStatus.DownloadProgress -> return
            else -> _status.value = UpdateStatus.FetchLambda
        }
    }

    // The blocking reads run on the IO dispatcher; the state changes as they go.
    private suspend fun downloadApk(update: AvailableUpdate): File = withContext(Dispatchers.IO) { writeApk(update) }

    /**
     * Returns null, not an error, when the manifest offers nothing usable; parse and HTTP errors
     * propagate to checkForUpdate's onFailure.
     */
    private suspend fun fetchManifest(): AvailableUpdate? = withContext(Dispatchers.IO) { readManifest() }

    /**
     * The response is streamed into a temporary file, which is moved into place only after the
     * copy completes, so a partial download never sits at the target name.
     */
    private fun writeApk(update: AvailableUpdate): File {
        val targetDir = File(app.cacheDir, "updates")
        val target = File(targetDir, "ESS-update.apk")
        target.parentFile?.mkdirs()
        // The temporary file sits in the same directory as the target, so the rename stays within
        // one filesystem.
        val tmp = File(target.parentFile, "ess-update.tmp")
        val request = Request.Builder().url(update.apkUrl).get().build()
        httpClient.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) error("download ${resp.code}")
            // contentLength() is -1 when unknown, so takeIf drops it and the manifest's sizeBytes
            // is used; if both are 0, no percentages are published.
            val total = resp.body?.contentLength()?.takeIf { it > 0 } ?: update.sizeBytes
            val input = resp.body?.byteStream() ?: error("empty body")
            var copied = 0L
            tmp.outputStream().use { out ->
                val buffer = ByteArray(65536)
                var read: Int
                // Stops when read returns -1 at end of stream.
                while (input.read(buffer).also { read = it } > 0) {
                    out.write(buffer, 0, read)
                    copied += read
                    if (total > 0) {
                        // Example: 2,500,000 of 10,000,000 bytes gives 25; the cap keeps the value
                        // at 99 even if more bytes arrive than declared.
                        val pct = ((copied * 100L) / total).toInt().coerceIn(0, 99)
                        _status.value = UpdateStatus.DownloadProgress(pct)
                    }
                }
            }
        }
        // Removing the old file first lets renameTo succeed where it refuses to replace an
        // existing file.
        if (target.exists()) target.delete()
        // Copy instead when the temporary file can't be renamed into place
        if (!tmp.renameTo(target)) {
            tmp.copyTo(target, overwrite = true)
            tmp.delete()
        }
        // 100 is published only after the file is at its final path.
        _status.value = UpdateStatus.DownloadProgress(100)
        return target
    }

    private fun readManifest(): AvailableUpdate? {
        // The timestamp query makes every request URL distinct, which with the no-cache header
        // keeps a cached manifest from being returned.
        val url = "https://updates.example/updates/manifest.json?t=${System.currentTimeMillis()}"
        val request = Request.Builder().url(url)
            .header("Cache-Control", "no-cache")
            .header("User-Agent", UA)
            .get().build()
        val body = httpClient.newCall(request).execute().use { resp ->
            if (!resp.isSuccessful) error("manifest ${resp.code}")
            resp.body?.string().orEmpty()
        }
        // JSONObject throws on an empty or malformed body, which checkForUpdate reports as a
        // failure.
        val android = JSONObject(body).optJSONObject("android") ?: return null
        val versionCode = android.optInt("versionCode", 0)
        // A missing or non-positive versionCode means no offer.
        if (versionCode <= 0) return null
        val apkUrl = android.optString("apkUrl").takeIf { it.isNotBlank() } ?: return null
        return AvailableUpdate(
            versionName = android.optString("versionName", versionCode.toString()),
            versionCode = versionCode,
            apkUrl = apkUrl,
            sizeBytes = android.optLong("sizeBytes", 0),
            buildDate = android.optString("buildDate", ""),
            force = android.optBoolean("force", false),
        )
    }

    /**
     * With no skip stored, skipped is 0, so any positive version code counts as changed. Example:
     * skipping code 46 and seeing it again one hour later returns false; after five hours the
     * four-hour grace has passed, so it returns true.
     */
    private fun shouldShowAvailable(update: AvailableUpdate): Boolean {
        val skipped = prefs.getInt(KEY_SKIPPED_VERSION_CODE, 0)
        val skippedDate = prefs.getString(KEY_SKIPPED_BUILD_DATE, "").orEmpty()
        // Build dates are compared as strings, so a later date only counts when both use the same
        // sortable format.
        val changed = skipped < update.versionCode || (update.buildDate.isNotBlank() && skippedDate < update.buildDate)
        if (changed) return true
        val at = prefs.getLong(KEY_SKIPPED_AT, 0L)
        return System.currentTimeMillis() - at >= SKIP_GRACE_MS
    }

    /**
     * Volatile because it is set inside the mutex and may be read from other threads; it is true
     * while an install waits for the unknown-sources permission.
     */
    @Volatile
    @JvmField
    var pendingInstall = false

    /**
     * getUriForFile throws unless a FileProvider is registered under the packageName.fileprovider
     * authority; the read grant lets the installer open the cached file.
     */
    private fun installApk(activity: Activity, file: File) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        activity.startActivity(
            Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(uri, "application/vnd.android.package-archive")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            },
        )
    }

    companion object {
        /** Opens the system installer for [file]. */
        @JvmStatic
        fun install(context: Context, file: File) {
            // FLAG_ACTIVITY_NEW_TASK is needed because context may not be an Activity.
            val uri = FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", file)
            context.startActivity(
                Intent(Intent.ACTION_VIEW).apply {
                    setDataAndType(uri, "application/vnd.android.package-archive")
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                },
            )
        }

        private const val KEY_SKIPPED_VERSION_CODE = "skipped_version_code"
        private const val KEY_SKIPPED_BUILD_DATE = "skipped_build_date"
        private const val KEY_SKIPPED_AT = "skipped_at"
        /**
         * Four hours, or 14,400,000 ms, during which a skipped offer stays hidden from background
         * checks.
         */
        private const val SKIP_GRACE_MS = 4L * 60 * 60 * 1000
        private const val UA = "ESS-Android/1.0.34"

        // Version of the installed build
        private const val CURRENT_VERSION_CODE = 45
        /**
         * Compared as a string with the manifest's buildDate only when version codes are equal.
         */
        private const val CURRENT_BUILD_DATE = "2026-09-13"
    }
}
