// Stand-in for the private com.amazic ads library: no ad is ever loaded or shown.
// The banner frame is left empty.
package com.amazic.ads.util.manager.banner;

public class BannerManager {
    public BannerManager(BannerBuilder builder) {}

    public void setReloadAds() {}
}
