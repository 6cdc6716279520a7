/*
 * Stores on/off and string flags, mostly ad-placement switches and interval settings, in a private
 * SharedPreferences file named "remote_fill". The key names are the constants declared below. Each
 * getter opens the same file and falls back to a default when a key is absent. Each setter writes
 * a single key with apply(). One method instead reads a long straight from Firebase Remote Config.
 */
package com.zenneza.diyemoji.emojisticker.remote_config;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public class SharePrefRemote {

    /**
     * Each constant's value equals its own name. They serve as keys for the getters and setters.
     */
    public static String inter_splash = "inter_splash";
    public static String inter_home = "inter_home";
    public static String inter_save = "inter_save";
    public static String inter_intro = "inter_intro";
    public static String native_intro = "native_intro";
    public static String native_creation = "native_creation";
    public static String inter_creation = "inter_creation";
    public static String inter_suggest = "inter_suggest";
    public static String inter_edit = "inter_edit";
    public static String native_success = "native_success";
    public static String native_lang = "native_lang";
    public static String native_per = "native_per";
    public static String inter_success = "inter_success";
    public static String banner_splash = "banner_splash";
    public static String banner_all = "banner_all";
    public static String native_item = "native_item";
    public static String appopen_resume = "appopen_resume";
    public static String open_splash = "open_splash";
    public static String rewarded_create_emoji = "rewarded_create_emoji";
    public static String rewarded_suggest = "rewarded_suggest";
    public static String collapse_banner = "collapse_banner";
    public static String collap_reload_interval = "collap_reload_interval";
    public static String interval_between_interstitial = "interval_between_interstitial";
    public static String interval_interstitial_from_start = "interval_interstitial_from_start";
    public static String rate_aoa_inter_splash = "rate_aoa_inter_splash";

    /**
     * A missing key returns true, with two exceptions: "style_screen" and "check_icon_tick" return
     * false. So get_config(ctx, inter_home) on a fresh install yields true, and the placement
     * counts as enabled.
     */
    public static boolean get_config(Context mainActivity, String name_config) {
        SharedPreferences pref = mainActivity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
        if (name_config.equals("style_screen") || name_config.equals("check_icon_tick")) {
            return pref.getBoolean(name_config, false);
        } else return pref.getBoolean(name_config, true);

    }

    public static void set_config(Context mainActivity, String name_config, boolean config) {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(name_config, config);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A get_config right after this call therefore already sees the new value.
        editor.apply();
    }

    public static String get_config_string(Context mainActivity, String name_config) {
        SharedPreferences pref = mainActivity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
        // An absent key yields an empty string, not null.
        return pref.getString(name_config, "");
    }

    public static void set_config_string(Context mainActivity, String name_config, String config) {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(name_config, config);
        editor.apply();
    }

    public static void set_config_long(Context mainActivity, String name_config, Long config) {
        SharedPreferences sharedPreferences = mainActivity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The Long is unboxed here, so passing null throws a NullPointerException.
        editor.putLong(name_config, config);
        editor.apply();
    }

    public static Long get_config_long(Context mainActivity, String name_config) {
        SharedPreferences pref = mainActivity.getSharedPreferences("remote_fill", Context.MODE_PRIVATE);
        // The stored number is multiplied by 1000 on read. Storing 30 with set_config_long returns
        // 30000, and a missing key returns 0.
        return pref.getLong(name_config, 0) * 1000;
    }
    public static Long getRemoteConfigLong(String key){
        // This reads the Firebase Remote Config singleton directly and does not touch the
        // "remote_fill" file.
        return FirebaseRemoteConfig.getInstance().getLong(key);
    }


}
