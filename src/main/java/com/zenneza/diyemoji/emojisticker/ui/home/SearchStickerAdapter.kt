/*
 * Lists the bundled sticker packs for searching and reports a tapped pack's title to the caller
 * instead of navigating itself. It keeps a displayed list and a separate unfiltered listTemp, both
 * copied from AssetUtils.getStickerPacksInfo(), and filter() rebuilds list from listTemp.
 * onBindViewHolder passes the constructor's context and the onClickItem lambda into each row's
 * bind().
 */
package com.zenneza.diyemoji.emojisticker.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.StickerPackInfo
import com.zenneza.diyemoji.emojisticker.databinding.ItemStickerSearchBinding
import com.zenneza.diyemoji.emojisticker.utils.AssetUtils
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class SearchStickerAdapter(
    val mContext: Context,
    val onClickItem: (stickerTitle: String, from: FromActivity) -> Unit
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the shown rows, starting with every pack; filter() clears and refills them from
     * listTemp.
     */
    private val list: MutableList<StickerPackInfo> = AssetUtils.getStickerPacksInfo().map { it.copy() }.toMutableList()
    private val listTemp = AssetUtils.getStickerPacksInfo().map { it.copy() }

    class SearchStickerViewHolder(val binding: ItemStickerSearchBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Uses the given context for strings and Glide, and unlike the suggestion rows it applies
         * no position-based tint.
         */
        fun bind(
            context: Context,
            data: StickerPackInfo,
            clickItem: (stickerTitle: String, from: FromActivity) -> Unit
        ) {
            val title = data.title
            binding.tvTitle.text = title
            val numberOfSticker = data.stickers.size
            // The singular string is used for 0 and 1 and the plural above one, so a 3-sticker
            // pack reads as 3 plus the plural word.
            val stickerString = if (numberOfSticker > 1) {
                numberOfSticker.toString() + " " + context.getString(R.string.stickers)
            } else {
                numberOfSticker.toString() + " " + context.getString(R.string.sticker)
            }
            binding.tvNumberOfSticker.text = stickerString
            // Only onResourceReady hides the bar, so it stays up after a failed load; both
            // callbacks return false, so Glide still updates the ImageView itself.
            binding.pbIcon.visibility = View.VISIBLE
            Glide.with(context).load(data.iconUrl)
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>,
                        isFirstResource: Boolean
                    ): Boolean {
                        Log.d("CHECK_BUG", e.toString())
                        return false
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        model: Any,
                        target: Target<Drawable>,
                        dataSource: DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.pbIcon.visibility = View.GONE
                        return false
                    }
                }).into(binding.ivIcon)
            // Always reports FromActivity.HOME together with the title, and the caller's lambda
            // decides what happens next.
            binding.root.tapAndCheckInternet {
                clickItem(data.title, FromActivity.HOME)
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ItemStickerSearchBinding>(
            LayoutInflater.from(parent.context),
            R.layout.item_sticker_search, parent,
            false
        )
        return SearchStickerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchStickerViewHolder) {
            holder.bind(mContext, list[position], onClickItem)
        }
    }

    /**
     * Keeps packs whose lowercased title starts with the lowercased query, so an empty query
     * restores every pack. notifyDataSetChanged redraws all rows, and the returned count tells the
     * caller when nothing matched.
     */
    fun filter(charText: String): Int {
        val newListFilter = listTemp.filter {
            it.title.lowercase().startsWith(charText.lowercase())
        }
        list.clear()
        list.addAll(newListFilter)
        notifyDataSetChanged()
        return newListFilter.size
    }
}
