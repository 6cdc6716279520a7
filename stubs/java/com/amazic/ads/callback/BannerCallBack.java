// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class BannerCallBack {
    public void onAdImpression() {}

    public void onAdFailedToLoad(LoadAdError error) {}
}
