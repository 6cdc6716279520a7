/*
 * Fills the draft grid from the draft package and wires each item's taps. A tap opens the package
 * sheet, the edit icon opens the editor with the sticker's saved layers, and delete asks for
 * confirmation first. The list is reloaded from the database on every resume of the fragment's
 * view and after each delete. All callbacks address a sticker by its position in the draft.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation.created_draft_fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.bottom_sheet.AddToPackageBottomSheet
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.data.model.FromActivity
import com.zenneza.diyemoji.emojisticker.data.model.StickerModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.dialog.DeleteDialog
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageActivity
import com.zenneza.diyemoji.emojisticker.ui.base.BaseViewModel
import com.zenneza.diyemoji.emojisticker.ui.emoji_edit.ReskinEditEmojiActivity
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import kotlinx.coroutines.launch

class CreatedDraftViewModel : BaseViewModel() {
    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place and then
     * announced with notifyDataSetChanged.
     */
    private val stickers = mutableListOf<StickerModel>()

    /** Lists the draft package's stickers in rvCreatedDraft, reloaded each time the view resumes. */
    fun loadPackagesFromDatabase(fragment: ReskinCreatedDraftFragment) {
        val activity = fragment.requireActivity()
        val dao = AppDatabase.getInstance(activity).packageNameDao()
        val owner = fragment.viewLifecycleOwner
        // lateinit lets refresh be declared before the adapter exists; refresh only runs on resume
        // or after a delete, and by then the adapter is assigned.
        lateinit var adapter: ReskinCreatedDraftAdapter
        fun refresh() = owner.lifecycleScope.launch {
            val draft = dao.getDraftPackage()
            stickers.clear()
            // With no draft package the list stays empty.
            draft?.let { stickers.addAll(it.stickers) }
            adapter.notifyDataSetChanged()
        }
        fun delete(position: Int) = owner.lifecycleScope.launch {
            EventTracking.logEvent(activity, "creation_draft_delete_click")
            // Deletes by position, then reloads so the remaining stickers get their new positions.
            dao.deleteStickerFromDraft(position)
            refresh()
        }
        // Tapping an item opens the sheet with Action.EDIT_DRAFT, the position and
        // shouldShowDaftPackage false; the sheet's add action forwards the same sticker, action
        // and position to AddToPackageActivity through the bundle keys.
        adapter = ReskinCreatedDraftAdapter(stickers,
            onClick = { sticker, position ->
                AddToPackageBottomSheet(activity, sticker, FromActivity.MY_CREATION, Action.EDIT_DRAFT, position,
                    shouldShowDaftPackage = false,
                    onShare = {},
                    onAddToPackage = { action, showDraft ->
                        fragment.showActivity(AddToPackageActivity::class.java, bundleOf(
                            "BUNDLE_STICKER_URL_CREATE_PACKAGE" to sticker.url,
                            "BUNDLE_STICKER_MODEL_CREATE_PACKAGE" to sticker,
                            "BUNDLE_FROM_ACTIVITY_CREATE_PACKAGE" to FromActivity.MY_CREATION,
                            "BUNDLE_ACTION_CREATE_PACKAGE" to action,
                            "BUNDLE_POSITION_IN_DRAFT_CREATE_PACKAGE" to position,
                            "BUNDLE_SHOULD_SHOW_DAFT_CREATE_PACKAGE" to showDraft))
                    },
                    onDelete = { delete(position) }
                ).show(fragment.childFragmentManager, "AddToPackageBottomSheet")
            },
            onEdit = { sticker, position ->
                EventTracking.logEvent(activity, "creation_draft_edit_click")
                fragment.showActivity(ReskinEditEmojiActivity::class.java, bundleOf(
                    "BUNDLE_EDIT_POS_EMOJI" to position,
                    "BUNDLE_EDIT_JSON_UNDO_LIST" to sticker.jsonUndoList,
                    "BUNDLE_EDIT_JSON_EMOJI" to sticker.jsonEmoji))
            },
            onDelete = { position ->
                DeleteDialog(activity, activity.getString(R.string.this_file_will_be_deleted_on_your_device)) {
                    delete(position)
                }.show()
            })
        fragment.dataBinding.rvCreatedDraft.layoutManager = GridLayoutManager(activity, 3)
        fragment.dataBinding.rvCreatedDraft.adapter = adapter
        // Observing ON_RESUME of the view lifecycle reloads when the view first appears and again
        // whenever the user comes back, for example from the editor.
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) refresh()
        })
    }
}
