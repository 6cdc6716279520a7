/*
 * Supplies RxJava's shared IO scheduler and the Android main-thread scheduler, fetched from the
 * libraries on every read.
 */
package com.zenneza.diyemoji.emojisticker.data.scheduler

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class AppSchedulerProvider : ISchedulerProvider {
    override val io: Scheduler get() = Schedulers.io()
    override val ui: Scheduler get() = AndroidSchedulers.mainThread()
}
