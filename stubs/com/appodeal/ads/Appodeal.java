package com.appodeal.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Stand-in for the Appodeal ad SDK, which no registry here serves: it shows no ad and logs each
 * call. Once a bottom banner was asked for, banner callbacks set after that hear the banner loaded
 * on the main thread.
 */
public class Appodeal {
    public static final int INTERSTITIAL = 1;
    public static final int BANNER = 2;
    public static final int REWARDED_VIDEO = 4;
    public static final int BANNER_BOTTOM = 8;

    private static boolean bannerBottom;

    public static void initialize(Activity activity, String appKey, int adTypes) {
        Log.d("Appodeal", "initialize: " + adTypes);
    }

    public static void show(Activity activity, int adType) {
        Log.d("Appodeal", "show: " + adType);
        if (adType == BANNER_BOTTOM) {
            bannerBottom = true;
        }
    }

    public static void setBannerCallbacks(final BannerCallbacks callbacks) {
        if (bannerBottom) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callbacks.onBannerLoaded(50, false);
                }
            });
        }
    }
}
