/*
 * Lists the canvas stickers as rows in reverse order and edits that same list in place. Each row
 * binds one Sticker object. Its buttons swap the sticker with a neighbour, or flip its hide or
 * lock flag on the object itself. Every edit ends in changed(), which commits the canvas change,
 * hands the list to onChange and rebinds every row. Each bind draws a fresh thumbnail bitmap from
 * the sticker.
 */
package com.zenneza.diyemoji.emojisticker.bottom_sheet

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.ItemLayerBinding
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.Sticker
import com.zenneza.diyemoji.emojisticker.utils.custom_sticker.StickerView
import java.util.Collections

/**
 * The canvas layers, top first: move a layer up or down, hide or lock it, or tap it to select it
 * on the canvas. Each change is recorded in the canvas's undo history and redrawn.
 */
class LayerEmojiBottomSheet(
    private val mContext: Context,
    private val stickerView: StickerView,
    private val stickers: ArrayList<Sticker>,
    private val onChange: (ArrayList<Sticker>) -> Unit,
    private val onHideOption: () -> Unit
) : BottomSheetDialogFragment() {

    /**
     * onHideOption fires every time this view is built, before the sheet is shown.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_layer_emoji_bottom_sheet, container, false)
        val rv = view.findViewById<RecyclerView>(R.id.rv_layer)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = LayerAdapter()
        onHideOption()
        return view
    }

    /**
     * Rebinding every row matters because the click listeners capture the Sticker bound at each
     * position. After a swap they would act on the wrong layer until the rows are rebound.
     */
    private fun changed(adapter: LayerAdapter) {
        stickerView.commitChange()
        onChange(stickers)
        adapter.notifyDataSetChanged()
    }

    private inner class LayerAdapter : RecyclerView.Adapter<LayerAdapter.LayerVH>() {
        inner class LayerVH(val binding: ItemLayerBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LayerVH(ItemLayerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = stickers.size

        override fun onBindViewHolder(holder: LayerVH, position: Int) {
            val b = holder.binding
            // Row 0 is the list's last element: with 3 stickers, row 0 shows index 2 and row 2
            // shows index 0.
            val sticker = stickers[stickers.size - 1 - position]
            b.ivLayer.setImageBitmap(thumbnail(sticker))
            b.ivLayer.alpha = if (sticker.isHide) 0.4f else 1f
            b.tvHide.setText(if (sticker.isHide) R.string.layer_show else R.string.layer_hide)
            b.tvLock.setText(if (sticker.isLock) R.string.layer_unlock else R.string.layer_lock)
            b.tvUp.setOnClickListener { move(holder, 1) }
            b.tvDown.setOnClickListener { move(holder, -1) }
            // Flips the flag on the shared Sticker object, so the canvas sees the change without
            // any copy.
            b.tvHide.setOnClickListener { sticker.isHide = !sticker.isHide; changed(this) }
            b.tvLock.setOnClickListener { sticker.isLock = !sticker.isLock; changed(this) }
            b.root.setOnClickListener {
                // A hidden layer can't be selected: the tap does nothing and the sheet stays open.
                if (!sticker.isHide) {
                    stickerView.selectSticker(sticker)
                    dismiss()
                }
            }
        }

        /** step 1 moves the layer one place towards the top of the canvas, -1 towards the bottom. */
        private fun move(holder: LayerVH, step: Int) {
            // Reads the row's position at click time, because swaps move rows after they are
            // bound.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) return
            val from = stickers.size - 1 - pos
            val to = from + step
            // The ends are no-ops. With 4 stickers, Up on row 0 gives from 3 and to 4, which is
            // out of range. Down on row 3 gives from 0 and to -1.
            if (to !in stickers.indices) return
            Collections.swap(stickers, from, to)
            changed(this)
        }
    }

    private fun thumbnail(sticker: Sticker): Bitmap {
        // 48dp in pixels: at density 2.0 the thumbnail is 96 by 96. A 200 by 100 sticker gets
        // scale min(0.48, 0.96) = 0.48, is drawn at 96 by 48, and is shifted down 24 to centre it.
        val size = (48 * resources.displayMetrics.density).toInt()
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val scale = minOf(size / sticker.width.toFloat(), size / sticker.height.toFloat())
        canvas.translate((size - sticker.width * scale) / 2, (size - sticker.height * scale) / 2)
        canvas.scale(scale, scale)
        sticker.drawContent(canvas)
        return bitmap
    }
}
