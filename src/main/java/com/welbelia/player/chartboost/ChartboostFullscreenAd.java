/*
 * Wraps Chartboost interstitials for the wrapper activity. The constructor starts the SDK only
 * when both the app id and the signature resources are non-empty, and only then marks the provider
 * enabled. The delegate it installs forwards click, display, load-failure and dismissal callbacks
 * to this object's public handlers. Those handlers record metrics, and on a failure or a dismissal
 * they tell the activity that the ad has finished. The lifecycle methods pass the shared activity
 * to the SDK whether or not it was started, and requestAd shows the "Default" location only when
 * enabled.
 */
package com.welbelia.player.chartboost;

import android.util.Log;

import com.chartboost.sdk.Chartboost;
import com.chartboost.sdk.ChartboostDelegate;
import com.chartboost.sdk.Model.CBError;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSFullScreenAdProvider;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.welbelia.player.R;

public class ChartboostFullscreenAd extends GSFullScreenAdProvider {
    private final static String PROVIDER = "chartboost";
    /**
     * This stays false when either credential is missing, and requestAd then does nothing.
     */
    private boolean mEnabled = false;

    @Override
    public boolean isEnabled() {
        return mEnabled;
    }

    public ChartboostFullscreenAd() {
        final GSGameWrapperActivity gw = (GSGameWrapperActivity)GSPlayerActivity.Instance;

        String ChartboostAppId = gw.getResources().getString(R.string.GSChartboostAppId);
        String ChartboostAppSig = gw.getString(R.string.GSChartboostAppSig);
        // Both strings must be non-null and non-empty; a blank signature alone leaves the SDK
        // unstarted.
        if (ChartboostAppId != null && !ChartboostAppId.isEmpty() && ChartboostAppSig != null && !ChartboostAppSig.isEmpty()) {
            Chartboost.startWithAppId(gw, ChartboostAppId, ChartboostAppSig);
            Chartboost.setFramework(Chartboost.CBFramework.CBFrameworkWelbeLia,GSPlayerActivity.Instance.getResources().getString(R.string.creatorVersion));
            // The delegate calls back through this captured reference, so SDK events reach this
            // instance's handlers.
            final ChartboostFullscreenAd ad = this;
            Chartboost.setDelegate(new ChartboostDelegate() {
                public void didClickInterstitial(String ad_id) {
                    ad.didClickInterstitial(ad_id);
                }
                public void didDisplayInterstitial(String ad_id) {
                    ad.didDisplayInterstitial(ad_id);
                }
                public void didFailToLoadInterstitial(String ad_id, CBError.CBImpressionError err) {
                    ad.didFailToLoadInterstitial(ad_id, err);
                }
                public void didDismissInterstitial(String ad_id) {
                    ad.didDismissInterstitial(ad_id);
                }
            });
            Chartboost.onCreate(gw);
            mEnabled = true;
        }
    }

    @Override
    public void onStart() {
        Chartboost.onStart(GSPlayerActivity.Instance);
    }

    @Override
    public void onPause() {
        Chartboost.onPause(GSPlayerActivity.Instance);
    }

    @Override
    public void onResume() {
        Chartboost.onResume(GSPlayerActivity.Instance);
    }

    @Override
    public void onStop() {
        Chartboost.onStop(GSPlayerActivity.Instance);
    }

    @Override
    public void onDestroy() {
        Chartboost.onDestroy(GSPlayerActivity.Instance);
    }

    @Override
    public boolean onBackPressed() {
        // Returns the SDK's answer unchanged.
        return Chartboost.onBackPressed();
    }

    @Override
    public void requestAd() {
        // When disabled, no ad is shown and finishedRequest is not called, so the activity
        // receives no onAdFinished from this call.
        if (isEnabled()) {
            Chartboost.showInterstitial("Default");
        }

    }
    /**
     * Only a load failure or a dismissal ends a request here; a click or a display alone never
     * calls onAdFinished.
     */
    public void finishedRequest() {
        GSGameWrapperActivity gw = (GSGameWrapperActivity)GSPlayerActivity.Instance;
        gw.onAdFinished();
    }

    public void didClickInterstitial(String ad_id) {
    	GSMetrics.trackAdClicked(PROVIDER);
    }

    public void didDisplayInterstitial(String ad_id) {
        GSMetrics.trackAdShown(PROVIDER);
    }

    public void didFailToLoadInterstitial(String ad_id, CBError.CBImpressionError err) {
    	GSMetrics.trackAdLoadFailed(PROVIDER);
    	String errMsg;
    	// Each listed impression error maps to short log text, and any other value is logged by
    	// its enum name.
    	switch (err) {
    	case INTERNAL:
    		errMsg = "internal error";
    		break;
    	case INTERNET_UNAVAILABLE:
    		errMsg = "internet unavailable";
    		break;
    	case TOO_MANY_CONNECTIONS:
    		errMsg = "too many connections";
    		break;
    	case WRONG_ORIENTATION:
    		errMsg = "bad orientation";
    		break;
    	case FIRST_SESSION_INTERSTITIALS_DISABLED:
    		errMsg = "no ads on 1st session";
    		break;
    	case NETWORK_FAILURE:
    		errMsg = "network failure";
    		break;
    	case NO_AD_FOUND:
    		errMsg = "no ad found";
    		break;
    	case SESSION_NOT_STARTED:
    		errMsg = "session not started";
    		break;
    	case IMPRESSION_ALREADY_VISIBLE:
    		errMsg = "ad already showing";
    		break;
    	case NO_HOST_ACTIVITY:
    		errMsg = "no host";
    		break;
    	default:
    		errMsg = "unknow error code:" + err;
    	}
        Log.w("GSAds", "Chartboost ad error: " + errMsg);
        // A failed load still finishes the request, so onAdFinished runs whether the ad showed or
        // failed.
        finishedRequest();
    }

    public void didDismissInterstitial(String ad_id) {
        // The activity is told first, and then another interstitial for the same location is
        // cached for the next requestAd.
        finishedRequest();
        Chartboost.cacheInterstitial(ad_id);
    }
}
