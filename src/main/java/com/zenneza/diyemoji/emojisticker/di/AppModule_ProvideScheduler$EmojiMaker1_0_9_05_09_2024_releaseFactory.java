/*
 * Dagger factory for ISchedulerProvider. get needs no other dependency and returns whatever
 * AppModule's scheduler method builds, after a null check.
 */
package com.zenneza.diyemoji.emojisticker.di;

import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideScheduler$EmojiMaker1_0_9_05_09_2024_releaseFactory implements Factory<ISchedulerProvider> {
  private final AppModule module;

  public AppModule_ProvideScheduler$EmojiMaker1_0_9_05_09_2024_releaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ISchedulerProvider get() {
    // The module method runs on every get, so whether callers share one scheduler provider depends
    // on AppModule, not on this factory.
    return provideScheduler$EmojiMaker1_0_9_05_09_2024_release(module);
  }

  public static AppModule_ProvideScheduler$EmojiMaker1_0_9_05_09_2024_releaseFactory create(
      AppModule module) {
    return new AppModule_ProvideScheduler$EmojiMaker1_0_9_05_09_2024_releaseFactory(module);
  }

  public static ISchedulerProvider provideScheduler$EmojiMaker1_0_9_05_09_2024_release(
      AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduler$EmojiMaker1_0_9_05_09_2024_release());
  }
}
