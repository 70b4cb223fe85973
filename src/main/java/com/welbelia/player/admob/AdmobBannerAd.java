/*
 * Builds an AdMob smart banner for the wrapper activity, keeps the one current view in _adView,
 * and passes the activity's pause, resume and destroy events on to it. getBanner creates a hidden
 * view, attaches a listener, starts the load and returns the view. The listener shows the view
 * once it loads, or logs the error and destroys it on failure, and it records shown, clicked and
 * failed metrics. The listener acts only while _adView still points at its own view, so a callback
 * from a replaced view does nothing to the current one.
 */
package com.welbelia.player.admob;

import android.util.Log;
import android.view.View;

import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.GSGameWrapperActivity;
import com.welbelia.player.GSMetrics;
import com.welbelia.player.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class AdmobBannerAd extends GSBannerAdProvider {
    /**
     * The one banner the listener may show or destroy; it is null before the first getBanner call,
     * after a load failure, and after cleanupBanner or onDestroy.
     */
    private AdView _adView;
    private final static String PROVIDER = "admob";


    @Override
    public View getBanner(int adFormat) {
        // The cast throws ClassCastException if the shared activity is not a
        // GSGameWrapperActivity.
        final GSGameWrapperActivity gw = (GSGameWrapperActivity)GSPlayerActivity.Instance;
        // The emulator and the listed devices receive test ads instead of live ones.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("4BFD0B9B47B8709829A882923B9ADD17")
                .addTestDevice("0FDDAD2FE8137016DADB8E7B971EE4DD")
                .addTestDevice("D1350EB2F8A7C92E2EB2DE047F16C8F0")
                .addTestDevice("EA11896136F088D2FBD7A4AE236B4453")
                .build();


        String bannerID = gw.getResources().getString(R.string.GSAdMobAdUnit);

        AdView adView = new AdView(gw);
        // The view starts hidden so that nothing appears until onAdLoaded makes it visible.
        adView.setVisibility(View.GONE);
        adView.setAdUnitId(bannerID);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // If a later getBanner call has replaced this view, it stays hidden here.
                if (_adView == adView) {
                    _adView.setVisibility(View.VISIBLE);
                }
            }
            
            @Override
            public void onAdFailedToLoad(int errorCode) {
                GSMetrics.trackAdLoadFailed(PROVIDER);
                // Cleanup may already have destroyed this view, or a newer banner replaced it; the
                // check keeps a late failure from touching a destroyed or newer view.
                if (_adView == adView) {
                	String errMsg;
                	// Known codes map to readable text for the log, and any other value is logged
                	// by its raw number.
                	switch (errorCode) {
                	case AdRequest.ERROR_CODE_INTERNAL_ERROR:
                		errMsg = "internal error";
                		break;
                	case AdRequest.ERROR_CODE_INVALID_REQUEST:
                		errMsg = "invalid ad id or other invalid request";
                		break;
                	case AdRequest.ERROR_CODE_NETWORK_ERROR:
                		errMsg = "no network connection";
                		break;
                	case AdRequest.ERROR_CODE_NO_FILL:
                		errMsg = "no ads to serve";
                		break;
                	default:
                		errMsg = "unknow error code: " + errorCode;
                	}
                    Log.w("GSAds", "AdMob ad error: " + errMsg);
                    _adView.destroy();
                    _adView = null;
                }
            }
            
            @Override
            public void onAdOpened() {
            	// Opening an ad counts as a shown ad, and leaving the app below counts as a click.
            	GSMetrics.trackAdShown(PROVIDER);
            }
            
            @Override
            public void onAdClosed() {
            }
            
            @Override
            public void onAdLeftApplication() {
            	GSMetrics.trackAdClicked(PROVIDER);
            }
        });

        // _adView is assigned after loadAd, so the listener's checks depend on load callbacks
        // arriving later on the main thread, not synchronously here.
        adView.loadAd(adRequest);
        _adView = adView;
        // The returned view is still hidden; the caller places it, and it becomes visible only
        // after a successful load.
        return _adView;
    }

    @Override
    public void cleanupBanner() {
        if (_adView != null) {
            _adView.setVisibility(View.GONE);
            _adView.destroy();
            _adView = null;
        }
    }

    @Override
    public void onPause() {
        if (_adView != null) {
            // Pause and resume are skipped while no banner exists.
            _adView.pause();
        }
    }

    @Override
    public void onResume() {
        if (_adView != null) {
            _adView.resume();
        }
    }

    @Override
    public void onDestroy() {
        // Like cleanupBanner, this drops _adView, so a later call never reaches the destroyed view.
        if (_adView != null) {
            _adView.destroy();
            _adView = null;
        }
    }
}
