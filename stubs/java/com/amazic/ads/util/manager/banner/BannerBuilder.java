// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.util.manager.banner;

import android.app.Activity;
import androidx.lifecycle.LifecycleOwner;

public class BannerBuilder {
    public BannerBuilder(Activity activity, LifecycleOwner lifecycleOwner) {}

    public BannerBuilder isIdApi() {
        return this;
    }
}
