/*
 * Decides whether each ad placement may run and passes every interstitial and rewarded show
 * straight on to the caller's continuation. Each placement is keyed by a flag name from
 * SharePrefRemote. live() combines that remote flag, the stored consent result and the id list
 * that the AdmobApi singleton holds under the same name. The show methods call the callback on the
 * caller's thread before they return, so navigation placed in the callback has already started
 * when they come back. Native ads go through loadNativeAds, which returns null instead of a
 * manager whenever the caller's switch, consent or the id list rules them out.
 */
package com.zenneza.diyemoji.emojisticker.utils;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.amazic.ads.callback.InterCallback;
import com.amazic.ads.service.AdmobApi;
import com.amazic.ads.util.AdsConsentManager;
import com.amazic.ads.util.manager.native_ad.NativeManager;
import com.zenneza.diyemoji.emojisticker.remote_config.SharePrefRemote;

import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * The app's ad placements. A placement is live only when its remote flag is on, consent was given
 * and the ad library serves ids for it; a load checks that. The ad stand-in serves no ids, so
 * nothing is ever loaded and every show goes straight on to the callback's next action.
 */
public class AdsUtils {
    /** Milliseconds between collapsible banner reloads. */
    public static long timeIntervalCollapse = 30000;
    private static long openAppTime;
    private static long durationToFirstInterAd;

    public static void setOpenAppTime(long time) { openAppTime = time; }

    public static void setDURATION_TO_FIRST_INTER_AD(long millis) { durationToFirstInterAd = millis; }

    /**
     * Overwrites the public static directly, so anything that reads timeIntervalCollapse
     * afterwards sees the new interval.
     */
    public static void setTimeIntervalCollapse(long millis) { timeIntervalCollapse = millis; }

    /**
     * The checks run in order and stop at the first failure: a null context gives false before any
     * lookup, then the remote flag, then consent. Only after those does it ask AdmobApi for ids
     * under the flag name itself, so a flag and its id list must share one name. An empty id list
     * makes the placement not live even with the flag and consent on.
     */
    private static boolean live(Context c, String flag) {
        return c != null && SharePrefRemote.get_config(c, flag) && AdsConsentManager.getConsentResult(c)
                && !AdmobApi.getInstance().getListIDByName(flag).isEmpty();
    }

    /**
     * cb must be non-null, since onNextAction is called on it unconditionally and synchronously.
     */
    private static void show(Context c, String flag, InterCallback cb) {
        // A live placement past openAppTime + durationToFirstInterAd would show its loaded ad here
        // and call cb when it closes; the stand-in never loads one, so the flow goes on at once.
        cb.onNextAction();
    }

    /**
     * Each load/show pair uses the same SharePrefRemote flag, so a new placement needs a flag
     * there and a matching pair here.
     */
    public static void loadInterHome(Context c) { live(c, SharePrefRemote.inter_home); }
    public static void showInterHome(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_home, cb); }
    public static void loadInterSuggest(Context c) { live(c, SharePrefRemote.inter_suggest); }
    public static void showInterSuggest(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_suggest, cb); }
    public static void loadInterSaveToPackage(Context c) { live(c, SharePrefRemote.inter_save); }
    public static void showInterSaveToPackage(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_save, cb); }
    public static void loadInterIntro(Context c) { live(c, SharePrefRemote.inter_intro); }
    public static void showInterIntro(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_intro, cb); }
    public static void loadInterCreation(Context c) { live(c, SharePrefRemote.inter_creation); }
    public static void showInterCreation(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_creation, cb); }
    public static void loadInterEdit(Context c) { live(c, SharePrefRemote.inter_edit); }
    public static void showInterEdit(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_edit, cb); }
    public static void loadInterSuccess(Context c) { live(c, SharePrefRemote.inter_success); }
    public static void showInterSuccess(Context c, InterCallback cb) { show(c, SharePrefRemote.inter_success, cb); }

    /** idName is the placement's remote flag, e.g. "rewarded_create_emoji". */
    public static void loadAdsRewardCreateEmoji(Activity a, String idName) { live(a, idName); }

    /**
     * Same check as the create-emoji load, keyed by whatever flag name the caller passes in
     * idName.
     */
    public static void loadAdsRewardSuggest(Activity a, String idName) { live(a, idName); }

    /** Whether the rewarded placement is live (never, with the stand-in); locked parts are otherwise added at once. */
    public static boolean shouldShowAdsRewardCreateEmoji(Context c) {
        // The result is returned here, so a caller can skip the rewarded flow when the flag,
        // consent or ids are missing.
        return live(c, SharePrefRemote.rewarded_create_emoji);
    }

    /** Runs onDone after the rewarded ad, or at once when there is none. */
    public static void showAdsRewardCreateEmoji(Activity a, String idName, Function0<kotlin.Unit> onDone) {
        // onDone runs synchronously, so whatever it does has finished by the time this method
        // returns.
        onDone.invoke();
    }

    /** A manager filling the frame, or null when no ad will show (callers then hide the frame). */
    public static NativeManager loadNativeAds(Activity a, LifecycleOwner owner, List<String> ids, FrameLayout frame,
                                              int shimmerLayout, int adLayout, boolean enabled) {
        // Unlike live(), no remote flag or AdmobApi lookup is made here. The caller's enabled
        // switch and its own ids list take their place, and consent is checked the same way. A
        // null or empty list, enabled false or missing consent each give null.
        if (!enabled || !AdsConsentManager.getConsentResult(a) || ids == null || ids.isEmpty()) return null;
        return new NativeManager(a, owner, frame);
    }
}
