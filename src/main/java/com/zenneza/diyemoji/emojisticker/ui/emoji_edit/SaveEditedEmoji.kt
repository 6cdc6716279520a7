/*
 * The view model converts the sticker and undo lists to JSON off the main thread. The sticker view
 * is rendered to a bitmap, scaled and saved under a time-based name, and both cache text files are
 * rewritten. AddToPackageActivity then receives the results as an EDIT_DRAFT of the draft at
 * posEmojiEdit.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import android.os.Bundle
import android.util.Log

import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageActivity
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.getCurrentTimeAsString
import com.zenneza.diyemoji.emojisticker.utils.widget.scalePhotoBitmap

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// Serializes the stickers, saves the rendered emoji to the cache and opens AddToPackageActivity.
internal suspend fun ReskinEditEmojiActivity.saveEditedEmoji() {
    try {
        withContext(Dispatchers.Default) {
            // A serialization error is only logged, so saving goes on with whatever JSON
            // mViewModel.jsonUndoList and emojiJson already hold.
            try {
                mViewModel.convertListEmojiToJson(mDataBinding.stickerView.stickers)
                mViewModel.convertListOfListToJson(mDataBinding.stickerView.undoList)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("DataStoreExample", "Error during setJsonUndoListSticker: ${e.message}")
            }
        }

        val bitmap = withContext(Dispatchers.Default) {
            mDataBinding.stickerView.createBitmap()
        }
        val scaledBitmap = bitmap.scalePhotoBitmap()

        val fileName = getCurrentTimeAsString()

        val path = withContext(Dispatchers.IO) {
            FileUtils.saveStickerToCacheDir(this@saveEditedEmoji, scaledBitmap, fileName)
        }

        // These write the new JSON back into the files named by jsonUndoList and jsonEmoji, which
        // loadEditData read, and the returned values go into the StickerModel.
        val jsonUndoListUpdate = FileUtils.updateStringTxtToCache(
            this,
            jsonUndoList,
            mViewModel.jsonUndoList
        )

        val emojiJsonUpdate = FileUtils.updateStringTxtToCache(
            this,
            jsonEmoji,
            mViewModel.emojiJson
        )

        // Dismissed before navigating; the outer catch dismisses it as well when any step fails.
        loadingDialog.dismiss()

        // A null path leaves stickerModel null, and the bundle is still sent with both entries
        // null.
        val stickerModel = path?.let {
            StickerModel(
                it,
                jsonUndoListUpdate,
                emojiJsonUpdate,
                mDataBinding.stickerView.stickerCount
            )
        }

        val mBundle = Bundle()
        mBundle.putString("BUNDLE_STICKER_URL_CREATE_PACKAGE", path)
        mBundle.putSerializable("BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE", FromActivity.CREATE_EMOJI)
        mBundle.putSerializable("BUNDLE_STICKER_MODEL_CREATE_PACKAGE", stickerModel)
        mBundle.putSerializable("BUNDLE_ACTION_CREATE_PACKAGE", Action.EDIT_DRAFT)
        mBundle.putInt("BUNDLE_POSITION_IN_DRAFT_CREATE_PACKAGE", posEmojiEdit)
        showActivity(AddToPackageActivity::class.java, mBundle)
        EventTracking.logEvent(this, "edit_emoji_done_click")
    } catch (e: Exception) {
        // Cancellation is rethrown so the calling coroutine still stops. Other errors are
        // swallowed after the dialog closes.
        if (e is CancellationException) throw e
        e.printStackTrace()
        loadingDialog.dismiss()
    }
}
