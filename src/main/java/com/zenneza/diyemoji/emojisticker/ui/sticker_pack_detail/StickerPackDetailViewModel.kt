/*
 * Holds the pack the detail screen shows, loaded either from the database by package name or from
 * the asset pack list by title. myPackage is set only for my packages, and the delete methods do
 * nothing without it.
 */
package com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail

import android.content.Context
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import com.zenneza.diyemoji.emojisticker.whatsapp.StickerSharing

/** The pack the detail screen shows: a suggested pack (by title) or one of my packages (by name). */
class StickerPackDetailViewModel : BaseViewModel() {
    var title = ""
    var iconUrl: String? = null
    var stickers: List<StickerModel> = emptyList()
    var myPackage: PackageModel? = null

    suspend fun loadPack(context: Context, title: String, fromActivity: FromActivity) {
        this.title = title
        if (fromActivity == FromActivity.MY_CREATION) {
            myPackage = AppDatabase.getInstance(context).packageNameDao().getPackageByName(title)
            // A name with no package gives an empty list and a null icon.
            stickers = myPackage?.stickers.orEmpty()
            // The icon is the first sticker's url, or null when the package is empty.
            iconUrl = stickers.firstOrNull()?.url
        } else {
            val pack = AssetUtils.stickerPacksInfo.firstOrNull { it.title == title }
            stickers = pack?.stickers.orEmpty()
            iconUrl = pack?.iconUrl
        }
    }

    /** Removes the sticker at position from my package. */
    suspend fun deleteSticker(context: Context, position: Int) {
        val pack = myPackage ?: return
        // A changed copy replaces the list; removeAt throws if position is outside 0 until its
        // size.
        stickers = stickers.toMutableList().apply { removeAt(position) }
        iconUrl = stickers.firstOrNull()?.url
        AppDatabase.getInstance(context).packageNameDao().updateStickerList(pack.id, stickers)
    }

    /**
     * My packages are identified by database id; otherwise the pack's index in the asset list is
     * used, which is -1 when no title matches.
     */
    fun whatsappIdentifier(context: Context): String = myPackage?.let { StickerSharing.identifier(context, it.id) }
        ?: StickerSharing.suggestedIdentifier(context, AssetUtils.stickerPacksInfo.indexOfFirst { it.title == title })

    /** Deletes my package. */
    suspend fun deletePackage(context: Context) {
        myPackage?.let { AppDatabase.getInstance(context).packageNameDao().deletePackage(it) }
    }
}
