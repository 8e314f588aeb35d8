/*
 * Each test sets the device id and network country on the shadowed TelephonyManager, and sometimes
 * the default locale, before starting ReverseRun. It then inspects the banner view the activity
 * placed over its content. The static calls showBanner and rate take effect only after the main
 * looper is drained. The lifecycle test checks that the Scoreloop observer and the banner follow
 * pause and resume, and that application termination drops the Scoreloop manager.
 */
package com.tellaro.reverserun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.scoreloop.client.android.ui.ScoreloopManagerSingleton;

import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app as Android does, and drives the banner, rate and lifecycle as the native game and
 * Android call them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReverseRunTest {

    /**
     * A non-zero fifteen-digit id, so the choice of banner moves on to the network and locale
     * checks.
     */
    private static final String DEVICE_ID = "356938035643809";

    /**
     * Captured when JUnit creates the instance for each test, before bannerFor changes the
     * JVM-wide default.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    /**
     * Values are set before setup(), so they are already in place when the activity's lifecycle
     * reads them.
     */
    private static ActivityController<ReverseRun> build(String deviceId, String networkCountry) {
        ActivityController<ReverseRun> controller = Robolectric.buildActivity(ReverseRun.class);
        TelephonyManager tm = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(tm).setDeviceId(deviceId);
        shadowOf(tm).setNetworkCountryIso(networkCountry);
        return controller;
    }

    /**
     * Child 0 of the content frame is where the tests expect the banner. Its FrameLayout params
     * carry the gravity checked at 205.
     */
    private static View banner(ReverseRun activity) {
        return ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startChoosesBannerLaysItOverContentAndSubmitsLocalScores() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof RRApplication);
        // Held locally before any activity exists. Starting the activity then submits it, leaving
        // one submitted score and no local ones.
        RRGameCenter.get().reportGameEnd(0, 10, true);

        ReverseRun activity = build(DEVICE_ID, "us").setup().get();

        View banner = banner(activity);
        // AdView here is the AdMob class, chosen for this id with network "us".
        assertTrue(banner instanceof AdView);
        assertEquals(Gravity.CENTER | Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertTrue(((AdView) banner).getAdRequest() != null);
        assertEquals(1, ScoreloopManagerSingleton.get().getSubmittedScores().size());
        assertTrue(ScoreloopManagerSingleton.get().getLocalScores().isEmpty());
    }

    /**
     * Changes the JVM-wide default locale; restoreLocale puts it back after each test.
     */
    private static Class<?> bannerFor(String deviceId, String networkCountry, Locale locale) {
        Locale.setDefault(locale);
        return build(deviceId, networkCountry).setup().get().bannerAd.getClass();
    }

    @Test
    public void bannerFollowsDeviceIdThenNetworkThenLocaleCountry() {
        // Without a usable id (null or all zeros), Baidu is chosen whatever the network says.
        assertEquals(RRBaiduBannerAd.class, bannerFor(null, "us", Locale.US));
        assertEquals(RRBaiduBannerAd.class, bannerFor("000000000000000", "us", Locale.US));
        // With an id, a non-empty network country decides: "cn" gives Baidu, and "US" gives AdMob
        // even under a China locale.
        assertEquals(RRBaiduBannerAd.class, bannerFor(DEVICE_ID, "cn", Locale.US));
        assertEquals(RRAdmobBannerAd.class, bannerFor(DEVICE_ID, "US", Locale.CHINA));
        // An empty network country falls back to the locale's country. China gives Baidu, US gives
        // AdMob, and ROOT's empty country gives Baidu.
        assertEquals(RRBaiduBannerAd.class, bannerFor(DEVICE_ID, "", Locale.CHINA));
        assertEquals(RRAdmobBannerAd.class, bannerFor(DEVICE_ID, "", Locale.US));
        assertEquals(RRBaiduBannerAd.class, bannerFor(DEVICE_ID, "", Locale.ROOT));
    }

    @Test
    public void showBannerHidesAndShowsTheChosenBanner() {
        // A null id gives the Baidu banner, whose visibility the static calls toggle once the
        // looper runs.
        View banner = banner(build(null, "").setup().get());

        ReverseRun.showBanner(false);
        idle();
        assertEquals(View.GONE, banner.getVisibility());

        ReverseRun.showBanner(true);
        idle();
        assertEquals(View.VISIBLE, banner.getVisibility());
    }

    @Test
    public void rateOpensTheMarketPageAsNewTask() {
        ReverseRun activity = build(null, "").setup().get();

        ReverseRun.rate();
        idle();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.tellaro.reverserun", intent.getDataString());
        // The flag is checked bitwise, so other flags may also be set.
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void lifecycleMovesObserverAndBannerAndTerminateDestroysScoreloop() {
        ActivityController<ReverseRun> controller = build(DEVICE_ID, "us").setup();
        AdView banner = (AdView) banner(controller.get());

        // Pausing clears the observer and pauses the AdMob banner. Resuming registers the
        // RRGameCenter singleton again.
        controller.pause();
        assertNull(ScoreloopManagerSingleton.get().getOnScoreSubmitObserver());
        assertTrue(banner.isPaused());

        controller.resume();
        assertSame(RRGameCenter.get(), ScoreloopManagerSingleton.get().getOnScoreSubmitObserver());
        assertFalse(banner.isPaused());

        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());

        // Terminating the application destroys the Scoreloop manager, so the static get() gives
        // null afterwards.
        RuntimeEnvironment.getApplication().onTerminate();
        assertNull(ScoreloopManagerSingleton.get());
    }
}
