/*
 * Two-level adapter. The outer adapter gives each category page an inner grid adapter, and each
 * grid reads its icons from listOptions by its page index every time it binds. Each page holder
 * creates one grid adapter when it is built and registers it in pages, so updateNotifyMoveIcon can
 * reach every grid. Binding a page only assigns the index and redraws the grid, so a recycled
 * holder switches category without a new adapter.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.IconModel
import com.zenneza.diyemoji.emojisticker.data.model.OptionsModel
import com.zenneza.diyemoji.emojisticker.databinding.ItemIconBinding
import com.zenneza.diyemoji.emojisticker.databinding.ItemPagerIconBinding
import com.zenneza.diyemoji.emojisticker.utils.widget.convertPhotoAssetToDrawable

/**
 * Icon pager of the editor: one page per category (item_pager_icon), each a grid of its icons
 * (item_icon). Callbacks get (icon, index in page, page index); locked icons (isAds) go to
 * onClickIconAds. Keeps listOptions by reference: it is filled after the adapter is set.
 */
class PagerIconAdapter(
    private val context: Context,
    private val listOptions: List<OptionsModel>,
    private val onClickIcon: (IconModel, Int, Int) -> Unit,
    private val onClickIconAds: (IconModel, Int, Int) -> Unit
) : RecyclerView.Adapter<PagerIconAdapter.PageVH>() {
    /**
     * One entry for each page holder created; entries are only ever added.
     */
    private val pages = mutableListOf<IconAdapter>()

    inner class PageVH(val binding: ItemPagerIconBinding) : RecyclerView.ViewHolder(binding.root) {
        val iconAdapter = IconAdapter().also { pages.add(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageVH {
        val holder = PageVH(ItemPagerIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        // Five icons per row.
        holder.binding.rvIconPage.layoutManager = GridLayoutManager(context, 5)
        holder.binding.rvIconPage.adapter = holder.iconAdapter
        return holder
    }

    override fun onBindViewHolder(holder: PageVH, position: Int) {
        holder.iconAdapter.page = position
        // A full redraw, because the page index, and with it the whole icon list, may have
        // changed.
        holder.iconAdapter.notifyDataSetChanged()
    }

    override fun getItemCount(): Int = listOptions.size

    /** Redraws the icon at pos in the pages shown. */
    fun updateNotifyMoveIcon(pos: Int) {
        // Grids with fewer than pos + 1 icons are skipped, e.g. pos 7 reaches only grids holding
        // at least 8 icons. The same index is redrawn in every registered grid, not just in one
        // category.
        pages.forEach { if (pos in 0 until it.itemCount) it.notifyItemChanged(pos) }
    }

    inner class IconAdapter : RecyclerView.Adapter<IconAdapter.IconVH>() {
        /**
         * Stays -1 until the first bind; getOrNull then finds no option and the grid is empty.
         */
        var page = -1
        /**
         * Read again on each access, so icons added to listOptions after the adapter was made show
         * on the next notify.
         */
        private val icons get() = listOptions.getOrNull(page)?.listIcon.orEmpty()

        inner class IconVH(val binding: ItemIconBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            IconVH(ItemIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = icons.size

        override fun onBindViewHolder(holder: IconVH, position: Int) {
            val icon = icons[position]
            val b = holder.binding
            b.viewModel = icon
            // The spinner is always hidden, because the drawable is set directly from the asset.
            b.pbIcon.visibility = View.GONE
            b.ivIcon.setImageDrawable(convertPhotoAssetToDrawable(context, icon.path))
            b.ivAds.visibility = if (icon.isAds) View.VISIBLE else View.GONE
            b.rlIcon.setBackgroundResource(
                if (icon.select) R.drawable.border_bg_select_item_options else R.drawable.border_bg_item_options
            )
            b.rlIcon.setOnClickListener {
                // NO_POSITION while the holder is being removed or not yet laid out; the tap is
                // then dropped.
                val pos = holder.adapterPosition
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                // The callback gets the icon's current index and this grid's page, so the caller
                // knows both the category and the icon.
                if (icon.isAds) onClickIconAds(icon, pos, page) else onClickIcon(icon, pos, page)
                // Redrawn after the callback, so a select flag the callback set shows at once.
                notifyItemChanged(pos)
            }
        }
    }
}
