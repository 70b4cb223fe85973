/*
 * Writes each ad event as one info log line under the GSMetrics tag: the event name, a space, then
 * the provider name, e.g. "ad_shown admob".
 */
package com.welbelia.player;

import android.util.Log;

/** Records ad events, one log line each. */
public class GSMetrics {
    private static final String TAG = "GSMetrics";

    public static void trackAdShown(String provider) {
        Log.i(TAG, "ad_shown " + provider);
    }

    public static void trackAdClicked(String provider) {
        Log.i(TAG, "ad_clicked " + provider);
    }

    public static void trackAdLoadFailed(String provider) {
        Log.i(TAG, "ad_load_failed " + provider);
    }
}
