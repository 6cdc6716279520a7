/*
 * Dagger factory that builds Retrofit through AppModule's providesRetrofit on each get, and throws
 * NullPointerException if that method returns null.
 */
package com.zenneza.diyemoji.emojisticker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class AppModule_ProvidesRetrofitFactory implements Factory<Retrofit> {
  private final AppModule module;

  public AppModule_ProvidesRetrofitFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Retrofit get() {
    return providesRetrofit(module);
  }

  public static AppModule_ProvidesRetrofitFactory create(AppModule module) {
    return new AppModule_ProvidesRetrofitFactory(module);
  }

  public static Retrofit providesRetrofit(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesRetrofit());
  }
}
