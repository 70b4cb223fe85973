/*
 * Robolectric tests that launch GSGameWrapperActivity, drive banners, interstitials, back presses
 * and lifecycle steps, then check the views and the log lines written under the GSMetrics, GSAds,
 * AdView and Chartboost tags. Banner answers are posted to the main looper, so tests call idle()
 * before checking them, and goOffline makes the next answer a network failure.
 */
package com.welbelia.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.welbelia.player.admob.AdmobBannerAd;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/** Each ad job, run from the launcher activity as the game and the user drive it. */
@RunWith(RobolectricTestRunner.class)
public class GSGameWrapperActivityTest {
    /**
     * setup() takes the activity through create, start and resume, so each test starts with a
     * resumed activity whose launch banner is already requested.
     */
    private final ActivityController<GSGameWrapperActivity> controller =
            Robolectric.buildActivity(GSGameWrapperActivity.class).setup();
    private final GSGameWrapperActivity activity = controller.get();
    /**
     * The FrameLayout set as content view, which holds the banner as its only child.
     */
    private final ViewGroup game = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);

    /**
     * Only the messages, in the order they were logged under that tag.
     */
    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    /**
     * Runs every task queued on the main looper, including pending banner load answers.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * With no active network, the AdView stub answers its next load with ERROR_CODE_NETWORK_ERROR.
     */
    private void goOffline() {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void launchShowsBanner() {
        idle();
        assertEquals(View.VISIBLE, game.getChildAt(0).getVisibility());
    }

    @Test
    public void bannerShowsOnceLoadedAndRecordsTap() {
        activity.showBanner();
        assertEquals(1, game.getChildCount());
        View banner = game.getChildAt(0);
        // A fresh banner stays GONE until its load answer arrives.
        assertEquals(View.GONE, banner.getVisibility());
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
        banner.performClick();
        // Only one ad_shown is expected even though the launch banner's load was also pending,
        // because showBanner replaced that banner first.
        assertEquals(Arrays.asList("ad_shown admob", "ad_clicked admob"), logs("GSMetrics"));
    }

    @Test
    public void bannerFailsOffline() {
        goOffline();
        activity.showBanner();
        idle();
        assertEquals(Arrays.asList("AdMob ad error: no network connection"), logs("GSAds"));
        assertEquals(Arrays.asList("ad_load_failed admob"), logs("GSMetrics"));
        assertEquals(Arrays.asList("resume", "destroy", "destroy"), logs("AdView"));
    }

    @Test
    public void olderBannerFailureSparesNewerOne() {
        ConnectivityManager network = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo online = network.getActiveNetworkInfo();
        AdmobBannerAd ads = new AdmobBannerAd();
        goOffline();
        ads.getBanner(0);
        // Tasks run in the order posted, so this network restore sits between the two banners'
        // answers: the older banner fails offline, and the newer one must still load online.
        new Handler(Looper.getMainLooper()).post(() -> shadowOf(network).setActiveNetworkInfo(online));
        View newer = ads.getBanner(0);
        idle();
        assertEquals(View.VISIBLE, newer.getVisibility());
    }

    @Test
    public void hiddenBannerIgnoresLateAnswer() {
        goOffline();
        activity.showBanner();
        View banner = game.getChildAt(0);
        // Hiding before idle means the failure answer arrives after the banner has been removed,
        // so no metric should be logged.
        activity.hideBanner();
        idle();
        assertEquals(0, game.getChildCount());
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(Arrays.asList("resume", "destroy", "destroy"), logs("AdView"));
        assertTrue(logs("GSMetrics").isEmpty());
    }

    @Test
    public void interstitialWaitsUntilBack() {
        activity.showFullScreenAd();
        assertTrue(activity.isWaitingForAd());
        assertEquals(Arrays.asList("ad_shown chartboost"), logs("GSMetrics"));
        // The first back closes the interstitial, ends the wait and caches the "Default" location
        // again; the second, with no ad showing, finishes the activity.
        activity.onBackPressed();
        assertFalse(activity.isWaitingForAd());
        assertTrue(logs("Chartboost").contains("cache Default"));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondInterstitialFailsAndEndsWait() {
        activity.showFullScreenAd();
        // The stub refuses a second interstitial while the first is visible, and that failure must
        // clear the waiting flag.
        activity.showFullScreenAd();
        assertEquals(Arrays.asList("Chartboost ad error: ad already showing"), logs("GSAds"));
        assertEquals(Arrays.asList("ad_shown chartboost", "ad_load_failed chartboost"), logs("GSMetrics"));
        assertFalse(activity.isWaitingForAd());
    }

    @Test
    public void lifecycleReachesBothSdks() {
        controller.pause().stop().destroy();
        // Hiding the banner after destroy must add no further AdView log line.
        activity.hideBanner();
        assertEquals(Arrays.asList("onCreate", "onStart", "onResume", "onPause", "onStop", "onDestroy"), logs("Chartboost"));
        assertEquals(Arrays.asList("resume", "pause", "destroy"), logs("AdView"));
    }
}
