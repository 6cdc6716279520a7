/*
 * Drives each start screen under Robolectric (splash, no-internet, language choice, intro pages
 * and permission) and checks where each one sends the user next. The Start object holds the shared
 * steps. offline() clears the shadowed active network and returns a closure that restores it, and
 * splash() makes a launcher start of SplashActivity. The row, dot and language helpers read the
 * selection state straight from views and adapters. Each test builds its screens through
 * Robolectric or AppRobot, clicks views, and then compares the class name or action of the next
 * started intent.
 */
package com.zenneza.diyemoji.emojisticker.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.rate.SharePrefUtils
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote
import com.zenneza.diyemoji.emojisticker.ui.intro.IntroAbTestActivity
import com.zenneza.diyemoji.emojisticker.ui.intro.ReskinIntroActivity
import com.zenneza.diyemoji.emojisticker.ui.language_start.LanguageStartAbTestActivity
import com.zenneza.diyemoji.emojisticker.ui.language_start.ReskinLanguageStartActivity
import com.zenneza.diyemoji.emojisticker.ui.language_start.ReskinLanguageStartAdapter
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.no_internet.ReskinNoInternetActivity
import com.zenneza.diyemoji.emojisticker.ui.permission.ReskinPermissionActivity
import com.zenneza.diyemoji.emojisticker.ui.splash.SplashActivity
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import com.zenneza.diyemoji.emojisticker.utils.SystemUtil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Shared steps of the start tests. */
object Start {
    private val app get() = AppRobot.app
    /**
     * This is a getter, so it is fetched again from the current app on every access rather than
     * held across tests.
     */
    val net: ConnectivityManager get() = app.getSystemService(ConnectivityManager::class.java)

    /** Switches the network off; the returned action switches it back on. */
    fun offline(): () -> Unit {
        // The old info is captured before clearing so the closure can put the same object back. If
        // offline() is called twice without restoring in between, the second call captures null,
        // and its closure leaves the network off.
        val info = net.activeNetworkInfo
        // With the active network info set to null, the shadowed ConnectivityManager reports no
        // connection.
        shadowOf(net).setActiveNetworkInfo(null)
        return { shadowOf(net).setActiveNetworkInfo(info) }
    }

    /** A launcher start of the splash, run until it has moved on. */
    fun splash(): Activity {
        // The intent comes from the package manager, so the splash gets the same main/launcher
        // intent as a home-screen start.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)
        // setup() runs create through resume. The settle step lets the work the splash has posted
        // run, so a next intent is already recorded when this returns.
        return Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get().also { AppRobot.settle() }
    }

    /**
     * This returns null for a null intent or an action-only intent, such as a settings screen. A
     * class-name assertion then fails, and assertNull passes.
     */
    fun cls(i: Intent?): String? = i?.component?.className

    /**
     * Only attached children are scanned, so the named row must be laid out on screen. first()
     * throws NoSuchElementException if no row's tv_name matches.
     */
    fun row(rv: RecyclerView, name: String): View = (0 until rv.childCount).map { rv.getChildAt(it) }
        .first { it.findViewById<TextView>(R.id.tv_name).text == name }

    /** The indexes of the selected dots. */
    fun lit(dots: LinearLayout): List<Int> = (0 until dots.childCount)
        .filter { shadowOf((dots.getChildAt(it) as ImageView).drawable).createdFromResId == R.drawable.dot_select }

    /**
     * The codes come from the adapter's list rather than the views, so rows not yet laid out are
     * included in list order.
     */
    fun codes(a: Activity): List<String> =
        (a.findViewById<RecyclerView>(R.id.rv_language).adapter as ReskinLanguageStartAdapter).list.map { it.code }

    /**
     * This can return several codes if several items are flagged. The tests expect exactly one,
     * for example ["fr"] on a French device.
     */
    fun selected(a: Activity): List<String> =
        (a.findViewById<RecyclerView>(R.id.rv_language).adapter as ReskinLanguageStartAdapter).list.filter { it.select }.map { it.code }
}

@RunWith(RobolectricTestRunner::class)
class StartFlowsTest {
    private val app get() = AppRobot.app

    // A fresh start of another screen goes to the splash, which opens the language screen the remote flag picks.
    @Test
    fun start() {
        val other = Robolectric.buildActivity(ReskinIntroActivity::class.java).setup().get()
        assertTrue(other.isFinishing)
        val splash = AppRobot.follow()
        assertTrue(splash is SplashActivity)
        assertFalse(app.isStartApp)
        val lang = AppRobot.follow()
        assertTrue(lang is LanguageStartAbTestActivity)
        assertTrue(splash.isFinishing)
        assertTrue(AppRobot.texts(lang).containsAll(listOf("Hindi", "French")))
        // A second splash after this write opens the reskin screen, which shows the flag is read
        // at each splash start.
        SharePrefRemote.set_config(app, "test_native_lang", false)
        Start.splash()
        assertEquals(ReskinLanguageStartActivity::class.java.name, Start.cls(AppRobot.nextIntent()))
    }

