/*
 * Supplies concrete app classes under the interface types other code asks for, mostly by returning
 * the argument unchanged. Only the scheduler, Retrofit and FakerApi methods build objects.
 * FakerApi is created from the Retrofit instance it is given, so providesRetrofit must run first.
 * No method keeps state, so calling one twice builds a second object.
 */
package com.zenneza.diyemoji.emojisticker.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModelProvider;

import com.zenneza.diyemoji.emojisticker.data.AppDataManager;
import com.zenneza.diyemoji.emojisticker.data.DataManager;
import com.zenneza.diyemoji.emojisticker.data.api.retrofit.FakerApi;
import com.zenneza.diyemoji.emojisticker.data.local.IPreferenceHelper;
import com.zenneza.diyemoji.emojisticker.data.local.PreferencesHelper;
import com.zenneza.diyemoji.emojisticker.data.scheduler.AppSchedulerProvider;
import com.zenneza.diyemoji.emojisticker.data.scheduler.ISchedulerProvider;
import com.zenneza.diyemoji.emojisticker.server_call_data.ApiService;
import com.zenneza.diyemoji.emojisticker.ui.base.ViewModelFactory;

import dagger.Module;
import retrofit2.Retrofit;

/**
 * The module the di/ factories call. Method names carry the Kotlin module suffix the factories use.
 * Nothing builds a component: the app injects by hand (App.requestInject).
 */
@Module
public class AppModule {
  public Context provideContext$EmojiMaker1_0_9_05_09_2024_release(Application application) {
    // Returns the Application itself, so the context lives as long as the process and holds no
    // activity.
    return application;
  }

  public DataManager provideDataManager$EmojiMaker1_0_9_05_09_2024_release(AppDataManager appDataManager) {
    return appDataManager;
  }

  public IPreferenceHelper providePreferenceHelper$EmojiMaker1_0_9_05_09_2024_release(PreferencesHelper helper) {
    return helper;
  }

  public String providePreferenceName$EmojiMaker1_0_9_05_09_2024_release() {
    return "app_preferences";
  }

  public ISchedulerProvider provideScheduler$EmojiMaker1_0_9_05_09_2024_release() {
    return new AppSchedulerProvider();
  }

  public Retrofit providesRetrofit() {
    // Retrofit rejects, at this baseUrl call, a base URL whose path does not end in a slash.
    return new Retrofit.Builder().baseUrl(ApiService.Companion.getBaseUrl()).build();
  }

  public FakerApi providesFakerAPI(Retrofit retrofit) {
    return retrofit.create(FakerApi.class);
  }

  public ViewModelProvider.Factory viewModelFactory(ViewModelFactory factory) {
    return factory;
  }
}
