// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.util.detect_test_ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

public class DetectTestAd {
    private static final DetectTestAd INSTANCE = new DetectTestAd();

    public interface Callback {
        void onDone();
    }

    public static DetectTestAd getInstance() {
        return INSTANCE;
    }

    public boolean isTestAd(Context context) {
        return false;
    }

    public Bitmap getBitmapFromView(View view) {
        return Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
    }

    public void imageToText(Bitmap bitmap, Context context, Callback callback) {
        callback.onDone();
    }
}
