/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registries here, and the ad
 * service is not rebuilt): it only lets the app's start call MobileAds.initialize.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationCode) {
    }
}
