/*
 * Lists the existing packages as targets for a sticker, with a fixed create cell in front.
 * Position 0 is always the create cell and position p shows items[p - 1], so the count is one more
 * than the list. Tapping a package flips its isSelected flag in place, redraws that row and calls
 * onItemListener so the caller can read the new selection. refreshWithNewList swaps in another
 * list and redraws everything.
 */
package com.zenneza.diyemoji.emojisticker.ui.add_to_package

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.PackageAdapterItem
import com.zenneza.diyemoji.emojisticker.databinding.ItemCreateNewPackageBinding
import com.zenneza.diyemoji.emojisticker.databinding.ItemNormalPackageBinding

/**
 * First cell makes a new package (onCreatePackageClicked gets the sticker URL, the dialog's
 * preview); the others toggle PackageAdapterItem.isSelected in the list they were given.
 */
class AddToPackageAdapter(
    private val context: Context,
    private val stickerUrl: String?,
    private var items: MutableList<PackageAdapterItem>,
    private val onCreatePackageClicked: (String) -> Unit,
    private val onItemListener: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class CreateVH(val binding: ItemCreateNewPackageBinding) : RecyclerView.ViewHolder(binding.root)
    class PackageVH(val binding: ItemNormalPackageBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Keeps the new list by reference, so later taps flip isSelected in the caller's list.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun refreshWithNewList(list: MutableList<PackageAdapterItem>) {
        items = list
        notifyDataSetChanged()
    }

    /**
     * View type 0 is the create cell and 1 a package row; onCreateViewHolder picks the binding by
     * the same numbers.
     */
    override fun getItemViewType(position: Int): Int = if (position == 0) 0 else 1

    override fun getItemCount(): Int = items.size + 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) CreateVH(ItemCreateNewPackageBinding.inflate(inflater, parent, false))
        else PackageVH(ItemNormalPackageBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreateVH) {
            // A null sticker URL reaches the callback as an empty string.
            holder.binding.clCreateItem.setOnClickListener { onCreatePackageClicked(stickerUrl ?: "") }
            return
        }
        val binding = (holder as PackageVH).binding
        // Shifted by one for the create cell, e.g. position 1 shows items[0].
        val item = items[position - 1]
        binding.tvName.text = item.packageModel.packageName
        // A package with no stickers shows the empty-package image instead of its first sticker.
        Glide.with(context).load(item.packageModel.stickers.firstOrNull()?.url ?: R.drawable.image_empty_package)
            .into(binding.ivIcon)
        binding.ivSelect.setImageResource(
            if (item.isSelected) R.drawable.ic_radio_select_language else R.drawable.ic_radio_not_select_language
        )
        binding.root.setOnClickListener {
            item.isSelected = !item.isSelected
            // adapterPosition is read at tap time, so the row redrawn is where the holder sits
            // now, not the position it was bound at.
            notifyItemChanged(holder.adapterPosition)
            onItemListener()
        }
    }
}
