/*
 * Dagger factory for FakerApi. get obtains a Retrofit from its provider and hands it to
 * AppModule's providesFakerAPI, whose result must be non-null.
 */
package com.zenneza.diyemoji.emojisticker.di;

import com.zenneza.diyemoji.emojisticker.data.api.retrofit.FakerApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AppModule_ProvidesFakerAPIFactory implements Factory<FakerApi> {
  private final AppModule module;

  private final Provider<Retrofit> retrofitProvider;

  public AppModule_ProvidesFakerAPIFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FakerApi get() {
    // The Retrofit dependency is resolved before the module call, so a failure to build Retrofit
    // surfaces here.
    return providesFakerAPI(module, retrofitProvider.get());
  }

  public static AppModule_ProvidesFakerAPIFactory create(AppModule module,
      Provider<Retrofit> retrofitProvider) {
    return new AppModule_ProvidesFakerAPIFactory(module, retrofitProvider);
  }

  public static FakerApi providesFakerAPI(AppModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(instance.providesFakerAPI(retrofit));
  }
}
