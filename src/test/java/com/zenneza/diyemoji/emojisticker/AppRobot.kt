/*
 * Runs the app inside Robolectric for the tests. Each activity is built and set up through
 * Robolectric, then settled. Settling advances the paused main looper's clock in small steps and
 * sleeps between steps, so real threads such as the HTTP servers can post their results. Started
 * intents are read from the shadow application and followed one at a time. The stub sticker server
 * is kept in a field and reused. A server from serve is new each time, and the caller must stop
 * it.
 */
package com.zenneza.diyemoji.emojisticker

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.sun.net.httpserver.HttpServer
import com.zenneza.diyemoji.emojisticker.server_call_data.ApiService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StickerServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.CountDownLatch

/** Drives the app under Robolectric as the system would: starts activities, runs the main looper and background work. */
object AppRobot {
    val app: App get() = ApplicationProvider.getApplicationContext()

    /**
     * Kept in the singleton object so the stub server starts at most once per JVM and later calls
     * reuse it.
     */
    private var server: StickerServer? = null

    /** Starts the stub sticker server once for the JVM and points the app's server setting at it. */
    fun startStickerServer(): StickerServer {
        // Port 0 lets the system pick a free port. The base URL is set again on every call, so a
        // test that pointed ApiService elsewhere can call this to point it back at the stub.
        val s = server ?: StickerServer.start(0).also { server = it }
        ApiService.baseUrl = s.baseUrl()
        return s
    }

    /** A local server that answers every request with [code] and [body], once [gate] is open. */
    fun serve(code: Int, body: String, gate: CountDownLatch = CountDownLatch(0)): HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            // The "/" context matches every path. The handler blocks on gate before it replies.
            // With the default latch of count zero, await returns at once.
            createContext("/") { ex ->
                gate.await()
                // The length sent is the byte count, not the character count, so it matches what
                // is written.
                val b = body.toByteArray()
                ex.sendResponseHeaders(code, b.size.toLong()); ex.responseBody.use { it.write(b) }
            }
            start()
        }

    /** Runs the main looper, its delayed work included, while background threads finish. */
    fun settle(rounds: Int = 40) {
        // Each round moves the main looper's clock on 100 ms, then sleeps 15 ms of real time. With
        // the default 40 rounds that is 4 s of looper time and about 0.6 s of real time.
        repeat(rounds) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(15)
        }
        // Runs whatever was posted during the last sleep.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts an activity past the fresh-start redirect to the splash, as a later launch would. */
    fun <T : Activity> launch(cls: Class<T>, extras: Bundle? = null): T {
        // Cleared so the activity opens as a later launch would, not sending the user to the
        // splash.
        app.isStartApp = false
        val intent = Intent(app, cls).apply { extras?.let { putExtras(it) } }
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // before settling.
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    /** The next activity the app asked for, or null. */
    fun nextIntent(): Intent? = shadowOf(app).nextStartedActivity

    /** Starts the activity the app asked for last, as the system would. */
    @Suppress("UNCHECKED_CAST")
    fun follow(intent: Intent? = nextIntent()): Activity {
        requireNotNull(intent) { "no activity was started" }
        // The intent must name an explicit component. Only its class name is used to build the
        // activity.
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(cls, intent).setup().get().also { settle() }
    }

    /** The texts shown on the screen, in layout order. */
    fun texts(view: View): List<String> = when {
        // Views that are invisible or gone are skipped along with their children. EditText and
        // Button are TextViews, so their texts count too.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    /** Forgets androidx FileProvider's cached roots, which keep an earlier test's data directory. */
    fun resetFileProvider() {
        (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}
