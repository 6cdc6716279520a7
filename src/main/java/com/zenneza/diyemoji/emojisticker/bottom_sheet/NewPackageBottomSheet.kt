/*
 * Reads a package name and, on the create tap, checks and stores it in a coroutine on
 * lifecycleScope. The trimmed name is refused with a toast if it is empty or already present.
 * Otherwise a non-draft package with no stickers is inserted, the caller is told, and the sheet
 * closes. lifecycleScope runs on the main thread, so the blocking DAO calls run there too.
 */
package com.zenneza.diyemoji.emojisticker.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.PackageModel
import com.zenneza.diyemoji.emojisticker.database.AppDatabase
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet
import kotlinx.coroutines.launch

/** Asks for a new package's name; checked empty and duplicate like CreateNewPackageDialog, then stored. */
class NewPackageBottomSheet(private val onCreateSuccess: () -> Unit) : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, hence onCreate rather than
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.CustomBorderShareAndAdd)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.layout_new_package_bottom_sheet, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val etName = ViewCompat.requireViewById<EditText>(view, R.id.edt_new_package_name)
        ViewCompat.requireViewById<View>(view, R.id.tv_create_new_package).tapAndCheckInternet {
            // "  Cats " becomes "Cats", while a name of only spaces becomes empty and is refused.
            val name = etName.text.trim().toString()
            val context = requireContext()
            val dao = AppDatabase.getInstance(context).packageNameDao()
            lifecycleScope.launch {
                val error = when {
                    name.isEmpty() -> R.string.please_enter_package_name
                    // Checked only after the empty test. SQLite's = compares case-sensitively
                    // here, so "Cats" and "cats" can both be stored.
                    dao.isPackageNameExisted(name) -> R.string.package_name_already_exists
                    else -> null
                }
                if (error != null) {
                    Toast.makeText(context, context.getString(error), Toast.LENGTH_SHORT).show()
                    return@launch
                }
                dao.insertPackage(PackageModel(name))
                onCreateSuccess()
                dismiss()
            }
        }
    }
}
