/*
 * Tests the My Creation package list and its sharing sheet. open saves the given packages,
 * launches main, switches to the My Creation tab and drains the intents started so far. rows and
 * row find list items by their text, and frag finds the created-package fragment so sheet can look
 * up its menu. sheet opens a package's dots menu, checks that the sheet names the package, and
 * clicks one of its buttons. install and whatsappReads are top-level so that DetailTest can share
 * them.
 */
package com.zenneza.diyemoji.emojisticker.sharing

import android.app.Activity
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.my_creation.created_package_fragment.ReskinCreatedPackageFragment
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.ReskinStickerPackDetailActivity
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.LocalStorageUtils
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Registers an enabled app under pkg with the shadow package manager, so lookups for that package
 * name find it installed.
 */
fun install(pkg: String) = shadowOf(AppRobot.app.packageManager).installPackage(PackageInfo().apply {
    packageName = pkg; applicationInfo = ApplicationInfo().apply { packageName = pkg; enabled = true }
})

/** WhatsApp's part: from the provider the intent names, the pack's name, its tray icon's and its stickers' sizes. */
fun whatsappReads(wa: Intent): List<Any> {
    val cr = AppRobot.app.contentResolver
    val id = wa.getStringExtra("sticker_pack_id")!!
    val base = "content://" + wa.getStringExtra("sticker_pack_authority")
    // Queries base/path and collects the column col from each row until the cursor runs out; use
    // closes the cursor.
    fun rows(path: String, col: String) = cr.query(Uri.parse("$base/$path"), null, null, null, null)!!.use { c ->
        generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(col)) else null }.toList()
    }
    // Decodes the file served at stickers_asset/id/name and reports it as "WxH".
    fun size(name: String) = cr.openInputStream(Uri.parse("$base/stickers_asset/$id/$name"))!!
        .use { BitmapFactory.decodeStream(it) }.let { "${it.width}x${it.height}" }
    // The metadata rows list every pack; the name is taken at the index whose identifier equals
    // the intent's pack id.
    val name = rows("metadata", "sticker_pack_name")[rows("metadata", "sticker_pack_identifier").indexOf(id)]
    // The result order is the name, then the tray icon's size, then each sticker's size.
    return listOf(name) + rows("metadata/$id", "sticker_pack_icon").map(::size) + rows("stickers/$id", "sticker_file_name").map(::size)
}

@RunWith(RobolectricTestRunner::class)
class PackagesTest {
    private val app get() = AppRobot.app
    private val dao get() = AppDatabase.getInstance(app).packageNameDao()
    /**
     * Set by open, which must therefore run before frag, rows, row or sheet.
     */
    private lateinit var main: MainActivity

    @Before
    fun reset() {
        AppRobot.startStickerServer()
        AppRobot.resetFileProvider()
    }

