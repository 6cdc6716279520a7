/*
 * Builds the app's view models for ViewModelProvider by matching the requested class against a
 * fixed chain of view model types and constructing the match with no arguments. After
 * construction, any instance that is a BaseViewModel receives the injected scheduler provider
 * through initData, so it is initialized before being handed back. A class that matches no branch
 * causes an IllegalArgumentException. The factory is a singleton holding one ISchedulerProvider,
 * and every BaseViewModel it creates receives that same provider.
 */
package com.zenneza.diyemoji.emojisticker.ui.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider
import com.zenneza.diyemoji.emojisticker.ui.add_to_package.AddToPackageViewModel
import com.zenneza.diyemoji.emojisticker.ui.emoji.EmojiViewModel
import com.zenneza.diyemoji.emojisticker.ui.emoji_edit.EditEmojiViewModel
import com.zenneza.diyemoji.emojisticker.ui.home.HomeViewModel
import com.zenneza.diyemoji.emojisticker.ui.intro.IntroViewModel
import com.zenneza.diyemoji.emojisticker.ui.language_setting.LanguageViewModel
import com.zenneza.diyemoji.emojisticker.ui.language_start.LanguageStartAbTestViewModel
import com.zenneza.diyemoji.emojisticker.ui.language_start.LanguageStartViewModel
import com.zenneza.diyemoji.emojisticker.ui.main.MainViewModel
import com.zenneza.diyemoji.emojisticker.ui.my_creation.MyCreationViewModel
import com.zenneza.diyemoji.emojisticker.ui.my_creation.created_draft_fragment.CreatedDraftViewModel
import com.zenneza.diyemoji.emojisticker.ui.my_creation.created_package_fragment.CreatedPackageViewModel
import com.zenneza.diyemoji.emojisticker.ui.no_internet.NoInternetViewModel
import com.zenneza.diyemoji.emojisticker.ui.policy.PolicyViewModel
import com.zenneza.diyemoji.emojisticker.ui.settings.SettingsViewModel
import com.zenneza.diyemoji.emojisticker.ui.splash.SplashViewModel
import com.zenneza.diyemoji.emojisticker.ui.sticker_pack_detail.StickerPackDetailViewModel
import com.zenneza.diyemoji.emojisticker.ui.success.SuccessViewModel
import com.zenneza.diyemoji.emojisticker.ui.view_all.ViewAllStickerViewModel

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ViewModelFactory @Inject constructor(private val mScheduler: ISchedulerProvider) :
    ViewModelProvider.NewInstanceFactory() {
    /**
     * isAssignableFrom asks whether modelClass is the listed class or a supertype of it, so the
     * branches are tried in order and the first match wins. Requesting a supertype such as
     * BaseViewModel returns whichever listed class extending it comes first. A subclass of a
     * listed class that is not listed itself matches no branch and reaches the else.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Declared without a value because each branch either assigns it exactly once or throws,
        // so it is definitely assigned after the chain.
        val viewModel: ViewModel
        if (modelClass.isAssignableFrom(SplashViewModel::class.java)) {
            viewModel = SplashViewModel()
        } else if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            viewModel = MainViewModel()
        } else if (modelClass.isAssignableFrom(LanguageStartViewModel::class.java)) {
            viewModel = LanguageStartViewModel()
        } else if (modelClass.isAssignableFrom(LanguageStartAbTestViewModel::class.java)) {
            viewModel = LanguageStartAbTestViewModel()
        } else if (modelClass.isAssignableFrom(LanguageViewModel::class.java)) {
            viewModel = LanguageViewModel()
        } else if (modelClass.isAssignableFrom(IntroViewModel::class.java)) {
            viewModel = IntroViewModel()
        } else if (modelClass.isAssignableFrom(HomeViewModel::class.java)) {
            viewModel = HomeViewModel()
        } else if (modelClass.isAssignableFrom(MyCreationViewModel::class.java)) {
            viewModel = MyCreationViewModel()
        } else if (modelClass.isAssignableFrom(SettingsViewModel::class.java)) {
            viewModel = SettingsViewModel()
        } else if (modelClass.isAssignableFrom(EmojiViewModel::class.java)) {
            viewModel = EmojiViewModel()
        } else if (modelClass.isAssignableFrom(StickerPackDetailViewModel::class.java)) {
            viewModel = StickerPackDetailViewModel()
        } else if (modelClass.isAssignableFrom(SuccessViewModel::class.java)) {
            viewModel = SuccessViewModel()
        } else if (modelClass.isAssignableFrom(CreatedPackageViewModel::class.java)) {
            viewModel = CreatedPackageViewModel()
        } else if (modelClass.isAssignableFrom(CreatedDraftViewModel::class.java)) {
            viewModel = CreatedDraftViewModel()
        } else if (modelClass.isAssignableFrom(EditEmojiViewModel::class.java)) {
            viewModel = EditEmojiViewModel()
        } else if (modelClass.isAssignableFrom(NoInternetViewModel::class.java)) {
            viewModel = NoInternetViewModel()
        }else if (modelClass.isAssignableFrom(PolicyViewModel::class.java)) {
            viewModel = PolicyViewModel()
        }else if (modelClass.isAssignableFrom(EmptyViewModel::class.java)) {
            viewModel = EmptyViewModel()
        }else if (modelClass.isAssignableFrom(AddToPackageViewModel::class.java)) {
            viewModel = AddToPackageViewModel()
        }else if (modelClass.isAssignableFrom(ViewAllStickerViewModel::class.java)) {
            viewModel = ViewAllStickerViewModel()
        }
        else {
            // A new view model needs its own branch ahead of this else, or requesting it ends
            // here.
            throw IllegalArgumentException("Unknown ViewModel class: " + modelClass.name)
        }
        // Only BaseViewModel instances get the scheduler; any other view model is returned without
        // initData.
        if (viewModel is BaseViewModel) {
            viewModel.initData(mScheduler)
        }
        // The unchecked cast holds because the matched branch created an instance of a class that
        // modelClass is assignable from.
        return viewModel as T
    }
}
