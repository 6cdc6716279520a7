// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public abstract class AdsApplication extends Application implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    public abstract String getAppTokenAdjust();

    public abstract boolean buildDebug();

    public abstract String getFacebookID();

    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityResumed(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
