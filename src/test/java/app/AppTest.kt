package app

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import androidx.core.content.FileProvider
import androidx.test.core.app.ApplicationProvider
import app.data.model.User
import com.selvatix.app.EssApp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.robolectric.Shadows.shadowOf
import stub.StubServer
import java.time.Duration
import java.util.concurrent.CompletableFuture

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

    private val started = mutableListOf<EssApp>()

    /** Some state outlives a test (DataStore files, Room's file): each test leaves none behind. */
    @After
    fun stopApps() {
        for (each in started + app) {
            each.ws.disconnect()
            each.scope.cancel()
        }
        // Off the main thread, which keeps running: a DataStore edit still in flight may need it.
        val clearing = CompletableFuture.runAsync {
            runBlocking(Dispatchers.IO) {
                app.session.clearSession()
                app.db.clearAllTables()
            }
        }
        while (!clearing.isDone) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        clearing.get()
        // FileProvider keeps each authority's roots in a static cache, under the last test's data dir.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as HashMap<*, *>).clear() }
    }

    /** Moves the app's clocks on by [ms]; tests that compose UI also move the composition's clock. */
    open fun tick(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
    }

    /** Runs the main looper (advancing its clock) until [condition] holds. */
    fun waitUntil(what: String, timeoutMs: Long = 30_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            tick(50)
            if (condition()) return
            Thread.sleep(20)
        }
        assertTrue("timed out waiting for $what", condition())
    }

    /** Signs [user] in as the sign-in flow ends: tokens and user saved in the session. */
    fun signIn(user: stub.StubUser): stub.Tokens {
        val tokens = server.issueTokens(user.id)
        val decoded = app.sync.json.decodeFromString(
            User.Companion.serializer() as kotlinx.serialization.KSerializer<User>,
            server.userJson(user).toString(),
        )
        runBlocking { app.session.saveSession(tokens.accessToken, tokens.refreshToken, decoded) }
        return tokens
    }

    /** Lets the app's tasks run for a while (main looper and real time). */
    fun settle(ms: Long = 500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            tick(50)
            Thread.sleep(20)
        }
    }

    /** A second EssApp on the same files, started as a new process would start it. */
    fun restartApp(): EssApp {
        val next = EssApp()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
            .apply { isAccessible = true }.invoke(next, app.baseContext)
        next.onCreate()
        started += next
        return next
    }
}
