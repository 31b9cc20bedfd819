/*
 * Tests that the app-open ad shows each time the app returns from the background, and that a
 * failed show leads to a new ad being fetched. The ad is built on the application after the
 * startup provider has started the process lifecycle, and then the game activity is set up.
 * backgroundAndBack stops and restarts that activity, which moves the process to the background
 * and back. Shows are counted from the queued analytics, and setting admob.failShows to a unit id
 * makes shows of that unit fail.
 */
package com.appsflyer.ad.ctrl.admob;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ralsatra.GameActivity;

/**
 * The app-open ad on the process lifecycle. Its unit id is read from the SDK keys map under a hidden
 * key, so the ad is built here with one, as AdmobAppOpenAdManager.initialize builds it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppOpenAdTest {
    private ActivityController<GameActivity> game;

    @Before
    public void startProcessLifecycle() {
        // Android starts the startup provider (and with it ProcessLifecycleOwner) before the app
        Robolectric.setupContentProvider(InitializationProvider.class);
        new AdmobAppOpenAd((Application) RuntimeEnvironment.getApplication(), "open-unit");
        game = Robolectric.buildActivity(GameActivity.class).setup();
    }

    private void backgroundAndBack() {
        game.pause().stop();
        // ProcessLifecycleOwner reports the stop only after a delay, so the clock moves a full
        // second before the restart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        game.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app-open shows logged so far: each logs the ad event and its ad-revenue event. */
    private static long shows() throws Exception {
        // Each show writes two lines, so the count is halved: four lines naming the unit mean two
        // shows.
        return rallaZo.AnalyticsTest.pending().lines().filter(event -> event.contains("open-unit")).count() / 2;
    }

    @Test
    public void theAdShowsWhenTheAppComesBackAndAFailedShowFetchesANewOne() throws Exception {
        assertEquals(0, shows());
        backgroundAndBack();
        assertEquals(1, shows());

        System.setProperty("admob.failShows", "open-unit");
        backgroundAndBack();
        // The failed show logs nothing, so the count stays at one.
        assertEquals(1, shows());

        System.clearProperty("admob.failShows");
        backgroundAndBack();
        // A new ad was fetched after the failure, so the next return shows again.
        assertEquals(2, shows());
    }
}
