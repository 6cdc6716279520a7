/*
 * Gives callers one background scheduler and one UI scheduler.
 */
package com.zenneza.diyemoji.emojisticker.data.scheduler

import io.reactivex.Scheduler

interface ISchedulerProvider {
    val io: Scheduler
    val ui: Scheduler
}
