/*
 * Fills the factory and schedule fields of a BaseFragment. injectMembers asks each provider for a
 * value on every call: the ViewModelFactory first, then the ISchedulerProvider. The static inject
 * methods set one field each and can be called without an injector instance.
 */
package com.zenneza.diyemoji.emojisticker.ui.base;

import androidx.databinding.ViewDataBinding;

import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector<VM extends BaseViewModel, DB extends ViewDataBinding> implements MembersInjector<BaseFragment<VM, DB>> {
  private final Provider<ViewModelFactory> factoryProvider;

  private final Provider<ISchedulerProvider> scheduleProvider;

  public BaseFragment_MembersInjector(Provider<ViewModelFactory> factoryProvider,
      Provider<ISchedulerProvider> scheduleProvider) {
    this.factoryProvider = factoryProvider;
    this.scheduleProvider = scheduleProvider;
  }

  /**
   * Only the two providers are stored; neither is called until injection.
   */
  public static <VM extends BaseViewModel, DB extends ViewDataBinding> MembersInjector<BaseFragment<VM, DB>> create(
      Provider<ViewModelFactory> factoryProvider, Provider<ISchedulerProvider> scheduleProvider) {
    return new BaseFragment_MembersInjector<VM, DB>(factoryProvider, scheduleProvider);
  }

  @Override
  public void injectMembers(BaseFragment<VM, DB> instance) {
    injectFactory(instance, factoryProvider.get());
    injectSchedule(instance, scheduleProvider.get());
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectFactory(
      BaseFragment<VM, DB> instance, ViewModelFactory factory) {
    instance.factory = factory;
  }

  public static <VM extends BaseViewModel, DB extends ViewDataBinding> void injectSchedule(
      BaseFragment<VM, DB> instance, ISchedulerProvider schedule) {
    // The scheduler lands in the field named schedule, unlike BaseActivity, where it goes into
    // schedulerProvider.
    instance.schedule = schedule;
  }
}
