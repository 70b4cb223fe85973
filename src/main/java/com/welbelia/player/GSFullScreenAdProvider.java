/*
 * Abstract contract for a full-screen ad network: the activity's lifecycle callbacks, an enabled
 * check, back handling and a request to show an ad.
 */
package com.welbelia.player;

/** A full-screen ad network, driven by GSGameWrapperActivity. */
public abstract class GSFullScreenAdProvider {
    public abstract boolean isEnabled();

    public abstract void onStart();

    public abstract void onPause();

    public abstract void onResume();

    public abstract void onStop();

    public abstract void onDestroy();

    public abstract boolean onBackPressed();

    public abstract void requestAd();
}
