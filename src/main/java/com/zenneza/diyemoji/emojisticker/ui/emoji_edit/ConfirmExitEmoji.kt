/*
 * Saves the edited emoji on exit: renders the sticker canvas, serializes the stickers and undo
 * history through the view model, writes the scaled image and both JSON strings to cache, then
 * replaces the draft at posEmojiEdit and returns to MainActivity.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import android.util.Log
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.getCurrentTimeAsString
import com.zenneza.diyemoji.emojisticker.utils.widget.scalePhotoBitmap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun confirmExitEmoji(activity: ReskinEditEmojiActivity) {
    val resultBitmap = withContext(Dispatchers.Default) {
        return@withContext activity.mDataBinding.stickerView.createBitmap()
    }

    // Serialization errors are only logged, so saving goes on with whatever JSON the view model
    // already holds.
    withContext(Dispatchers.Default) {
        try {
            activity.mViewModel.convertListEmojiToJson(activity.mDataBinding.stickerView.stickers)
            activity.mViewModel.convertListOfListToJson(activity.mDataBinding.stickerView.undoList)
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("DataStoreExample", "Error during setJsonUndoListSticker: ${ex.message}")
        }
    }

    val dataBitmapStickerScaled = scalePhotoBitmap(resultBitmap)

    val dataTime = getCurrentTimeAsString()

    val pathSticker = withContext(Dispatchers.IO) {
        FileUtils.saveStickerToCacheDir(activity, dataBitmapStickerScaled, dataTime)
    }

    // These JSON cache writes run after the conversion step above, in the caller's dispatcher.
    val fileNameUndoList = FileUtils.updateStringTxtToCache(
        activity,
        activity.jsonUndoList,
        activity.mViewModel.jsonUndoList
    )

    val fileNameJsonEmoji = FileUtils.updateStringTxtToCache(
        activity,
        activity.jsonEmoji,
        activity.mViewModel.emojiJson
    )

    val sticker = if (pathSticker != null) {
        StickerModel(
            pathSticker, fileNameUndoList, fileNameJsonEmoji,
            activity.mDataBinding.stickerView.stickerCount,
        )
    } else {
        null
    }

    // If the image write returned null, no model is built and the draft stays unchanged, yet the
    // dialog is still dismissed and the editor still exits.
    sticker?.let { activity.packageDao?.replaceStickerInDraft(activity.posEmojiEdit, it) }
    activity.loadingDialog.dismiss()
    activity.showActivity(MainActivity::class.java)
    activity.finish()
}
