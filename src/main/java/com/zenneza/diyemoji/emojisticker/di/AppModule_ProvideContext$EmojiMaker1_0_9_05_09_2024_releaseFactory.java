/*
 * Dagger factory for the Context binding. Each get call pulls an Application from its provider and
 * passes it through the static helper to AppModule's context method. create builds the factory
 * from the module and the Application provider, and the static helper can also be called directly
 * with both.
 */
package com.zenneza.diyemoji.emojisticker.di;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideContext$EmojiMaker1_0_9_05_09_2024_releaseFactory implements Factory<Context> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContext$EmojiMaker1_0_9_05_09_2024_releaseFactory(AppModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    return provideContext$EmojiMaker1_0_9_05_09_2024_release(module, applicationProvider.get());
  }

  public static AppModule_ProvideContext$EmojiMaker1_0_9_05_09_2024_releaseFactory create(
      AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContext$EmojiMaker1_0_9_05_09_2024_releaseFactory(module, applicationProvider);
  }

  public static Context provideContext$EmojiMaker1_0_9_05_09_2024_release(AppModule instance,
      Application application) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // null Context never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideContext$EmojiMaker1_0_9_05_09_2024_release(application));
  }
}
