// Stand-in for the AdMob load error type (play-services-ads is not available).
package com.google.android.gms.ads;

public class LoadAdError {}
