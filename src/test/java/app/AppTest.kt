package app

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selvatix.app.EssApp
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.time.Duration

/**
 * Base of the tests that run the app as Robolectric starts it (EssApp from the manifest) against
 * the stand-in server, which each test class starts on a free port and points the app at with the
 * "ess.backend" setting.
 */
abstract class AppTest {
    companion object {
        lateinit var server: StubServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server = StubServer().start()
            System.setProperty("ess.backend", server.url)
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            System.clearProperty("ess.backend")
        }
    }

    val app: EssApp get() = ApplicationProvider.getApplicationContext()

    /** Runs the main looper (advancing its clock) until [condition] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 15_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /** A second EssApp on the same files, started as a new process would start it. */
    fun restartApp(): EssApp {
        val next = EssApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(next, app.baseContext)
        next.onCreate()
        return next
    }
}
