/*
 * Builds the two-choice sheet from its layout and keeps no state beyond the two callbacks.
 */
package com.zenneza.diyemoji.emojisticker.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenneza.diyemoji.emojisticker.R

/** Two choices; either one closes the sheet and runs its action. */
class SelectTypeBottomSheet(private val onFirst: () -> Unit, private val onSecond: () -> Unit) :
    BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_select_type_bottom_sheet, container, false)
        // The safe call leaves a choice inert when the layout lacks its id. dismiss is requested
        // before the callback runs.
        view.findViewById<View>(R.id.tv_first)?.setOnClickListener { dismiss(); onFirst() }
        view.findViewById<View>(R.id.tv_second)?.setOnClickListener { dismiss(); onSecond() }
        return view
    }
}
