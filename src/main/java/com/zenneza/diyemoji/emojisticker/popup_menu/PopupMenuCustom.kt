/*
 * Builds a PopupWindow from a layout once, at construction, and wires clicks on the root's direct
 * children to the listener. Each tap first dismisses the popup and then reports the child's id.
 */
package com.zenneza.diyemoji.emojisticker.popup_menu

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

/** A popup of the given layout; a tap on any child of its root with an id goes to the listener by id. */
class PopupMenuCustom(
    context: Context,
    layoutRes: Int,
    private val listener: PopupMenuCustomOnClickListener
) {
    interface PopupMenuCustomOnClickListener {
        fun onClick(menuItemId: Int)
    }

    private val popup: PopupWindow

    init {
        val root = LayoutInflater.from(context).inflate(layoutRes, null) as ViewGroup
        // Only direct children are wired, so nested views and children without an id get no
        // handler.
        for (i in 0 until root.childCount) {
            val item = root.getChildAt(i)
            if (item.id != View.NO_ID) item.setOnClickListener {
                popup.dismiss()
                listener.onClick(it.id)
            }
        }
        popup = PopupWindow(root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popup.setBackgroundDrawable(ColorDrawable(0))
        popup.isOutsideTouchable = true
    }

    /** Shows the menu just above anchor; menuHeight is the menu's measured height. */
    fun showAbove(anchor: View, menuHeight: Int) {
        // showAsDropDown puts the popup's top at the anchor's bottom. With an anchor 48 high and a
        // menu 200 high, an offset of -248 lifts the popup so its bottom meets the anchor's top.
        popup.showAsDropDown(anchor, 0, -(anchor.height + menuHeight))
    }
}
