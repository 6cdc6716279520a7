/*
 * Dagger factory for the IPreferenceHelper interface. Each get call obtains a PreferencesHelper
 * from its provider and hands it to AppModule's preference-helper method, whose result is checked
 * for null before it is returned. create wires the module and the provider once, and get may then
 * be called any number of times.
 */
package com.zenneza.diyemoji.emojisticker.di;

import com.zenneza.diyemoji.emojisticker.data.local.IPreferenceHelper;
import com.zenneza.diyemoji.emojisticker.data.local.PreferencesHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceHelper$EmojiMaker1_0_9_05_09_2024_releaseFactory implements Factory<IPreferenceHelper> {
  private final AppModule module;

  private final Provider<PreferencesHelper> preferencesHelperProvider;

  public AppModule_ProvidePreferenceHelper$EmojiMaker1_0_9_05_09_2024_releaseFactory(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    this.module = module;
    this.preferencesHelperProvider = preferencesHelperProvider;
  }

  @Override
  public IPreferenceHelper get() {
    // No value is stored, so repeated calls repeat both the provider lookup and the module call.
    return providePreferenceHelper$EmojiMaker1_0_9_05_09_2024_release(module, preferencesHelperProvider.get());
  }

  public static AppModule_ProvidePreferenceHelper$EmojiMaker1_0_9_05_09_2024_releaseFactory create(
      AppModule module, Provider<PreferencesHelper> preferencesHelperProvider) {
    return new AppModule_ProvidePreferenceHelper$EmojiMaker1_0_9_05_09_2024_releaseFactory(module, preferencesHelperProvider);
  }

  public static IPreferenceHelper providePreferenceHelper$EmojiMaker1_0_9_05_09_2024_release(
      AppModule instance, PreferencesHelper preferencesHelper) {
    // Throws NullPointerException if the module returns null, so callers always receive a helper.
    return Preconditions.checkNotNullFromProvides(instance.providePreferenceHelper$EmojiMaker1_0_9_05_09_2024_release(preferencesHelper));
  }
}
