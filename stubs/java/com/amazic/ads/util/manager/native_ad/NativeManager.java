// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
// The native ad frame is left empty.
package com.amazic.ads.util.manager.native_ad;

import android.app.Activity;
import android.widget.FrameLayout;
import androidx.lifecycle.LifecycleOwner;

public class NativeManager {
    public NativeManager(Activity activity, LifecycleOwner lifecycleOwner, FrameLayout frame) {}

    public void setReloadAds() {}
}
