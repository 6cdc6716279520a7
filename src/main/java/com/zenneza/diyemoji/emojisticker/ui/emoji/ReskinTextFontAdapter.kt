/*
 * Shows the font entries as selectable tiles, styling each one by its isSelect flag and drawing
 * its label in the typeface for its idFont. A tap goes through tapAndCheckInternet, passes the
 * font id and position to onSelectFont, then rebinds every row. The adapter never writes isSelect,
 * so the highlight moves only if the callback updates the items in listFont.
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
import com.zenneza.diyemoji.emojisticker.data.model.TextFontModel
import com.zenneza.diyemoji.emojisticker.utils.widget.convertStringToFont
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class ReskinTextFontAdapter(
    private val context: Context,
    private var listFont: ArrayList<TextFontModel>,
    private var onSelectFont: (Int, Int) -> Unit
) : RecyclerView.Adapter<ReskinTextFontAdapter.TextFontViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextFontViewHolder {
        return TextFontViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_select_text_font, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return listFont.size
    }

    override fun onBindViewHolder(holder: TextFontViewHolder, position: Int) {
        val textFont = listFont[position]

        // Both branches set the background and the text colour, because a recycled holder keeps
        // the styling from its last bind.
        if (textFont.isSelect) {
            holder.rlFont.setBackgroundResource(R.drawable.border_select_text_font)
            holder.tvFont.setTextColor(context.resources.getColor(R.color.color_DF6F00))
        } else {
            holder.rlFont.setBackgroundResource(R.drawable.border_not_select_text_font)
            holder.tvFont.setTextColor(context.resources.getColor(R.color.white))
        }

        holder.tvFont.typeface = convertStringToFont(context, textFont.idFont)

        holder.rlFont.tapAndCheckInternet {
            // The position is the one captured at bind time; each full rebind captures the current
            // positions again.
            onSelectFont(textFont.idFont, position)
            // A full refresh also clears the highlight on the tile that was selected before, not
            // only the tapped one.
            notifyDataSetChanged()
        }
    }

    class TextFontViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlFont: RelativeLayout = itemView.findViewById(R.id.rl_font)
        val tvFont: TextView = itemView.findViewById(R.id.tv_font)
    }
}
