/*
 * Adapts EmojiViewModel's undo state for the edit screen and restores a saved sticker layout into
 * listStickers without disturbing the current undo history.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import android.content.Context
import com.zenneza.diyemoji.emojisticker.ui.emoji.EmojiViewModel
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker

/** EmojiViewModel under the names the edit screen uses, plus loading a saved layer list. */
class EditEmojiViewModel : EmojiViewModel() {
    val jsonUndoList: String get() = currentJson
    val listUndo: ArrayList<ArrayList<Sticker>> get() = undoList
    val listStickers = ArrayList<Sticker>()

    /** Inverse of convertListEmojiToJson: parsed as a one-snapshot history; the undo history is kept. */
    fun convertJsonToList(context: Context, json: String) {
        // The history is copied before parsing because the parse result is read back out of
        // undoList, and the copy is put back at the end.
        val history = ArrayList(undoList)
        convertJsonToListOfList(context, "[$json]")
        listStickers.clear()
        // The json must yield at least one snapshot, or undoList[0] throws.
        listStickers.addAll(undoList[0])
        undoList.clear()
        undoList.addAll(history)
    }
}
