/*
 * Shows two tabs, package and draft, and keeps their look in step with the child destination shown
 * in the activity's nav host. initView resolves the NavController and, when MainActivity's
 * actionEditDraft is EDIT_DRAFT, selects the draft tab and navigates there. bindViewModel hands
 * each tab's tap handler to tapAndCheckInternet. Each handler restyles both tabs and then
 * navigates. The handlers read navController, which initView assigns, so initView has to run
 * before any tap reaches them.
 */
package com.zenneza.diyemoji.emojisticker.ui.my_creation

import android.os.Bundle
import androidx.core.content.res.ResourcesCompat
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.findNavController
import com.zenneza.diyemoji.emojisticker.R
import com.zenneza.diyemoji.emojisticker.data.model.Action
import com.zenneza.diyemoji.emojisticker.databinding.FragmentMyCreationBinding
import com.zenneza.diyemoji.emojisticker.ui.base.BaseFragment
import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity
import com.zenneza.diyemoji.emojisticker.utils.widget.tapAndCheckInternet

class ReskinMyCreationFragment : BaseFragment<MyCreationViewModel, FragmentMyCreationBinding>(), NavController.OnDestinationChangedListener {
    /**
     * Assigned in initView. Reading it before that throws UninitializedPropertyAccessException,
     * because the property is lateinit.
     */
    private lateinit var navController: NavController
    override fun getResourceLayout(): Int = R.layout.fragment_my_creation

    override fun createViewModel(): Class<MyCreationViewModel> {
        return MyCreationViewModel::class.java
    }

    override fun initView() {
        // Resolves the controller from the activity by the nav host id, not from this fragment's
        // own navigation.
        navController = requireActivity().findNavController(R.id.my_nav_host_fragment)
        // When actionEditDraft is null or holds any value other than EDIT_DRAFT, the tab styling
        // and destination stay as the layout and graph leave them.
        if((requireActivity() as MainActivity).actionEditDraft != null){
            if((requireActivity() as MainActivity).actionEditDraft == Action.EDIT_DRAFT){
                getDataBinding().rlPackageTab.background = ResourcesCompat.getDrawable(resources, R.drawable.border_quit_button, null)
                getDataBinding().tvPackageTab.setTextColor(resources.getColor(R.color.color_4B4F58))
                getDataBinding().rlDraftTab.background = ResourcesCompat.getDrawable(resources, R.drawable.border_select_my_creation, null)
                getDataBinding().tvDraftTab.setTextColor(resources.getColor(R.color.white))
                // This guard keeps a second copy of the draft destination off the back stack when
                // that destination is already current.
                if (navController.currentDestination?.id != R.id.createdDraftFragment) {
                    navController.navigate(R.id.createdDraftFragment)
                }
            }
        }
    }

    override fun bindViewModel() {
        setupFragmentNavigation()
    }

    private fun setupFragmentNavigation(){
        // Each handler restyles both tabs. The tapped tab gets border_select_my_creation with
        // white text, and the other gets border_quit_button with color_4B4F58, so only one tab
        // looks selected.
        tapAndCheckInternet(getDataBinding().rlPackageTab) {
            getDataBinding().rlPackageTab.background = ResourcesCompat.getDrawable(resources, R.drawable.border_select_my_creation, null)
            getDataBinding().tvPackageTab.setTextColor(resources.getColor(R.color.white))
            getDataBinding().rlDraftTab.background = ResourcesCompat.getDrawable(resources, R.drawable.border_quit_button, null)
            getDataBinding().tvDraftTab.setTextColor(resources.getColor(R.color.color_4B4F58))
            // Navigates only if the package destination isn't already showing, for the same reason
            // as the draft guard.
            if (navController.currentDestination?.id != R.id.createdPackageFragment) {
                navController.navigate(R.id.createdPackageFragment)
            }
        }

        // This handler mirrors the package handler with the roles swapped. Its styling matches the
        // EDIT_DRAFT branch in initView, so both paths show the draft tab the same way.
        tapAndCheckInternet(getDataBinding().rlDraftTab){
            getDataBinding().rlPackageTab.background = ResourcesCompat.getDrawable(resources, R.drawable.border_quit_button, null)
            getDataBinding().tvPackageTab.setTextColor(resources.getColor(R.color.color_4B4F58))
            getDataBinding().rlDraftTab.background = ResourcesCompat.getDrawable(resources, R.drawable.border_select_my_creation, null)
            getDataBinding().tvDraftTab.setTextColor(resources.getColor(R.color.white))
            if (navController.currentDestination?.id != R.id.createdDraftFragment) {
                navController.navigate(R.id.createdDraftFragment)
            }
        }
    }



    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        "$controller - $destination"
    }


}
