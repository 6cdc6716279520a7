/*
 * Shows a list of drawing colours as swatches in a RecyclerView and reports a tapped colour to the
 * caller. onCreateViewHolder inflates item_color_draw, and the holder looks up its two views once;
 * onBindViewHolder then paints each row from its DrawColorModel and wires the tap. The adapter
 * never changes isSelect itself, so the selected border only moves when the onSelectColor callback
 * updates the models before the refresh that follows.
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
import com.zenneza.diyemoji.emojisticker.data.model.DrawColorModel
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

/**
 * onSelectColor receives the colour resource id first and the row position second.
 */
class ReskinDrawColorAdapter(
    private val context: Context,
    private var listColorDraw: ArrayList<DrawColorModel>,
    private var onSelectColor: (Int, Int) -> Unit
) :
    RecyclerView.Adapter<ReskinDrawColorAdapter.DrawColorViewHolder>() {

    class DrawColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rlBg: RelativeLayout = itemView.findViewById(R.id.rl_bg)
        val tvColorDraw: TextView = itemView.findViewById(R.id.tv_color_draw)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DrawColorViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_color_draw, parent, false)
        return DrawColorViewHolder(view)
    }

    override fun getItemCount(): Int {
        return listColorDraw.size
    }

    override fun onBindViewHolder(holder: DrawColorViewHolder, position: Int) {
        val item = listColorDraw[position]
        if (item.isSelect) {
            holder.rlBg.setBackgroundResource(R.drawable.border_select_text_color)
        } else {
            holder.rlBg.setBackgroundResource(R.drawable.border_not_select_text_color)
        }
        // idColor is passed straight to setBackgroundResource, so each model must hold a drawable
        // or colour resource id, not a raw ARGB value.
        holder.tvColorDraw.setBackgroundResource(item.idColor)
        holder.rlBg.tapAndCheckInternet {
            onSelectColor.invoke(item.idColor, position)
            // Rebinds every row so all borders reflect whatever isSelect flags the callback left
            // behind.
            notifyDataSetChanged()
        }
    }

}
