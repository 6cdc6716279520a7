package com.zenneza.diyemoji.emojisticker.ui.emoji_edit

import android.util.Log

import com.zenneza.diyemoji.emojisticker.utils.FileUtils
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.DrawableSticker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ReskinEditEmojiActivity.loadEditData() {
    addData()

    posEmojiEdit = intent.getIntExtra("BUNDLE_EDIT_POS_EMOJI", 0)

    // The template turns a missing extra into the string "null", so both names are never null and
    // the lets below always run.
    jsonUndoList = "${intent.getStringExtra("BUNDLE_EDIT_JSON_UNDO_LIST")}"
    jsonEmoji = "${intent.getStringExtra("BUNDLE_EDIT_JSON_EMOJI")}"

    jsonUndoList?.let {
        val jsonData = FileUtils.readStringTxtFromCache(this, it)
        jsonData?.let {jsonString ->
            mViewModel.convertJsonToListOfList(this, jsonString)
        }
    }

    jsonEmoji?.let {
        val jsonData = FileUtils.readStringTxtFromCache(this, it)
        jsonData?.let {jsonString ->
            mViewModel.convertJsonToList(this, jsonString)
        }
    }

    for (i in 0 until mViewModel.listStickers.size) {
        Log.d("checkEditEmoji", "$i: ${mViewModel.listStickers[i].matrix}")
    }

    // The sticker view draws these lists on the main thread, so they are handed over there.
    withContext(Dispatchers.Main) {
        mDataBinding.stickerView.setStickers(mViewModel.listStickers)
        mDataBinding.stickerView.setListUndo(mViewModel.listUndo)
    }

    // Mark the icons used by the loaded stickers as selected
    mViewModel.listStickers.forEach {
        if (it is DrawableSticker) {
            listOptions.forEach { model ->
                if (model.id == it.getPagerSelect()) {
                    model.listIcon.forEach { icon ->
                        if (icon.id == it.getPosSelect()) {
                            icon.select = true
                        }
                    }
                }
            }

        }
    }
}
