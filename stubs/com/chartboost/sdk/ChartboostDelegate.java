// Stand-in for the Chartboost SDK's delegate: the interstitial events Chartboost reports.
package com.chartboost.sdk;

import com.chartboost.sdk.Model.CBError;

public abstract class ChartboostDelegate {
    public void didDisplayInterstitial(String location) {}

    public void didFailToLoadInterstitial(String location, CBError.CBImpressionError error) {}

    public void didDismissInterstitial(String location) {}
}
