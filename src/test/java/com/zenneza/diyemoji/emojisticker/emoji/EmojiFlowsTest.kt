/*
 * End-to-end flows through the emoji editor, the add-to-package screen, the success screen and
 * Main's My Creation tab. Results are checked in the package DAO. The top-level helpers here are
 * shared with EditorRulesTest. ids collects matching views from a tree, click and drag feed input
 * and then settle, more opens an overflow item, and sig turns a sticker into a comparable list.
 * Before each test a draft package is created, so the tests may use !! on the draft lookup. Saved
 * stickers are opened again in ReskinEditEmojiActivity from their JSON to prove the round trip.
 */
package com.zenneza.diyemoji.emojisticker.emoji

import android.app.Activity
import android.graphics.Bitmap
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEditEmojiBinding
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEmojiBinding
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageActivity
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinEmojiActivity
import com.zenneza.diyemoji.emojisticker.ui.emoji_edit.ReskinEditEmojiActivity
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.ui.main.MainViewModel
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawSticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.TextSticker
import com.zenneza.diyemoji.emojisticker.utils.widget.matrixToString
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Depth-first with the parent before its children, so matches come back in layout order.
 */
fun ids(v: View, id: Int): List<View> = (if (v.id == id) listOf(v) else emptyList()) +
    if (v is ViewGroup) (0 until v.childCount).flatMap { ids(v.getChildAt(it), id) } else emptyList()
/**
 * performClick runs the listener at once. Settling afterwards lets posted and background work
 * finish. Saves that write files or the database pass more rounds.
 */
fun click(v: View, rounds: Int = 5) { v.performClick(); AppRobot.settle(rounds) }
fun icons(b: ActivityEmojiBinding) = ids(b.vpIcon, R.id.rl_icon)
fun drag(v: View, x: Float, y: Float, dx: Float) {
    // Each event has down time and event time 0 and moves only along x. Each event is dispatched
    // and then recycled. With x=10 and dx=40 the events are at x 10, 30, 50 and 50.
    fun ev(act: Int, dx: Float) = MotionEvent.obtain(0, 0, act, x + dx, y, 0).also { v.dispatchTouchEvent(it); it.recycle() }
    ev(MotionEvent.ACTION_DOWN, 0f); ev(MotionEvent.ACTION_MOVE, dx / 2); ev(MotionEvent.ACTION_MOVE, dx); ev(MotionEvent.ACTION_UP, dx)
    AppRobot.settle(3)
}
/**
 * Starts at the sticker's mapped centre so the touch lands on that sticker.
 */
fun drag(v: View, s: Sticker, dx: Float) = s.mappedCenterPoint.let { drag(v, it.x, it.y, dx) }
fun more(b: ActivityEmojiBinding, item: Int) {
    click(b.ivMore)
    // Reads the most recent popup from the shadow application, so it must be the one ivMore just
    // opened.
    click(shadowOf(AppRobot.app).latestPopupWindow.contentView.findViewById(item))
}
/**
 * Holds the class, matrix string, drawable path, both flips, hide, lock and selection indexes.
 * Text stickers add their text, colour, alignments and typeface id. Two sig lists are equal only
 * when all of these match.
 */
fun sig(s: Sticker) = listOf(s.javaClass, matrixToString(s.matrix), s.drawablePath, s.isFlippedHorizontally,
    s.isFlippedVertically, s.isHide, s.isLock, s.pagerSelect, s.posSelect) +
    (s as? TextSticker)?.run { listOf(text, textColor, textCheckAlign, textAlign, idTypeFace) }.orEmpty()

@RunWith(RobolectricTestRunner::class)
class EmojiFlowsTest {
    private val app get() = AppRobot.app
    // A getter, so each use asks AppDatabase for the instance of the current test's application.
    private val dao get() = AppDatabase.getInstance(app).packageNameDao()

    @Before
    fun draftPackage() = runBlocking { MainViewModel().createDraftPackageIfNotExist(app) }