    // Offline at the splash -> no-internet screen; try again offline -> Wi-Fi settings; back online -> splash.
    @Test
    fun noInternet() {
        val online = Start.offline()
        Start.splash()
        // The !! fails the test at this point if the offline splash started nothing.
        val intent = AppRobot.nextIntent()!!
        val c = Robolectric.buildActivity(ReskinNoInternetActivity::class.java, intent).setup()
        val screen = c.get()
        assertFalse(screen.isFinishing)
        // While still offline, try again opens the Wi-Fi settings instead of the splash.
        screen.findViewById<View>(R.id.rl_try_again).performClick()
        assertEquals(Settings.ACTION_WIFI_SETTINGS, AppRobot.nextIntent()!!.action)
        // This mimics leaving for the settings app and coming back. The network is restored
        // between stop and restart, so the resume sees a connection and the screen closes.
        c.pause().stop()
        online()
        c.restart().start().resume()
        assertTrue(screen.isFinishing)
        assertEquals(SplashActivity::class.java.name, Start.cls(AppRobot.nextIntent()))
    }

    // Device language first; pick one, Done -> saved and applied -> intro.
    @Test
    @Config(qualifiers = "fr")
    fun language() {
        val a = AppRobot.launch(ReskinLanguageStartActivity::class.java)
        assertEquals("fr", Start.codes(a)[0])
        assertEquals(listOf("fr"), Start.selected(a))
        Start.row(a.findViewById(R.id.rv_language), "Hindi").performClick()
        // Settling lets the adapter apply the tap before the selection is read.
        AppRobot.settle()
        assertEquals(listOf("hi"), Start.selected(a))
        // iv_select is the Done control. It saves the code and the chosen-language flag before
        // moving on.
        a.findViewById<View>(R.id.iv_select).performClick()
        assertEquals("hi", SystemUtil.getPreLanguage(app))
        assertTrue(SharePrefUtils.language(app))
        assertTrue(a.isFinishing)
        val intro = AppRobot.follow()
        assertTrue(intro is IntroAbTestActivity)
        // The pick applies both to the next screen's resources and to the process-wide default
        // Locale.
        assertEquals("hi", intro.resources.configuration.locales[0].language)
        assertEquals("hi", Locale.getDefault().language)
    }

    // Three pages with dots, next, get started -> the permission screen the first time.
    @Test
    fun intro() {
        val a = AppRobot.launch(ReskinIntroActivity::class.java)
        val pager = a.findViewById<ViewPager2>(R.id.viewpager)
        val dots = a.findViewById<LinearLayout>(R.id.linear_dots)
        val next = a.findViewById<View>(R.id.btn_next)
        val start = a.findViewById<View>(R.id.tv_next)
        val titles = listOf(R.string.Welcome_to_Your_Emoji_Art, R.string.Start_Your_Sticker_Journey, R.string.Sticker_and_Emoji_Joy)
        assertTrue(AppRobot.texts(a).containsAll(titles.map { a.getString(it) }))
        // Trace: on page 0, lit is [0] and the next button is shown, so the comparison is false ==
        // false. On page 2, tv_next is visible and btn_next is gone, so it is true == true, and
        // tv_next is clicked.
        for (page in 0..2) {
            assertEquals(page, pager.currentItem)
            assertEquals(3, dots.childCount)
            assertEquals(listOf(page), Start.lit(dots))
            assertEquals(page == 2, start.visibility == View.VISIBLE && next.visibility == View.GONE)
            (if (page < 2) next else start).performClick()
            AppRobot.settle()
        }
        assertTrue(a.isFinishing)
        // The permission screen follows because KEY_PERMISSION_SCREEN_SHOWED is still unset. With
        // it set, the intro goes to main instead.
        assertEquals(ReskinPermissionActivity::class.java.name, Start.cls(AppRobot.nextIntent()))
    }

    // The storage switch asks the system for the permission; denied for good (no rationale) -> the settings dialog;
    // continue -> main, marked as shown.
    @Test
    fun permission() {
        val a = AppRobot.launch(ReskinPermissionActivity::class.java)
        val sw = a.findViewById<SwitchCompat>(R.id.switch_storage_permission)
        assertFalse(sw.isChecked)
        sw.performClick()
        // The shadow records the request without answering it, so the switch stays off.
        val req = shadowOf(a).lastRequestedPermission
        assertArrayEquals(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), req.requestedPermissions)
        assertFalse(sw.isChecked)
        // Robolectric reports no rationale by default, so the second tap is treated as denied for
        // good and shows the settings dialog instead of asking again.
        sw.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // The shown-flag is written only when Continue is tapped, not when the screen opens.
        assertNull(LocalStorageUtils.readData(app, "KEY_PERMISSION_SCREEN_SHOWED"))
        a.findViewById<View>(R.id.txt_continue).performClick()
        assertEquals(MainActivity::class.java.name, Start.cls(AppRobot.nextIntent()))
        assertEquals(true, LocalStorageUtils.readData(app, "KEY_PERMISSION_SCREEN_SHOWED"))
    }
}
