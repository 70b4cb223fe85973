/*
 * Hosts the game in a FrameLayout content view, creates the banner and full-screen providers, and
 * pins a banner to the bottom at launch. The activity's start, resume, pause, stop and destroy
 * callbacks are forwarded to the full-screen provider, and resume, pause and destroy to the banner
 * provider. mWaitingForAd is the flag the game polls: showFullScreenAd sets it and only
 * onAdFinished clears it. Back presses go to the full-screen provider first.
 */
package com.welbelia.player;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.FrameLayout;

import com.welbelia.common.GSBannerAdProvider;
import com.welbelia.common.GSPlayerActivity;
import com.welbelia.player.admob.AdmobBannerAd;
import com.welbelia.player.chartboost.ChartboostFullscreenAd;

/** The launcher activity: hosts the game and drives its ad providers. */
public class GSGameWrapperActivity extends GSPlayerActivity {
    private FrameLayout mLayout;
    private GSBannerAdProvider mBannerAd;
    private GSFullScreenAdProvider mFullScreenAd;
    /**
     * The banner view now in mLayout; null before the first showBanner and after each hideBanner.
     */
    private View mBanner;
    private boolean mWaitingForAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLayout = new FrameLayout(this);
        setContentView(mLayout);
        mBannerAd = new AdmobBannerAd();
        mFullScreenAd = new ChartboostFullscreenAd();
        showBanner();
    }

    public void showBanner() {
        // Removes and cleans up any current banner first, so the layout never holds two banners.
        hideBanner();
        mBanner = mBannerAd.getBanner(0);
        // Full width and its own height, at the bottom of the FrameLayout, over the game.
        mLayout.addView(mBanner, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void hideBanner() {
        mLayout.removeView(mBanner);
        mBanner = null;
        mBannerAd.cleanupBanner();
    }

    /** The game waits until onAdFinished; a disabled provider shows nothing and leaves it running. */
    public void showFullScreenAd() {
        // When disabled, the flag stays false, so a game waiting on isWaitingForAd carries on at
        // once.
        if (mFullScreenAd.isEnabled()) {
            mWaitingForAd = true;
            mFullScreenAd.requestAd();
        }
    }

    public boolean isWaitingForAd() {
        return mWaitingForAd;
    }

    public void onAdFinished() {
        mWaitingForAd = false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        mFullScreenAd.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mBannerAd.onResume();
        mFullScreenAd.onResume();
    }

    @Override
    protected void onPause() {
        mBannerAd.onPause();
        mFullScreenAd.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mFullScreenAd.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mBannerAd.onDestroy();
        mFullScreenAd.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // True means the provider consumed the press, for example by closing its ad, so the
        // activity stays open; only false falls through to the default handling.
        if (!mFullScreenAd.onBackPressed()) {
            super.onBackPressed();
        }
    }
}
