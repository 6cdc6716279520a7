// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
// Consent is never asked; the stored result is false unless a test sets it.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;

public class AdsConsentManager {
    private static final String PREFS = "ads_consent_stub";
    private static final String KEY = "consent";

    public interface Listener {
        void onResult(boolean hasConsent);
    }

    private final Activity activity;

    public AdsConsentManager(Activity activity) {
        this.activity = activity;
    }

    public void requestUMP(Listener listener) {
        listener.onResult(getConsentResult(activity));
    }

    public static boolean getConsentResult(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY, false);
    }

    /** For tests only: sets the stored consent result. */
    public static void setConsentResult(Context context, boolean consent) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY, consent).apply();
    }
}
