/*
 * Logs a draft-view analytics event during view setup and asks CreatedDraftViewModel to load
 * packages from the database, passing the fragment itself; it also supplies the view model class
 * and layout resource to its base class.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation.created_draft_fragment

import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.databinding.FragmentCreatedDraftBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.utils.EventTracking

class ReskinCreatedDraftFragment : BaseFragment<CreatedDraftViewModel, FragmentCreatedDraftBinding>() {
    override fun initView() {
        // requireActivity throws if the fragment is not attached to an activity, so this call
        // needs an attached fragment.
        EventTracking.logEvent(requireActivity(), "creation_draft_view")
    }

    override fun bindViewModel() {
        viewModel.loadPackagesFromDatabase(this)
    }

    override fun createViewModel(): Class<CreatedDraftViewModel> {
        return CreatedDraftViewModel::class.java
    }

    override fun getResourceLayout(): Int {
        return R.layout.fragment_created_draft
    }
}
