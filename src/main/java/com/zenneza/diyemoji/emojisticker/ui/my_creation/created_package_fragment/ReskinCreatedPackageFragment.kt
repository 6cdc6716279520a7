/*
 * Shows the user's created sticker packages, whose list lives in CreatedPackageViewModel and is
 * loaded from the database once the view model is bound. The screen logs a view event when its
 * view is set up, and asks the view model to rebuild the adapter from a fresh list when a result
 * returns for request code 1000.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation.created_package_fragment

import android.content.Intent
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.FragmentCreatedPackageBinding
import com.zenneza.diyemoji.emojisticker.utils.EventTracking
import com.zenneza.diyemoji.emojisticker.whatsapp.AddToWhatsappFragment

class ReskinCreatedPackageFragment : AddToWhatsappFragment<CreatedPackageViewModel, FragmentCreatedPackageBinding>() {


    override fun createViewModel() = CreatedPackageViewModel::class.java
    override fun getResourceLayout() = R.layout.fragment_created_package

    override fun initView() {
        EventTracking.logEvent(requireActivity(), "creation_package_view")
    }

    override fun bindViewModel() {
        // The fragment is passed twice: once by its qualified name and once as plain this.
        viewModel.loadPackagesFromDatabase(this@ReskinCreatedPackageFragment, this)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes only reach the super call and leave the list as it was.
        if (requestCode == 1000) {
            viewModel.refreshAdapterWithNewList()
        }
    }
}
