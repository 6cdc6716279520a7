/*
 * Builds ViewModelFactory objects from an ISchedulerProvider supplied by a Provider.
 */
package com.zenneza.diyemoji.emojisticker.ui.base;

import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  private final Provider<ISchedulerProvider> mSchedulerProvider;

  public ViewModelFactory_Factory(Provider<ISchedulerProvider> mSchedulerProvider) {
    this.mSchedulerProvider = mSchedulerProvider;
  }

  @Override
  public ViewModelFactory get() {
    // Each call fetches a scheduler from the provider and builds a new factory through
    // newInstance.
    return newInstance(mSchedulerProvider.get());
  }

  public static ViewModelFactory_Factory create(
      Provider<ISchedulerProvider> mSchedulerProvider) {
    return new ViewModelFactory_Factory(mSchedulerProvider);
  }

  /**
   * Lets callers that already hold a scheduler build a factory without going through a Provider.
   */
  public static ViewModelFactory newInstance(ISchedulerProvider mScheduler) {
    return new ViewModelFactory(mScheduler);
  }
}
