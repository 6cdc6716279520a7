/*
 * Checks the Home suggestions, search and View all screens against the sticker-pack endpoint. By
 * default the shared stub server answers with the four packs in packs. A test that needs other
 * answers starts its own server through serve, which points ApiService.baseUrl at it. After each
 * test that server is stopped and the stub is restored. AssetUtils.stickerPacksInfo is emptied
 * before each test and between phases, so every screen loads from the server that is current at
 * that point.
 */
package com.zenneza.diyemoji.emojisticker.main

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sun.net.httpserver.HttpServer
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.server_call_data.ApiService
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.view_all.ViewAllStickerActivity
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Rows the stub server must produce, as "title: count", in this order.
     */
    private val packs = listOf("Cute Animals: 5 stickers", "Food Party: 3 stickers", "Happy Faces: 4 stickers", "Love Hearts: 4 stickers")
    /**
     * Set by serve and stopped after the test.
     */
    private var own: HttpServer? = null

    @Before
    fun reset() {
        AssetUtils.stickerPacksInfo = mutableListOf()
        AppRobot.startStickerServer()
    }

    @After
    fun stop() {
        own?.stop(0)
        // Points baseUrl back at the stub server after a test moved it.
        AppRobot.startStickerServer()
    }

    private fun serve(code: Int, body: String, gate: CountDownLatch = CountDownLatch(0)) {
        own = AppRobot.serve(code, body, gate)
        // The port comes from the bound server, because serve asks for port 0.
        ApiService.baseUrl = "http://localhost:${own!!.address.port}/"
    }

    private fun rows(rv: RecyclerView?): List<String> {
        // Binds every adapter position into a new view holder instead of reading attached
        // children, so rows off screen count too. No adapter means no rows.
        val a = rv!!.adapter ?: return emptyList()
        return (0 until a.itemCount).map { i ->
            val h = a.createViewHolder(rv, a.getItemViewType(i))
            a.bindViewHolder(h, i)
            val v = h.itemView
            "${v.findViewById<TextView>(R.id.tv_title).text}: ${v.findViewById<TextView>(R.id.tv_number_of_sticker).text}"
        }
    }

    private fun MainActivity.v(id: Int): View = findViewById<View>(id)!!

    // Suggestions from the sticker server grouped into pack cards with counts; View all lists every pack.
    @Test
    fun suggestionsAndViewAll() {
        val main = AppRobot.launch(MainActivity::class.java)
        assertEquals(packs, rows(main.findViewById(R.id.rv_suggest)))
        // Reads away the intents started during launch, so the next intent read is the one from
        // View all.
        while (AppRobot.nextIntent() != null) Unit
        main.v(R.id.tv_view_all).performClick()
        val next = AppRobot.nextIntent()!!
        assertEquals(ViewAllStickerActivity::class.java.name, next.component!!.className)
        val all = AppRobot.follow(next)
        assertEquals(packs, rows(all.findViewById(R.id.rv_emojis)))
    }

    // Search by pack title: a hit, a miss with the not-found state, and clear.
    @Test
    fun search() {
        val main = AppRobot.launch(MainActivity::class.java)
        val edt = main.findViewById<EditText>(R.id.edt_search)
        val rv = main.findViewById<RecyclerView>(R.id.rv_search)
        // The asserts follow setText with no settle, so the filter runs as the text changes.
        edt.setText("Food")
        assertEquals(listOf("Food Party: 3 stickers"), rows(rv))
        assertEquals(View.VISIBLE, rv.visibility)
        assertEquals(View.GONE, main.v(R.id.ll_emoji).visibility)
        assertEquals(View.GONE, main.v(R.id.linear_not_found).visibility)
        assertEquals(View.VISIBLE, main.v(R.id.iv_clear).visibility)
        edt.setText("Zebra")
        assertEquals(emptyList<String>(), rows(rv))
        assertEquals(View.VISIBLE, main.v(R.id.linear_not_found).visibility)
        main.v(R.id.iv_clear).performClick()
        assertEquals("", edt.text.toString())
        assertEquals(View.VISIBLE, main.v(R.id.ll_emoji).visibility)
        assertEquals(View.GONE, rv.visibility)
        assertEquals(View.GONE, main.v(R.id.linear_not_found).visibility)
        assertEquals(View.GONE, main.v(R.id.iv_clear).visibility)
        // After clearing, the search adapter again holds every pack, although the list is hidden.
        assertEquals(packs, rows(rv))
    }

    // Search rule: case-insensitive prefix of the title, query trimmed, blank query is no search.
    @Test
    fun searchMatching() {
        val main = AppRobot.launch(MainActivity::class.java)
        val edt = main.findViewById<EditText>(R.id.edt_search)
        val rv = main.findViewById<RecyclerView>(R.id.rv_search)
        edt.setText("  hAPPY ")
        assertEquals(listOf("Happy Faces: 4 stickers"), rows(rv))
        edt.setText("Party")
        assertEquals(View.VISIBLE, main.v(R.id.linear_not_found).visibility)
        edt.setText("   ")
        assertEquals(packs, rows(rv))
        assertEquals(View.VISIBLE, main.v(R.id.ll_emoji).visibility)
        assertEquals(View.GONE, main.v(R.id.iv_clear).visibility)
    }

    // Grouping rule (Home and View all alike): packs in first-seen title order, counts, "1 sticker"; a failing server
    // is told, and search then finds nothing; an answer after Home is gone is dropped.
    @Test
    fun groupingAndServerErrors() {
        // Each row is one sticker with a title, an icon url and a sticker url. The body has six
        // rows across three titles.
        val row = { t: String, n: Int -> """{"title":"$t","icon_url":"i$t","sticker_url":"s$t$n"}""" }
        val body = "[" + listOf(row("B", 1), row("A", 1), row("B", 2), row("C", 1), row("B", 3), row("A", 2)).joinToString(",") + "]"
        serve(200, body)
        // B is seen first with 3 rows, A next with 2, and C last with 1. A count of one uses the
        // singular form.
        val grouped = listOf("B: 3 stickers", "A: 2 stickers", "C: 1 sticker")
        val main = AppRobot.launch(MainActivity::class.java)
        assertEquals(grouped, rows(main.findViewById(R.id.rv_suggest)))
        AssetUtils.stickerPacksInfo = mutableListOf()
        assertEquals(grouped, rows(AppRobot.launch(ViewAllStickerActivity::class.java).findViewById(R.id.rv_emojis)))

        own!!.stop(0)
        AssetUtils.stickerPacksInfo = mutableListOf()
        serve(500, "")
        val down = AppRobot.launch(MainActivity::class.java)
        val failed = AppRobot.app.getString(R.string.load_sticker_packs_failed)
        // HTTP 500 shows the failure toast and leaves the suggestion list empty.
        assertEquals(failed, ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<String>(), rows(down.findViewById(R.id.rv_suggest)))
        down.findViewById<EditText>(R.id.edt_search).setText("Zebra")
        assertEquals(View.VISIBLE, down.v(R.id.linear_not_found).visibility)
        assertTrue(AssetUtils.stickerPacksInfo.isEmpty())
        ShadowToast.reset()
        AppRobot.launch(ViewAllStickerActivity::class.java)
        // With the cache emptied, View all shows the same failure toast.
        assertEquals(failed, ShadowToast.getTextOfLatestToast())

        own!!.stop(0)
        // The gate stays closed until the activity is destroyed, so the answer arrives after Home
        // is gone.
        val gate = CountDownLatch(1)
        serve(200, body, gate)
        Robolectric.buildActivity(MainActivity::class.java).setup().pause().stop().destroy()
        gate.countDown()
        AppRobot.settle()
        // The late answer must not fill the cache.
        assertTrue(AssetUtils.stickerPacksInfo.isEmpty())
    }
}
