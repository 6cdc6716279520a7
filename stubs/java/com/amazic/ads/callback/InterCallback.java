// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
package com.amazic.ads.callback;

public class InterCallback {
    public void onNextAction() {}
}
