// Stand-in for the Chartboost SDK: one interstitial at a time, shown without drawing an ad,
// closed by back.
package com.chartboost.sdk;

import android.app.Activity;
import android.util.Log;

import com.chartboost.sdk.Model.CBError;

public class Chartboost {
    public enum CBFramework { CBFrameworkWelbeLia }

    private static final String TAG = "Chartboost";
    private static ChartboostDelegate sDelegate;
    /** The location of the interstitial on screen, or null. */
    private static String sShown;

    /** A new session starts with no interstitial shown. */
    public static void startWithAppId(Activity activity, String appId, String appSignature) {
        sShown = null;
    }

    public static void setFramework(CBFramework framework, String version) {}

    public static void setDelegate(ChartboostDelegate delegate) {
        sDelegate = delegate;
    }

    public static void onCreate(Activity activity) {
        Log.i(TAG, "onCreate");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onStop(Activity activity) {
        Log.i(TAG, "onStop");
    }

    public static void onDestroy(Activity activity) {
        sShown = null;
        Log.i(TAG, "onDestroy");
    }

    /**
     * Reports display or failure to the delegate inside this call without reaching any network,
     * whereas the real SDK shows ads asynchronously.
     */
    public static void showInterstitial(String location) {
        if (sShown != null) {
            sDelegate.didFailToLoadInterstitial(location, CBError.CBImpressionError.IMPRESSION_ALREADY_VISIBLE);
        } else {
            sShown = location;
            sDelegate.didDisplayInterstitial(location);
        }
    }

    /**
     * Only logs here; the real SDK downloads an ad for the location in the background.
     */
    public static void cacheInterstitial(String location) {
        Log.i(TAG, "cache " + location);
    }

    public static boolean onBackPressed() {
        if (sShown == null) {
            return false;
        }
        String location = sShown;
        sShown = null;
        sDelegate.didDismissInterstitial(location);
        return true;
    }
}
