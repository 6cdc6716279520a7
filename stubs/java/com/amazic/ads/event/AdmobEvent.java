// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
// Events go to the log only.
package com.amazic.ads.event;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class AdmobEvent {
    public static void logEvent(Context context, String eventName, Bundle params) {
        Log.d("AdmobEvent", eventName + " " + params);
    }
}
