/*
 * Checks rules inside the emoji editor: the undo history, locked and hidden stickers, and the JSON
 * round trip through EditEmojiViewModel. Input comes from the shared helpers in EmojiFlowsTest
 * (click, icons, drag, more). sig reduces a sticker to a list of its state, so equal sig lists
 * stand for equal stickers.
 */
package com.zenneza.diyemoji.emojisticker.emoji

import android.graphics.Matrix
import android.view.View
import androidx.fragment.app.DialogFragment
import com.zenneza.diyemoji.emojisticker.AppRobot
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ActivityEmojiBinding
import com.zenneza.diyemoji.emojisticker.ui.emoji.ReskinEmojiActivity
import com.zenneza.diyemoji.emojisticker.ui.emoji_edit.EditEmojiViewModel
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawableSticker
import com.zenneza.diyemoji.emojisticker.utils.widget.convertPhotoAssetToDrawable
import org.json.JSONException
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorRulesTest {
    /**
     * Returns the activity paired with its binding cast to the emoji-editor binding.
     */
    private fun screen() = AppRobot.launch(ReskinEmojiActivity::class.java).let { it to it.mDataBinding as ActivityEmojiBinding }

    /**
     * An icon counts as marked when its background was created from the selected-border drawable.
     * Only the first three icons are checked.
     */
    private fun marks(b: ActivityEmojiBinding) = icons(b).take(3).map {
        shadowOf(it.background).createdFromResId == R.drawable.border_bg_select_item_options
    }

    // Each change is a snapshot; undo steps back through them, with icon marks and Create following.
    @Test
    fun undoHistory() {
        val (_, b) = screen()
        val sv = b.stickerView
        // Two adds, a flip and a delete leave one sticker with only icon 0 marked. Undo then
        // brings back the deleted flipped sticker, then removes the flip, then drops the second
        // add. The last two undos leave the canvas empty, with no marks and Create disabled.
        click(icons(b)[0])
        click(icons(b)[1])
        click(b.ivFlipHorizontal)
        click(b.rlDelete)
        assertEquals(1, sv.stickerCount)
        assertEquals(listOf(true, false, false), marks(b))
        click(b.ivRefresh)
        assertEquals(listOf(false, true), sv.stickers.map { it.isFlippedHorizontally })
        assertEquals(listOf(true, true, false), marks(b))
        click(b.ivRefresh)
        assertEquals(listOf(false, false), sv.stickers.map { it.isFlippedHorizontally })
        click(b.ivRefresh)
        assertEquals(listOf(true, false, false), marks(b))
        assertTrue(b.tvCreate.isEnabled)
        click(b.ivRefresh)
        click(b.ivRefresh)
        assertEquals(0, sv.stickerCount)
        assertEquals(listOf(false, false, false), marks(b))
        assertFalse(b.tvCreate.isEnabled)
    }

    // A locked sticker doesn't move; a hidden one is left out of the image and can't be touched.
    @Test
    fun lockedAndHidden() {
        val (a, b) = screen()
        val sv = b.stickerView
        click(icons(b)[0])
        // The image with only the bottom sticker. It is compared later with the image after the
        // top sticker is hidden.
        val bottomOnly = sv.createBitmap()
        val bottom = sig(sv.stickers[0])
        click(icons(b)[1])
        val top = sv.stickers[1]
        click(b.rlLock)
        // The number of snapshots before the locked drag. A blocked drag must not add one.
        val history = sv.undoList.size
        val locked = sig(top)
        drag(sv, top, 30f)
        assertEquals(locked, sig(top))
        assertEquals(history, sv.undoList.size)
        click(b.rlLock)
        assertFalse(top.isLock)
        drag(sv, top, 30f)
        // Index 1 of sig is the matrix string, so only the position has to change after unlocking.
        assertNotEquals(locked[1], sig(top)[1])
        assertFalse(bottomOnly.sameAs(sv.createBitmap()))

        // Hide is reached from the overflow popup's layer item, which opens the layer sheet. The
        // first tv_hide row is the one the test expects to hide the top sticker.
        more(b, R.id.ll_layer)
        val sheet = a.supportFragmentManager.findFragmentByTag("LayerEmojiBottomSheet") as DialogFragment
        click(ids(sheet.requireView(), R.id.tv_hide)[0])
        assertTrue(top.isHide)
        assertTrue(bottomOnly.sameAs(sv.createBitmap()))
        sheet.dismiss()
        val moved = sig(top)
        // A drag at the hidden sticker's centre must move neither that sticker nor the sticker
        // under it.
        drag(sv, top, -30f)
        assertEquals(moved, sig(top))
        assertEquals(bottom, sig(sv.stickers[0]))
        assertEquals(View.GONE, b.rlLock.visibility)
    }

    // The JSON keeps hidden layers and empty snapshots; a broken history leaves the old one; reload keeps history.
    @Test
    fun jsonRules() {
        val ctx = AppRobot.app
        // Hidden, with selection indexes and a rotate-then-translate matrix, so the round trip
        // must carry every one of these fields.
        val part = DrawableSticker(convertPhotoAssetToDrawable(ctx, "face/face_1.png"), "face/face_1.png").apply {
            isHide = true; pagerSelect = 0; posSelect = 0
            matrix = Matrix().apply { setRotate(30f); postTranslate(5f, 7f) }
        }
        val out = EditEmojiViewModel().apply {
            // The undo list starts with an empty snapshot, to check that empty inner lists
            // survive.
            convertListEmojiToJson(listOf(part)); convertListOfListToJson(listOf(emptyList(), listOf(part)))
        }
        val back = EditEmojiViewModel()
        back.convertJsonToListOfList(ctx, out.jsonUndoList)
        back.convertJsonToList(ctx, out.emojiJson)
        assertEquals(listOf(sig(part)), back.listStickers.map(::sig))
        assertEquals(listOf(emptyList(), listOf(sig(part))), back.listUndo.map { it.map(::sig) })
        // The second snapshot's entry has only a type field, so parsing throws. The two snapshots
        // loaded before must remain.
        assertThrows(JSONException::class.java) { back.convertJsonToListOfList(ctx, "[[],[{\"type\":1}]]") }
        assertEquals(2, back.listUndo.size)
    }
}
