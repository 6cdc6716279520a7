/*
 * Tests the sticker pack detail screen, both for suggested packs reached from Home and for the
 * user's own packages stored in the database. fromHome launches main, clicks a card in the
 * suggestion list and follows the intent that click starts. sheet clicks a sticker and returns the
 * decor view of the bottom sheet it opens, so buttons inside the sheet can be found and clicked.
 * reset empties the shared pack list and restarts the sticker server and file provider before each
 * test.
 */
package com.zenneza.diyemoji.emojisticker.sharing

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageActivity
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.ReskinStickerPackDetailActivity
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class DetailTest {
    private val app get() = AppRobot.app
    private val dao get() = AppDatabase.getInstance(app).packageNameDao()

    @Before
    fun reset() {
        // Empties the shared pack list so that entries left by an earlier test are not reused.
        AssetUtils.stickerPacksInfo = mutableListOf()
        AppRobot.startStickerServer()
        AppRobot.resetFileProvider()
    }

    /**
     * Clicks and then lets queued work run, so the click's effects can be asserted on the very
     * next line.
     */
    private fun tap(v: View) { v.performClick(); AppRobot.settle() }

    private fun fromHome(card: Int): Activity {
        val main = AppRobot.launch(MainActivity::class.java)
        // Drains the intents main started on launch, so follow picks up the one from the card
        // click.
        while (AppRobot.nextIntent() != null) Unit
        val rv = main.findViewById<RecyclerView>(R.id.rv_suggest)
        // Creates and binds a holder for the given position straight from the adapter, so the card
        // can be clicked whether or not it is laid out on screen.
        tap(rv.adapter!!.run { createViewHolder(rv, getItemViewType(card)).also { bindViewHolder(it, card) } }.itemView)
        return AppRobot.follow()
    }

    private fun sheet(a: Activity, i: Int): View {
        tap(a.findViewById<RecyclerView>(R.id.rv_sticker).getChildAt(i))
        // The sheet is found by its fragment tag, and its buttons live in the dialog window's
        // decor view.
        val s = (a as FragmentActivity).supportFragmentManager.findFragmentByTag("AddToPackageBottomSheet") as DialogFragment?
        return s!!.requireDialog().window!!.decorView
    }

    // A suggested pack from Home; a sticker's sheet shares, downloads, and adds it to a chosen package.
    @Test
    fun suggested() {
        dao.insertPackage(PackageModel("Faves"))
        // The permission is granted here so share and download go ahead; suggestedHeader leaves it
        // out to test the request instead.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val d = fromHome(1)
        assertEquals(listOf("Food Party", "3 stickers", "Add to WhatsApp", "Add to Telegram"), AppRobot.texts(d))
        assertEquals(3, d.findViewById<RecyclerView>(R.id.rv_sticker).adapter!!.itemCount)
        // This first sticker's url is checked later as the gallery file name and as the
        // add-to-package extra.
        val url = AssetUtils.stickerPacksInfo.first { it.title == "Food Party" }.stickers[0].url

        var s = sheet(d, 0)
        // Delete is hidden in the sheet for a suggested pack.
        assertEquals(View.GONE, s.findViewById<View>(R.id.rl_delete).visibility)
        tap(s.findViewById(R.id.ll_share))
        // The share intent comes wrapped in a chooser; the real ACTION_SEND intent is its
        // EXTRA_INTENT.
        val share = AppRobot.nextIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The shared stream must open through the content resolver and contain bytes.
        assertTrue(app.contentResolver.openInputStream(share.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!)!!.use { it.readBytes() }.isNotEmpty())
        tap(s.findViewById(R.id.ll_download))
        assertEquals(app.getString(R.string.downloaded_successfully_to_gallery), ShadowToast.getTextOfLatestToast())
        // single demands exactly one MediaStore insert; its display name is the last path segment
        // of the url.
        val saved = shadowOf(app.contentResolver).insertStatements.single()
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, saved.uri)
        assertEquals(url.substringAfterLast('/'), saved.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME))

        s = sheet(d, 0)
        tap(s.findViewById(R.id.rl_add_to_package))
        val add = AppRobot.nextIntent()!!
        assertEquals(AddToPackageActivity::class.java.name, add.component!!.className)
        assertEquals(Action.SAVE_TO_PACKAGE, add.getSerializableExtra("BUNDLE_ACTION_CREATE_PACKAGE"))
        assertEquals(FromActivity.HOME, add.getSerializableExtra("BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE"))
        assertEquals(url, add.getStringExtra("BUNDLE_STICKER_URL_CREATE_PACKAGE"))
        val a = AppRobot.follow(add)
        // The draft package must not appear among the packages offered as targets.
        assertFalse(dao.getDraftPackage()!!.packageName in AppRobot.texts(a))
        val rv = a.findViewById<ViewGroup>(R.id.rv_package)
        // The row is picked by its text, so this does not depend on row order.
        tap((0 until rv.childCount).map { rv.getChildAt(it) }.first { "Faves" in AppRobot.texts(it) })
        tap(a.findViewById(R.id.tv_save))
        // Only the sticker's url is stored in the chosen package.
        assertEquals(listOf(StickerModel(url)), dao.getPackageByName("Faves")!!.stickers)
    }

    // My package from the database; deleting a sticker removes it there and from the screen; a sticker that fails to
    // load after its sheet was closed is still reported.
    @Test
    fun mine() {
        val urls = listOf("a", "b", "c").map {
            // Saves three 64x32 red bitmaps to the cache; the returned paths become the stickers'
            // urls.
            FileUtils.saveStickerToCacheDir(app, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, it)!!
        }
        dao.insertPackage(PackageModel("Mine", urls.map { StickerModel(it) }))
        val d = AppRobot.launch(ReskinStickerPackDetailActivity::class.java,
            bundleOf("BUNDLE_SUGGESTION_STICKER_TITLE" to "Mine", "BUNDLE_FROM_ACTIVITY" to FromActivity.MY_CREATION))
        // For a user's package the header starts with the delete-package row, then the name and
        // the count.
        assertEquals(listOf("Delete package", "Mine", "3 stickers"), AppRobot.texts(d).take(3))
        tap(sheet(d, 1).findViewById(R.id.rl_delete))
        // The first click opens a confirmation dialog, and the second click, on that dialog's
        // delete, confirms it.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete))
        // Deleting position 1 removes the middle sticker from the stored package.
        assertEquals(listOf(urls[0], urls[2]), dao.getPackageByName("Mine")!!.stickers.map { it.url })
        assertTrue("2 stickers" in AppRobot.texts(d))
        assertEquals(2, d.findViewById<RecyclerView>(R.id.rv_sticker).adapter!!.itemCount)

        val gate = CountDownLatch(1)
        // Until countDown, the gate holds back the server's 404 reply, so the load can only fail
        // after the sheet is gone.
        val slow = AppRobot.serve(404, "", gate)
        dao.insertPackage(PackageModel("Slow", listOf(StickerModel("http://localhost:${slow.address.port}/s.png"))))
        val s = AppRobot.launch(ReskinStickerPackDetailActivity::class.java,
            bundleOf("BUNDLE_SUGGESTION_STICKER_TITLE" to "Slow", "BUNDLE_FROM_ACTIVITY" to FromActivity.MY_CREATION))
        // Clicked without settle, so the sticker load stays pending while the sheet is dismissed.
        s.findViewById<RecyclerView>(R.id.rv_sticker).getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (s.supportFragmentManager.findFragmentByTag("AddToPackageBottomSheet") as DialogFragment).dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening the gate lets the 404 go out, and settle then runs the failure handling, which
        // must still show its toast.
        gate.countDown()
        AppRobot.settle()
        assertEquals("Load sticker failed", ShadowToast.getTextOfLatestToast())
        slow.stop(0)
    }

    // Detail header: a suggested pack goes to WhatsApp (the provider serves it) and to Telegram; share waits for the permission.
    @Test
    fun suggestedHeader() {
        // Registers WhatsApp as installed so the add button starts its activity.
        install("com.whatsapp")
        val d = fromHome(2)
        tap(d.findViewById(R.id.tv_add_whatsapp))
        val wa = shadowOf(d).nextStartedActivityForResult.intent
        assertEquals("Happy Faces", wa.getStringExtra("sticker_pack_name"))
        // The provider must serve the pack's name, a 96x96 tray icon and four 512x512 stickers.
        assertEquals(listOf("Happy Faces", "96x96") + List(4) { "512x512" }, whatsappReads(wa))
        tap(d.findViewById(R.id.tv_add_telegram))
        // The Telegram intent carries one stream uri for each of the four stickers.
        assertEquals(4, AppRobot.nextIntent()!!.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)

        tap(sheet(d, 0).findViewById(R.id.ll_share))
        // Without the granted permission, share asks for READ_MEDIA_IMAGES.
        assertEquals(Manifest.permission.READ_MEDIA_IMAGES, shadowOf(d).lastRequestedPermission.requestedPermissions.single())
        // The last started intent is not a chooser, so nothing was shared while the permission was
        // pending.
        assertNotEquals(Intent.ACTION_CHOOSER, generateSequence { AppRobot.nextIntent() }.last().action)
    }
}
