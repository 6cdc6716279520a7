/*
 * Base of the screens' view models; each gets a progress bar helper built on the scheduler passed
 * to initData.
 */
package com.zenneza.diyemoji.emojisticker.ui.base

import androidx.lifecycle.ViewModel
import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider
import com.zenneza.diyemoji.emojisticker.utils.RxProgressBar

/** ViewModelFactory calls initData right after construction. */
abstract class BaseViewModel : ViewModel() {
    /**
     * Reading it before initData has run throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: RxProgressBar

    open fun initData(scheduler: ISchedulerProvider) {
        progressBar = RxProgressBar(scheduler)
    }
}
