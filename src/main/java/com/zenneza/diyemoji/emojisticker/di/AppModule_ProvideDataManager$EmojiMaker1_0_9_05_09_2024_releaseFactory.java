/*
 * Dagger factory that supplies the DataManager interface by having AppModule turn an
 * AppDataManager into it. Each get call first asks its provider for an AppDataManager, so whether
 * that instance is new or shared depends on the provider given to create.
 */
package com.zenneza.diyemoji.emojisticker.di;

import com.zenneza.diyemoji.emojisticker.data.AppDataManager;
import com.zenneza.diyemoji.emojisticker.data.DataManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataManager$EmojiMaker1_0_9_05_09_2024_releaseFactory implements Factory<DataManager> {
  private final AppModule module;

  private final Provider<AppDataManager> appDataManagerProvider;

  public AppModule_ProvideDataManager$EmojiMaker1_0_9_05_09_2024_releaseFactory(AppModule module,
      Provider<AppDataManager> appDataManagerProvider) {
    this.module = module;
    this.appDataManagerProvider = appDataManagerProvider;
  }

  @Override
  public DataManager get() {
    // The provider is consulted on every call, and this factory caches nothing itself.
    return provideDataManager$EmojiMaker1_0_9_05_09_2024_release(module, appDataManagerProvider.get());
  }

  public static AppModule_ProvideDataManager$EmojiMaker1_0_9_05_09_2024_releaseFactory create(
      AppModule module, Provider<AppDataManager> appDataManagerProvider) {
    return new AppModule_ProvideDataManager$EmojiMaker1_0_9_05_09_2024_releaseFactory(module, appDataManagerProvider);
  }

  public static DataManager provideDataManager$EmojiMaker1_0_9_05_09_2024_release(AppModule instance,
      AppDataManager appDataManager) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injected field.
    return Preconditions.checkNotNullFromProvides(instance.provideDataManager$EmojiMaker1_0_9_05_09_2024_release(appDataManager));
  }
}
