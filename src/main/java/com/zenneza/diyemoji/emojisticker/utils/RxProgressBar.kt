/*
 * Emits true while at least one Observable passed through trackActivity is active, and false
 * otherwise. A BehaviorSubject counter is raised when a tracked source is subscribed and lowered
 * when it ends or is disposed. Every subscriber shares one mapped stream delivered on the ui
 * scheduler.
 */
package com.zenneza.diyemoji.emojisticker.utils

import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.subjects.BehaviorSubject

class RxProgressBar(
    schedulerProvider: ISchedulerProvider
) : Observable<Boolean>() {

    private val variable: BehaviorSubject<Int> = BehaviorSubject.createDefault(0)

    /**
     * With two tracked sources active the count is 2 and gives true, one ending leaves 1 and still
     * true, and both ending gives 0 and false. The default 0 makes a new subscriber see false at
     * once.
     */
    private val loading: Observable<Boolean> = variable
        .subscribeOn(schedulerProvider.io)
        .observeOn(schedulerProvider.ui)
        .onErrorReturnItem(0)
        .map { it > 0 }
        .share()

    override fun subscribeActual(observer: Observer<in Boolean>) {
        loading.subscribe(observer)
    }

    fun <T> trackActivity(source: Observable<T>): Observable<T> {
        // Counts the source as active from subscription until it is disposed
        return using(
            {
                increment()
                Unit
            },
            { source },
            { decrement() }
        )
    }

    private fun increment() {
        val value = variable.value ?: 0
        variable.onNext(value + 1)
    }

    private fun decrement() {
        val value = variable.value ?: 0
        variable.onNext(value - 1)
    }

    /**
     * A source still tracked after this will later decrement below zero, which also maps to false.
     */
    fun reset() {
        variable.onNext(0)
    }
}

/**
 * Lets a stream be wrapped inline in a chain with the same counting as trackActivity.
 */
fun <T> Observable<T>.trackProgressBar(trackIndicator: RxProgressBar): Observable<T> {
    return trackIndicator.trackActivity(this)
}
