/*
 * Dagger factory for a String binding. get has no dependencies and returns what AppModule's
 * preference-name method gives, and a null result turns into a NullPointerException.
 */
package com.zenneza.diyemoji.emojisticker.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePreferenceName$EmojiMaker1_0_9_05_09_2024_releaseFactory implements Factory<String> {
  private final AppModule module;

  public AppModule_ProvidePreferenceName$EmojiMaker1_0_9_05_09_2024_releaseFactory(
      AppModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // Calls the module again on every get, because no value is stored here.
    return providePreferenceName$EmojiMaker1_0_9_05_09_2024_release(module);
  }

  public static AppModule_ProvidePreferenceName$EmojiMaker1_0_9_05_09_2024_releaseFactory create(
      AppModule module) {
    return new AppModule_ProvidePreferenceName$EmojiMaker1_0_9_05_09_2024_releaseFactory(module);
  }

  public static String providePreferenceName$EmojiMaker1_0_9_05_09_2024_release(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceName$EmojiMaker1_0_9_05_09_2024_release());
  }
}
