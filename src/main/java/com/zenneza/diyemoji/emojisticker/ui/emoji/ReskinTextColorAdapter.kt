/*
 * Shows text colour swatches in a RecyclerView and, on a tap, reports both the chosen text colour
 * and its paired background colour. Rows are inflated from item_select_text_color. Each bind sets
 * the border from isSelect, fills the swatch from idColor and registers the tap through
 * tapAndCheckInternet. Selection state lives only in the TextColorModel list: the adapter reads it
 * but never writes it, so the caller's callback must update it.
 */
package com.zenneza.diyemoji.emojisticker.ui.emoji

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.TextColorModel
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

/**
 * onSelectColor gets idColor, then idColorBackground, then the row position, and callers must keep
 * that order.
 */
class ReskinTextColorAdapter(
    private val context: Context,
    private var listColor: ArrayList<TextColorModel>,
    private var onSelectColor: (Int, Int, Int) -> Unit
) : RecyclerView.Adapter<ReskinTextColorAdapter.TextColorViewHolder>() {

    class TextColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlRoot: RelativeLayout = itemView.findViewById(R.id.rl_root)
        val tvColor: TextView = itemView.findViewById(R.id.tv_color)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextColorViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_select_text_color, parent, false)
        return TextColorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listColor.size
    }

    override fun onBindViewHolder(holder: TextColorViewHolder, position: Int) {
        val item = listColor[position]
        if (item.isSelect) {
            holder.rlRoot.setBackgroundResource(R.drawable.border_select_text_color)
        } else {
            holder.rlRoot.setBackgroundResource(R.drawable.border_not_select_text_color)
        }
        // Only idColor is drawn in the swatch; idColorBackground is passed on to the callback but
        // never shown here.
        holder.tvColor.setBackgroundResource(item.idColor)
        holder.rlRoot.tapAndCheckInternet {
            // The position is the one captured when this row was last bound.
            onSelectColor.invoke(item.idColor, item.idColorBackground, position)
            // The whole list is rebound after the callback, so a caller that flips isSelect on
            // both the old and the new item sees both borders update in one pass.
            notifyDataSetChanged()
        }
    }

}
