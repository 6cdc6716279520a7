// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.util;

import android.app.Application;

public class AppOpenManager {
    private static final AppOpenManager INSTANCE = new AppOpenManager();

    public static AppOpenManager getInstance() {
        return INSTANCE;
    }

    public void initApi(Application application) {}

    public void disableAppResumeWithActivity(Class<?> activityClass) {}

    public void enableAppResumeWithActivity(Class<?> activityClass) {}

    public void disableAppResume() {}

    public void enableAppResume() {}
}
