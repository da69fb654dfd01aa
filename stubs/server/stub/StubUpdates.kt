// Stand-in for the app's update host (`https://updates.example`, which the app reads through the
// "ess.backend" setting like the rest of the backend), written for this project's tests and start
// command: the manifest (`GET updates/manifest.json`) and the APK it names, whose bytes the server makes.
package stub

import java.io.ByteArrayOutputStream
import java.util.Random
import java.util.concurrent.TimeUnit
import java.util.zip.CRC32
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlinx.serialization.json.JsonObject
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** The release the manifest offers; by default the installed one (1.0.34, code 45), so no update shows. */
class StubUpdates {
    @Volatile var versionCode = 45
    @Volatile var versionName = "1.0.34"
    @Volatile var buildDate: String? = "2026-09-13"
    @Volatile var force = false
    /** Where the manifest says the APK is; null: `https://updates.example/updates/ESS-<versionName>.apk`. */
    @Volatile var apkUrl: String? = null
    /** Size of the made APK's payload entry (the download shows progress over it). */
    @Volatile var payloadBytes = 300_000
    /** Bytes per 100 ms the APK is sent at (null: at once), so a test sees the download's progress. */
    @Volatile var apkBytesPer100Ms: Long? = null
    /** false: the manifest answers 503. */
    @Volatile var available = true

    /** Offers [versionName] ([versionCode]), forced or not. */
    fun release(versionCode: Int, versionName: String, force: Boolean = false, buildDate: String? = null) {
        this.versionCode = versionCode; this.versionName = versionName; this.force = force; this.buildDate = buildDate
    }

    val apkName: String get() = "ESS-$versionName.apk"

    /** The APK the manifest names: a zip with a text manifest naming the release, and a payload (the same bytes each time). */
    fun apkBytes(): ByteArray {
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("AndroidManifest.xml").apply { time = BUILT })
            zip.write("<manifest package=\"com.selvatix.app\" versionCode=\"$versionCode\" versionName=\"$versionName\"/>".toByteArray())
            val payload = ByteArray(payloadBytes).also { Random(versionCode.toLong()).nextBytes(it) }
            // Stored, not deflated: the APK's size follows the payload's.
            zip.putNextEntry(ZipEntry("assets/payload.bin").apply {
                time = BUILT; method = ZipEntry.STORED; size = payload.size.toLong(); crc = CRC32().apply { update(payload) }.value
            })
            zip.write(payload)
        }
        return out.toByteArray()
    }

    fun manifest(): JsonObject = obj("android" to obj(
        "versionCode" to versionCode, "versionName" to versionName, "apkUrl" to (apkUrl ?: "https://updates.example/updates/$apkName"),
        "sizeBytes" to apkBytes().size, "buildDate" to buildDate, "force" to force,
    ))

    private companion object {
        /** The entries' time (1980-01-01, the zip format's first day). */
        const val BUILT = 315532800000L
    }
}

/** `GET updates/manifest.json` (the app adds `?t=<ms>` against caches) and `GET updates/<apk>`. */
fun updateRoutes(u: StubUpdates): List<Route> = listOf(
    Route("GET", "updates/manifest.json", Auth.NONE) { if (!u.available) throw HttpError(503, "unavailable"); u.manifest() },
    Route("GET", "updates/{file}", Auth.NONE) { r ->
        if (r["file"] != u.apkName) throw HttpError(404, "no such file")
        MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive").setBody(Buffer().write(u.apkBytes()))
            .apply { u.apkBytesPer100Ms?.let { throttleBody(it, 100, TimeUnit.MILLISECONDS) } }
    },
)
