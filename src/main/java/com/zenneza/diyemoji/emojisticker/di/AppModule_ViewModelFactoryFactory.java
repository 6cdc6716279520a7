/*
 * Dagger factory for ViewModelProvider.Factory. Each get obtains the app's ViewModelFactory from
 * its provider and passes it to AppModule's viewModelFactory method. Injection sites receive that
 * non-null result under the library's interface type.
 */
package com.zenneza.diyemoji.emojisticker.di;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.diyemoji.emojisticker.ui.base.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ViewModelFactoryFactory implements Factory<ViewModelProvider.Factory> {
  private final AppModule module;

  private final Provider<ViewModelFactory> factoryProvider;

  public AppModule_ViewModelFactoryFactory(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    this.module = module;
    this.factoryProvider = factoryProvider;
  }

  @Override
  public ViewModelProvider.Factory get() {
    // The provider is asked on every call, so this factory adds no caching of its own.
    return viewModelFactory(module, factoryProvider.get());
  }

  public static AppModule_ViewModelFactoryFactory create(AppModule module,
      Provider<ViewModelFactory> factoryProvider) {
    return new AppModule_ViewModelFactoryFactory(module, factoryProvider);
  }

  public static ViewModelProvider.Factory viewModelFactory(AppModule instance,
      ViewModelFactory factory) {
    return Preconditions.checkNotNullFromProvides(instance.viewModelFactory(factory));
  }
}
