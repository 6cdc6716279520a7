// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.util;

import android.app.Activity;
import android.content.Context;
import com.amazic.ads.callback.BannerCallBack;
import java.util.List;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    public void setContext(Context context) {}

    public void initAdmod(Context context) {}

    public void setTimeInterval(long millis) {}

    /** Reports at once that no banner was loaded. */
    public void loadBannerFloor(Activity activity, List<String> ids, BannerCallBack callback) {
        callback.onAdFailedToLoad(null);
    }
}