    private fun pick(a: Activity, name: String) {
        val rv = a.findViewById<ViewGroup>(R.id.rv_package)
        // Clicks the first package row whose visible texts include the exact name. first throws if
        // no row has it.
        click((0 until rv.childCount).map { rv.getChildAt(it) }.first { name in AppRobot.texts(it) })
    }

    // Opens the edit screen with a saved sticker's undo-list JSON and layer JSON as extras.
    private fun edit(s: StickerModel) = AppRobot.launch(ReskinEditEmojiActivity::class.java, bundleOf(
        "BUNDLE_EDIT_JSON_UNDO_LIST" to s.jsonUndoList, "BUNDLE_EDIT_JSON_EMOJI" to s.jsonEmoji)).mDataBinding as ActivityEditEmojiBinding

    // Two parts (one locked), a flipped text (white, on its own background: shown dark), a drawing -> Create -> new package -> My Creation; JSON reloads.
    @Test
    fun createToNewPackage() {
        val a = AppRobot.launch(ReskinEmojiActivity::class.java)
        val b = a.mDataBinding as ActivityEmojiBinding
        assertFalse(b.tvCreate.isEnabled)
        click(icons(b)[0])
        // Child 1 of rvOptions changes the icon set. Icon 2 of that set is eyes/eyes_3.png, as
        // asserted below, and this second sticker is then locked.
        click(b.rvOptions.getChildAt(1))
        click(icons(b)[2])
        click(b.rlLock)
        more(b, R.id.ll_text)
        val text = (a.supportFragmentManager.findFragmentByTag("CreateTextStickerDialog") as DialogFragment).requireView()
        text.findViewById<EditText>(R.id.et_text).setText("Hi")
        // Tapped twice. The text sticker must end up with the color_101828 colour asserted below.
        repeat(2) { click(text.findViewById(R.id.rl_bg_text)) }
        click(text.findViewById(R.id.tv_finish))
        // The new text sticker's centre must fall inside the canvas.
        b.stickerView.stickers[2].mappedCenterPoint.let { assertTrue(it.x < b.stickerView.width && it.y < b.stickerView.height) }
        click(b.ivFlipVertical)
        more(b, R.id.ll_draw)
        drag(b.drawingView, 10f, 10f, 40f)
        click(b.rlFinishDraw)
        val sv = b.stickerView
        assertEquals(listOf("face/face_1.png", "eyes/eyes_3.png"), sv.stickers.take(2).map { it.drawablePath })
        assertEquals(listOf(false, true, false, false), sv.stickers.map { it.isLock })
        assertEquals("Hi", (sv.stickers[2] as TextSticker).text)
        assertEquals(app.getColor(R.color.color_101828), (sv.stickers[2] as TextSticker).textColor)
        assertTrue(sv.stickers[2].isFlippedVertically && sv.stickers[3] is DrawSticker)

        // Create saves the image and opens the add-to-package sheet, so it gets 40 settle rounds.
        click(b.tvCreate, 40)
        val sheet = a.supportFragmentManager.findFragmentByTag("AddToPackageBottomSheet") as DialogFragment
        click(sheet.requireDialog().findViewById(R.id.rl_add_to_package))
        val add = AppRobot.follow()
        click(ids(add.window.decorView, R.id.cl_create_item)[0])
        ShadowDialog.getLatestDialog().run {
            // Spaces around the name are trimmed, because the package is later found as "Faces".
            findViewById<EditText>(R.id.edt_package_name).setText(" Faces ")
            click(findViewById(R.id.tv_create_package), 40)
        }
        pick(add, "Faces")
        click(add.findViewById(R.id.tv_save), 40)
        val success = AppRobot.follow()
        click(success.findViewById(R.id.rl_explore_more))
        val main = AppRobot.follow()
        click(main.findViewById(R.id.linear_my_creation))
        assertTrue(AppRobot.texts(main).containsAll(listOf("Faces", "1 item")))

        // The new package holds exactly one sticker. Its file must not be empty, and it records
        // four layers, one per sticker.
        val st = dao.getPackageByName("Faces")!!.stickers.single()
        assertTrue(File(st.url).length() > 0)
        assertEquals(4, st.numberOfLayers)
        val eb = edit(st)
        // The reopened editor must give the same sig lists for the layers and for every undo
        // snapshot.
        assertEquals(sv.stickers.map(::sig), eb.stickerView.stickers.map(::sig))
        assertEquals(sv.undoList.map { it.map(::sig) }, eb.stickerView.undoList.map { it.map(::sig) })
    }

