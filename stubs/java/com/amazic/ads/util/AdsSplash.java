// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.util;

import android.app.Activity;
import com.amazic.ads.callback.AdCallback;
import com.amazic.ads.callback.InterCallback;

public class AdsSplash {
    private boolean done;

    public static AdsSplash init(boolean showInter, boolean showOpen, String rate) {
        return new AdsSplash();
    }

    public void showAdsSplashApi(Activity activity, AdCallback adCallback, InterCallback interCallback) {
        next(adCallback);
    }

    public void onCheckShowSplashWhenFail(Activity activity, AdCallback adCallback, InterCallback interCallback) {
        next(adCallback);
    }

    // No ad: the flow goes on once.
    private void next(AdCallback adCallback) {
        if (!done) {
            done = true;
            adCallback.onNextAction();
        }
    }
}
