// Stand-in for the AdMob SDK's AdView: a plain "Ad" strip that loads when the device is online.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {
    private static final String TAG = "AdView";
    private AdListener mListener;
    private boolean mDestroyed = false;

    public AdView(Context context) {
        super(context);
        setText("Ad");
        setTextColor(Color.DKGRAY);
        setBackgroundColor(Color.LTGRAY);
        setGravity(Gravity.CENTER);
        setOnClickListener(v -> {
            if (!mDestroyed) {
                mListener.onAdOpened();
                mListener.onAdLeftApplication();
            }
        });
    }

    /**
     * Ignored here; the real AdView keeps the unit ID, and its loadAd refuses to run until the
     * unit ID and size are set.
     */
    public void setAdUnitId(String adUnitId) {}

    public void setAdSize(AdSize size) {
        setHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
    }

    public void setAdListener(AdListener listener) {
        mListener = listener;
    }

    /** Answers later on the main looper, never inside this call. */
    public void loadAd(AdRequest request) {
        // Decides by connectivity alone and never contacts an ad server, unlike the real AdView.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mDestroyed) {
                return;
            }
            NetworkInfo network = getContext().getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            if (network == null || !network.isConnected()) {
                mListener.onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
            } else {
                mListener.onAdLoaded();
            }
        });
    }

    public void pause() {
        Log.i(TAG, "pause");
    }

    public void resume() {
        Log.i(TAG, "resume");
    }

    public void destroy() {
        mDestroyed = true;
        Log.i(TAG, "destroy");
    }
}
