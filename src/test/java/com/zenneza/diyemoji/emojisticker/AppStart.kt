/*
 * Starts the app from its real launcher intent and follows each activity it starts in turn. The
 * walk stops when no started intent is pending. Each hop is settled through AppRobot. The last
 * screen's decor view is then drawn into a bitmap, which needs native graphics mode.
 */
package com.zenneza.diyemoji.emojisticker

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.zenneza.diyemoji.emojisticker.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): App, then the launcher activity, with the stub sticker server up; runs until the
 * first screen that waits for the user, prints each activity reached and the texts on that screen, and writes a
 * PNG of it to target/start-screen.png. Not a test: surefire runs it only when asked for by name.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        AppRobot.startStickerServer()
        val launcher = AppRobot.app.packageManager.getLaunchIntentForPackage(AppRobot.app.packageName)
        // Built directly rather than through AppRobot.launch, so isStartApp keeps the value the
        // app gave it.
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        println("activity: ${screen.javaClass.name}")
        AppRobot.settle()
        while (true) {
            // The loop ends as soon as the shadow application has no unread started intent.
            val next = AppRobot.nextIntent() ?: break
            screen = AppRobot.follow(next)
            println("activity: ${screen.javaClass.name}")
        }
        AppRobot.texts(screen).forEach { println("text: $it") }
        val root = screen.window.decorView
        // The decor view already has its laid-out size from setup, so the bitmap matches the
        // screen.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The relative path resolves against the working directory of the run.
        val png = File("target/start-screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: ${png.absolutePath}")
    }
}