    /**
     * Saves a 64x32 red PNG under name n and returns its path, which serves as the sticker url;
     * later checks expect 512x512 output from these files.
     */
    private fun png(n: String) = FileUtils.saveStickerToCacheDir(app, Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }, n)!!

    private fun tap(v: View) { v.performClick(); AppRobot.settle() }

    private fun open(vararg packs: PackageModel) {
        packs.forEach { dao.insertPackage(it) }
        main = AppRobot.launch(MainActivity::class.java)
        tap(main.findViewById(R.id.linear_my_creation))
        // Drains intents started on launch and on the tab switch, so later reads see only the
        // intents from the test's own actions.
        while (AppRobot.nextIntent() != null) Unit
    }

    private fun frag(): ReskinCreatedPackageFragment {
        // Recursion walks child fragment managers, so the fragment is found at any depth.
        fun all(f: Fragment): List<Fragment> = listOf(f) + f.childFragmentManager.fragments.flatMap { all(it) }
        // single fails unless exactly one such fragment exists.
        return main.supportFragmentManager.fragments.flatMap { all(it) }.filterIsInstance<ReskinCreatedPackageFragment>().single()
    }

    /**
     * Only children attached to the RecyclerView are returned, so rows that are not laid out are
     * missed.
     */
    private fun rows(): List<View> = main.findViewById<ViewGroup>(R.id.rv_created_package).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }

    private fun row(name: String) = rows().first { name in AppRobot.texts(it) }

    private fun sheet(name: String, button: Int) {
        tap(row(name).findViewById(R.id.iv_dots))
        // The sheet lives in the fragment's child manager, not the activity's.
        val s = frag().childFragmentManager.findFragmentByTag("SharingAndAddingStickerPack") as DialogFragment
        assertTrue(name in AppRobot.texts(s.requireDialog().window!!.decorView))
        tap(s.requireDialog().findViewById(button))
    }

    private fun uris(i: Intent) = i.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!

    private fun size(u: Uri) = app.contentResolver.openInputStream(u)!!.use { BitmapFactory.decodeStream(it) }.let { listOf(it.width, it.height) }

    /**
     * Builds a new model with three freshly saved PNGs on every call.
     */
    private fun mine() = PackageModel("Mine", listOf("a", "b", "c").map { StickerModel(png(it)) })

    // List, new package from the sheet (empty and duplicate names refused), open one, delete it there.
    @Test
    fun packages() {
        open(mine())
        assertTrue(AppRobot.texts(row("Mine")).contains("3 items"))
        // The first row opens the new-package dialog rather than a package.
        tap(rows()[0])
        val s = main.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().single().requireDialog()
        val name = s.findViewById<EditText>(R.id.edt_new_package_name)
        // A blank name and the duplicate "Mine" are each refused with their own toast, and the
        // stored list stays unchanged.
        for ((text, toast) in listOf(" " to R.string.please_enter_package_name, "Mine" to R.string.package_name_already_exists)) {
            name.setText(text)
            tap(s.findViewById(R.id.tv_create_new_package))
            assertEquals(app.getString(toast), ShadowToast.getTextOfLatestToast())
            assertEquals(listOf("Mine"), dao.getAllPackagesWithoutDraft().map { it.packageName })
        }
        // " Fresh " is stored as "Fresh", so the name is trimmed before it is saved; the dialog
        // then closes and the new row shows "0 item".
        name.setText(" Fresh ")
        tap(s.findViewById(R.id.tv_create_new_package))
        assertEquals(listOf("Mine", "Fresh"), dao.getAllPackagesWithoutDraft().map { it.packageName })
        assertFalse(s.isShowing)
        assertTrue(AppRobot.texts(row("Fresh")).contains("0 item"))

        tap(row("Mine"))
        // The detail screen is started for a result, which main later receives.
        val req = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(ReskinStickerPackDetailActivity::class.java.name, req.component!!.className)
        assertEquals(FromActivity.MY_CREATION, req.getSerializableExtra("BUNDLE_FROM_ACTIVITY"))
        val d = AppRobot.follow(req)
        assertTrue(AppRobot.texts(d).containsAll(listOf("Mine", "3 stickers")))
        tap(d.findViewById(R.id.tv_delete_package))
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete))
        assertTrue(d.isFinishing)
        assertEquals(listOf("Fresh"), dao.getAllPackagesWithoutDraft().map { it.packageName })
        // The result is delivered by hand; after settle, main's list no longer shows Mine.
        shadowOf(main).receiveResult(req, Activity.RESULT_OK, null)
        AppRobot.settle()
        assertTrue(rows().none { "Mine" in AppRobot.texts(it) })
    }

    // Add to WhatsApp; WhatsApp's part: read the pack, its stickers and their files from the provider.
    @Test
    fun whatsapp() {
        install("com.whatsapp")
        open(mine())
        sheet("Mine", R.id.tv_sheet_whatsapp)
        val wa = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals("com.whatsapp.intent.action.ENABLE_STICKER_PACK", wa.action)
        assertEquals("com.whatsapp", wa.`package`)
        assertEquals("Mine", wa.getStringExtra("sticker_pack_name"))
        // The pack id sent to WhatsApp must begin with the random identifier kept in local
        // storage.
        val stored = LocalStorageUtils.readData(app, "RANDOM_IDENTIFIER_FOR_WHATSAPP_STICKER") as String
        assertTrue(wa.getStringExtra("sticker_pack_id")!!.startsWith(stored))
        // The 64x32 sources come back as a 96x96 tray icon and three 512x512 stickers.
        assertEquals(listOf("Mine", "96x96", "512x512", "512x512", "512x512"), whatsappReads(wa))

        // A cancel that carries validation_error shows that text as a toast.
        shadowOf(main).receiveResult(wa, Activity.RESULT_CANCELED, Intent().putExtra("validation_error", "bad pack"))
        assertEquals("bad pack", ShadowToast.getTextOfLatestToast())
        sheet("Mine", R.id.tv_sheet_whatsapp)
        // The sheet is opened again, and RESULT_OK on the new request shows the added-to-WhatsApp
        // toast.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_OK, null)
        assertEquals(app.getString(R.string.added_to_whatsapp), ShadowToast.getTextOfLatestToast())
    }

    // Send to Telegram, share the images, download them to the gallery.
    @Test
    fun telegramShareDownload() {
        open(mine())
        sheet("Mine", R.id.tv_sheet_telegram)
        val tg = AppRobot.nextIntent()!!
        assertEquals("org.telegram.messenger.CREATE_STICKER_PACK", tg.action)
        assertEquals(3, uris(tg).size)
        // Each file sent to Telegram is 512x512.
        assertEquals(listOf(512, 512), size(uris(tg)[2]))

        sheet("Mine", R.id.tv_sheet_share)
        val share = AppRobot.nextIntent()!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.action)
        // Share sends all three images in one ACTION_SEND_MULTIPLE inside a chooser, and each of
        // them must decode.
        assertEquals(3, uris(share).map(::size).size)

        sheet("Mine", R.id.tv_sheet_download)
        assertEquals(app.getString(R.string.downloaded_successfully_to_gallery), ShadowToast.getTextOfLatestToast())
        val saved = shadowOf(app.contentResolver).insertStatements.filter { it.uri == MediaStore.Images.Media.EXTERNAL_CONTENT_URI }
        // One gallery insert per sticker, named after the source files in order.
        assertEquals(listOf("a.png", "b.png", "c.png"), saved.map { it.contentValues.getAsString(MediaStore.Images.Media.DISPLAY_NAME) })
        // The sheet is gone after the download.
        assertNull(frag().childFragmentManager.findFragmentByTag("SharingAndAddingStickerPack"))
    }

    // An empty package neither opens nor gets the sheet; no WhatsApp or Telegram: a message; WhatsApp Business.
    @Test
    fun branches() {
        open(mine(), PackageModel("Empty"))
        // Clicking the empty package's row or its dots gives the same toast, and neither starts
        // the detail screen nor opens the sheet.
        for (v in listOf(row("Empty"), row("Empty").findViewById(R.id.iv_dots))) {
            tap(v)
            assertEquals(app.getString(R.string.there_is_no_item_in_this_folder), ShadowToast.getTextOfLatestToast())
        }
        assertNull(shadowOf(main).nextStartedActivityForResult)
        assertNull(frag().childFragmentManager.findFragmentByTag("SharingAndAddingStickerPack"))
        sheet("Mine", R.id.tv_sheet_whatsapp)
        // With no WhatsApp app registered, the button shows a toast and starts nothing.
        assertEquals(app.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(main).nextStartedActivityForResult)
        // With only WhatsApp Business installed, the intent targets its package.
        install("com.whatsapp.w4b")
        sheet("Mine", R.id.tv_sheet_whatsapp)
        assertEquals("com.whatsapp.w4b", shadowOf(main).nextStartedActivityForResult.intent.`package`)
        // With checkActivities on, starting an activity that no installed app handles throws, so
        // the Telegram button falls back to its not-installed toast.
        shadowOf(app).checkActivities(true)
        sheet("Mine", R.id.tv_sheet_telegram)
        assertEquals(app.getString(R.string.telegram_not_installed), ShadowToast.getTextOfLatestToast())
    }
}
