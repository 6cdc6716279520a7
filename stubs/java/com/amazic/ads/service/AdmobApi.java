// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
// No ad-unit ids are fetched: every id list is empty.
package com.amazic.ads.service;

import android.app.Activity;
import android.content.Context;
import com.amazic.ads.callback.ApiCallBack;
import java.util.Collections;
import java.util.List;

public class AdmobApi {
    private static final AdmobApi INSTANCE = new AdmobApi();

    public static AdmobApi getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String linkServer, String appId, ApiCallBack callback) {
        callback.onReady();
    }

    public List<String> getListIDAppOpenResume() {
        return Collections.emptyList();
    }

    public List<String> getListIDByName(String name) {
        return Collections.emptyList();
    }

    public List<String> getListIDNativeLanguage() {
        return Collections.emptyList();
    }

    public List<String> getListIDNativeIntro() {
        return Collections.emptyList();
    }

    public List<String> getListIDNativePermission() {
        return Collections.emptyList();
    }

    public void loadCollapsibleBanner(Activity activity) {}
}
