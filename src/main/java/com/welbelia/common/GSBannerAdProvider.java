package com.welbelia.common;

import android.view.View;

/** A banner ad network, driven by the player's activity. */
public abstract class GSBannerAdProvider {
    /**
     * The game wrapper always asks for format 0.
     */
    public abstract View getBanner(int adFormat);

    public abstract void cleanupBanner();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onDestroy();
}
