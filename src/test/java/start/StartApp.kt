package start

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.belbemex.play.MainActivity
import com.common.PreferenceStore
import com.common.net.InitConfigCoroutine
import com.common.net.Repository
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.time.Duration

/**
 * The start, not a test (README): the host's part. Starts the stand-in server, points every host at
 * it, launches MainActivity, runs the main looper until the next screen shows, and for each screen
 * prints its class and visible texts and writes target/start-N-Screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    companion object {
        lateinit var server: StandInServer

        /** Runs before the Application is made: App.onCreate already calls out. */
        @BeforeClass @JvmStatic
        fun host() {
            server = StandInServer.start()
            val url = server.baseUrl
            System.setProperty("api.base.url", url)
            System.setProperty("subtitle.base.url", "$url/")
            for (h in listOf("site", "embed", "stream", "cdn")) System.setProperty("king.$h.host", url)
            // what the served SDKs (Firebase, Facebook) send to their own hosts goes to loopback too
            for (p in listOf("http", "https")) {
                System.setProperty("$p.proxyHost", "127.0.0.1")
                System.setProperty("$p.proxyPort", url.substringAfterLast(':'))
            }
        }

        @AfterClass @JvmStatic
        fun stop() = server.stop()

        /** A device has an Android ID (Robolectric's has none). */
        fun device() {
            Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5a7d0de71ce1d001")
        }

        /** Runs the main looper while time passes (OkHttp answers on its own threads). */
        fun step() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }

        /** Steps until [splash] starts the next screen (bounded), opens that, and [show]s it. */
        fun next(splash: Activity, show: (Activity) -> Unit = {}): Activity {
            var next = shadowOf(splash).nextStartedActivity
            for (i in 0 until 400) if (next == null) { step(); next = shadowOf(splash).nextStartedActivity }
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(requireNotNull(next) { "no next screen; last toast: ${ShadowToast.getTextOfLatestToast()}" }.component!!.className) as Class<Activity>
            val home = Robolectric.buildActivity(cls, next).setup().get()
            repeat(50) { step() }
            return home.also(show)
        }

        /**
         * What Android does before the Application starts and Robolectric leaves out: create the
         * manifest's androidx.startup provider, which starts the process lifecycle (App's
         * AppLifecycle: the foreground flag). Once a sandbox: the process lifecycle is process-wide.
         */
        fun processLifecycle() {
            Robolectric.setupContentProvider(InitializationProvider::class.java, "com.belbemex.play.androidx-startup")
        }

        /** Launches MainActivity and goes on to the next screen, [show]ing each. */
        fun start(show: (Activity) -> Unit = {}) =
            next(Robolectric.buildActivity(MainActivity::class.java).setup().get().also(show), show)

        /** The start on a device that the server routes to B (label 4, a campaign, asked before). */
        fun startB(show: (Activity) -> Unit = {}): Activity {
            device()
            server.store.config("and_config", "label", "4")
            server.store.config("campaign", "default", "1")
            runBlocking { Repository.executeHttp(InitConfigCoroutine()) }
            PreferenceStore.setGaid("38400000-8cf0-11bd-b23e-10b96e40000d")
            return start(show)
        }

        /** Steps the main looper until [done] holds (bounded). */
        fun until(done: () -> Boolean) {
            for (i in 0 until 300) { if (done()) return; step() }
            throw AssertionError("timed out; last toast: ${ShadowToast.getTextOfLatestToast()}")
        }

        /** A user's tap on [v], then the looper runs on a little. */
        fun tap(v: View) {
            check(v.isShown) { "not shown: $v" }
            v.performClick()
            repeat(5) { step() }
        }

        /** A user's tap on the row, card or button that shows [v]: the nearest view up from it that takes a tap. */
        fun tapRow(v: View) {
            var p = v
            while (!p.hasOnClickListeners() && !p.isClickable) p = p.parent as View
            tap(p)
        }

        fun tapRow(a: Activity, text: String) = tapRow(view(a, text))

        /** The shown view of [a] whose text is [text]. */
        fun view(a: Activity, text: String): View = find(a.window.decorView) { it is TextView && it.isShown && it.text.toString() == text }
            ?: throw AssertionError("no '$text' in ${texts(a.window.decorView)}")

        fun find(v: View, match: (View) -> Boolean): View? = when {
            match(v) -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
            else -> null
        }

        /** Taps the shown text [text] on [a]. */
        fun tap(a: Activity, text: String) = tap(view(a, text))

        private var shown = 0

        /** Prints the screen's class and visible texts, and writes target/start-N-Screen.png. */
        fun show(a: Activity) {
            val root = a.window.decorView
            println("\n== ${a.javaClass.name}")
            texts(root).forEach { println("   $it") }
            val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bmp))
            File("target/start-${++shown}-${a.javaClass.simpleName}.png").outputStream()
                .use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }

        /** The visible TextViews' texts. */
        fun texts(v: View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() && v.height > 0 }
            v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
    }

    @Test
    fun start() {
        device()
        processLifecycle()
        if (System.getProperty("start.mode") == "B") startB(::show) else start(::show)
    }
}

/** A test class that takes the start: the stand-in server and host settings for the class. */
abstract class FromTheStart {
    companion object {
        @BeforeClass @JvmStatic
        fun host() = StartApp.host()

        @AfterClass @JvmStatic
        fun stop() = StartApp.stop()
    }
}
