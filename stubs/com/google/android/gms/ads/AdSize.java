// Stand-in for the AdMob SDK's AdSize: a banner's height in dp.
package com.google.android.gms.ads;

public class AdSize {
    /**
     * Fixed at 50dp, while a real smart banner's height depends on the screen.
     */
    public static final AdSize SMART_BANNER = new AdSize(50);

    final int heightDp;

    private AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
