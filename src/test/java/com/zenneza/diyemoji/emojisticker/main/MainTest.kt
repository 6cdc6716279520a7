/*
 * Checks Main's bottom navigation. tabState reads three things: the nav host's primary fragment,
 * the title text, and which tab labels have the highlight colour. The test taps each tab in turn
 * and compares those three values.
 */
package com.zenneza.diyemoji.emojisticker.main

import android.widget.TextView
import androidx.fragment.app.Fragment
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.ui.home.ReskinHomeFragment
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.my_creation.ReskinMyCreationFragment
import com.zenneza.diyemoji.emojisticker.ui.settings.ReskinSettingsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Returns a list of the fragment class (or null), the title and the lit labels. A label counts as
 * lit only when its text colour is exactly color_5C87E9.
 */
fun tabState(main: MainActivity): List<Any?> {
    val host = main.supportFragmentManager.findFragmentById(R.id.nav_host)!!
    val shown: Fragment? = host.childFragmentManager.primaryNavigationFragment
    val on = main.getColor(R.color.color_5C87E9)
    val lit = listOf(R.id.tv_home, R.id.tv_my_creation, R.id.tv_setting)
        .filter { main.findViewById<TextView>(it).currentTextColor == on }
        .map { main.findViewById<TextView>(it).text.toString() }
    return listOf(shown?.javaClass, main.findViewById<TextView>(R.id.tv_title).text.toString(), lit)
}

@RunWith(RobolectricTestRunner::class)
class MainTest {
    // Each bottom tab shows its fragment, the title and the tab highlight follow; Back leaves.
    @Test
    fun tabs() {
        // Home loads packs when it starts, so the stub server must be up first.
        AppRobot.startStickerServer()
        val main = AppRobot.launch(MainActivity::class.java)
        assertEquals(ReskinHomeFragment::class.java, tabState(main)[0])
        assertEquals("DIY Emoji Maker", tabState(main)[1])
        // Clicks a tab, settles five rounds so navigation finishes, and returns the new state.
        val tap = { id: Int -> main.findViewById<android.view.View>(id).performClick(); AppRobot.settle(5); tabState(main) }
        assertEquals(listOf(ReskinMyCreationFragment::class.java, "My Creation", listOf("My Creation")), tap(R.id.linear_my_creation))
        assertEquals(listOf(ReskinSettingsFragment::class.java, "Settings", listOf("Settings")), tap(R.id.linear_setting))
        assertEquals(listOf(ReskinHomeFragment::class.java, "DIY Emoji Maker", listOf("Home")), tap(R.id.linear_home))
        // Back from the Home tab finishes Main.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }
}