    // Exit dialog -> draft; edit it from My Creation (layers, undo), move, Done -> draft; exit-save in place; delete.
    @Test
    fun draftRoundTrip() {
        val a = AppRobot.launch(ReskinEmojiActivity::class.java)
        val b = a.mDataBinding as ActivityEmojiBinding
        click(icons(b)[0])
        click(icons(b)[1])
        drag(b.stickerView, b.stickerView.stickers[1], 30f)
        click(b.ivBack)
        // Save in the exit dialog writes a draft with both layers and finishes the editor.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_save), 40)
        assertTrue(a.isFinishing)
        val draft = dao.getDraftPackage()!!.stickers.single()
        assertEquals(2, draft.numberOfLayers)

        val main = AppRobot.launch(MainActivity::class.java)
        click(main.findViewById(R.id.linear_my_creation))
        click(main.findViewById(R.id.rl_draft_tab), 20)
        click(ids(main.window.decorView, R.id.img_edit).single())
        val e = AppRobot.follow() as ReskinEditEmojiActivity
        val eb = e.mDataBinding as ActivityEditEmojiBinding
        val sv = eb.stickerView
        assertEquals(b.stickerView.stickers.map(::sig), sv.stickers.map(::sig))
        assertEquals(b.stickerView.undoList.map { it.map(::sig) }, sv.undoList.map { it.map(::sig) })
        // The loaded layers mark icons 0 and 1 again in the first option list.
        assertEquals(listOf(true, true, false), e.listOptions[0].listIcon.take(3).map { it.select })
        val before = sv.stickers.map(::sig)
        drag(sv, sv.stickers[0], -40f)
        assertNotEquals(before, sv.stickers.map(::sig))
        // One undo returns the layers to their state before the drag.
        click(eb.ivRefresh)
        assertEquals(before, sv.stickers.map(::sig))
        drag(sv, sv.stickers[0], -40f)
        val moved = sv.stickers.map(::sig)
        click(eb.tvDone, 40)
        // Done must send Action.EDIT_DRAFT to the add-to-package screen.
        val next = AppRobot.nextIntent()!!
        assertEquals(Action.EDIT_DRAFT, next.getSerializableExtra("BUNDLE_ACTION_CREATE_PACKAGE"))
        val add = AppRobot.follow(next)
        pick(add, "Draft")
        click(add.findViewById(R.id.tv_save), 40)
        val saved = dao.getDraftPackage()!!.stickers.single()
        // Saving writes a new image file, so the draft sticker's url changes.
        assertNotEquals(draft.url, saved.url)
        val eb2 = edit(saved)
        assertEquals(moved, eb2.stickerView.stickers.map(::sig))
        // The undo history keeps its length through the save.
        assertEquals(sv.undoList.size, eb2.stickerView.undoList.size)

        drag(eb2.stickerView, eb2.stickerView.stickers[1], 20f)
        click(eb2.ivBack)
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_save), 40)
        val inPlace = dao.getDraftPackage()!!.stickers.single()
        // Saving in place from the exit dialog also gives a new url. It then sends the user to
        // MainActivity.
        assertNotEquals(saved.url, inPlace.url)
        assertEquals(MainActivity::class.java.name, AppRobot.nextIntent()!!.component!!.className)

        // main is still the MainActivity launched earlier. Its draft tab now has one delete
        // button.
        click(ids(main.window.decorView, R.id.img_delete).single())
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_delete), 20)
        assertTrue(dao.getDraftPackage()!!.stickers.isEmpty())
        assertTrue(ids(main.window.decorView, R.id.img_edit).isEmpty())
    }

    // 50-sticker cap, blank text, empty/quit exits, package-name checks, edit moved out of the draft.
    @Test
    fun branches() {
        val a = AppRobot.launch(ReskinEmojiActivity::class.java)
        val b = a.mDataBinding as ActivityEmojiBinding
        // 51 taps with one settle round each. The count must stop at 50.
        repeat(51) { click(icons(b)[0], 1) }
        assertEquals(50, b.stickerView.stickerCount)
        more(b, R.id.ll_text)
        val text = (a.supportFragmentManager.findFragmentByTag("CreateTextStickerDialog") as DialogFragment).requireView()
        // Blank text: Finish must not add a sticker.
        text.findViewById<EditText>(R.id.et_text).setText("  ")
        click(text.findViewById(R.id.tv_finish))
        assertEquals(50, b.stickerView.stickerCount)
        click(b.ivBack)
        // Quit leaves the editor without writing a draft. An editor with no stickers finishes on a
        // single Back.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.rl_quit), 20)
        assertTrue(a.isFinishing)
        assertTrue(dao.getDraftPackage()!!.stickers.isEmpty())
        val empty = AppRobot.launch(ReskinEmojiActivity::class.java)
        click((empty.mDataBinding as ActivityEmojiBinding).ivBack)
        assertTrue(empty.isFinishing)

        val draft = dao.getDraftPackage()!!
        // Two 8x8 images saved to the cache become the draft's two stickers, so moving one out
        // leaves the other.
        val s = List(2) { StickerModel(FileUtils.saveStickerToCacheDir(app, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), "d$it")!!) }
        dao.updateStickerList(draft.id, s)
        dao.insertPackage(PackageModel("Mine"))
        // Opened as if from My Creation, editing draft position 0, with the draft row not shown,
        // as asserted next.
        val add = AppRobot.launch(AddToPackageActivity::class.java, bundleOf(
            "BUNDLE_STICKER_URL_CREATE_PACKAGE" to s[0].url, "BUNDLE_STICKER_MODEL_CREATE_PACKAGE" to s[0],
            "BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE" to FromActivity.MY_CREATION, "BUNDLE_ACTION_CREATE_PACKAGE" to Action.EDIT_DRAFT,
            "BUNDLE_POSITION_IN_DRAFT_CREATE_PACKAGE" to 0, "BUNDLE_SHOULD_SHOW_DAFT_CREATE_PACKAGE" to false))
        assertFalse("Draft" in AppRobot.texts(add))
        // Save with no package picked must start no activity.
        click(add.findViewById(R.id.tv_save), 20)
        assertNull(AppRobot.nextIntent())
        // A blank name, and a name equal to "Mine" after trimming, are both refused, so only Draft
        // and Mine exist.
        for (name in listOf(" ", " Mine ")) {
            click(ids(add.window.decorView, R.id.cl_create_item)[0])
            ShadowDialog.getLatestDialog().run {
                findViewById<EditText>(R.id.edt_package_name).setText(name)
                click(findViewById(R.id.tv_create_package), 20)
            }
        }
        assertEquals(listOf("Draft", "Mine"), dao.getAllPackages().map { it.packageName })
        pick(add, "Mine")
        click(add.findViewById(R.id.tv_save), 40)
        // Saving into Mine moves s[0] out of the draft and leaves s[1] there.
        assertEquals(listOf(s[0]), dao.getPackageByName("Mine")!!.stickers)
        assertEquals(listOf(s[1]), dao.getDraftPackage()!!.stickers)
        assertNotNull(AppRobot.nextIntent())
    }
}
