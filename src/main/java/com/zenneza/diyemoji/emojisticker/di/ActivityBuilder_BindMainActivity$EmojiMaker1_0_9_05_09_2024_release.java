/*
 * Dagger module that registers a subcomponent able to inject MainActivity. The abstract binding
 * puts that subcomponent's factory into a map keyed by MainActivity's class, which lets
 * dagger.android's injection code find the injector for that activity.
 */
package com.zenneza.diyemoji.emojisticker.di;

import com.zenneza.diyemoji.emojisticker.ui.main.MainActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBuilder_BindMainActivity$EmojiMaker1_0_9_05_09_2024_release.MainActivitySubcomponent.class
)
public abstract class ActivityBuilder_BindMainActivity$EmojiMaker1_0_9_05_09_2024_release {
  /**
   * The module has only abstract bindings, so it is never instantiated.
   */
  private ActivityBuilder_BindMainActivity$EmojiMaker1_0_9_05_09_2024_release() {}

  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MainActivitySubcomponent.Factory builder);

  @Subcomponent
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
