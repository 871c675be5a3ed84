/*
 * Drives the splash screen and the application's app-open ad manager on the test's main looper.
 * The splash opens the main menu exactly seven seconds after setup, whether or not an ad is
 * showing, and opens nothing if destroyed first. The manager starts a load on a return to the
 * foreground, runs the caller's callback at once when no ad is ready, shows a loaded ad once, and
 * treats an ad older than four hours as unavailable. MobileAds.fillForTest decides whether loads
 * succeed.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.openappad.Neon_logo_Application;

import java.time.Duration;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import mobileads.MobileAds;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    Neon_logo_Application app = (Neon_logo_Application) RuntimeEnvironment.getApplication();
    Neon_logo_Application.AppOpenAdManager manager = app.appOpenAdManager;
    int finished;

    /**
     * fillForTest is static, so it is reset after each test to keep later tests without fill.
     */
    @After
    public void noFill() {
        MobileAds.fillForTest = false;
    }

    @Test
    public void theSplashOpensTheMainMenuAfterSevenSeconds() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // At 6900 ms nothing has started; the next 100 ms reach the 7000 ms mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6900));
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void whileAnAppOpenAdShowsTheSplashStillOpensTheMainMenu() {
        manager.isShowingAd = true;
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSplashClosedBeforeSevenSecondsOpensNothing() {
        // Destroyed before the delay runs out, the splash must not start the main menu.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7000));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void returningToTheForegroundAsksForAnAppOpenAd() {
        LifecycleRegistry lifecycle = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        assertTrue(manager.isLoading);
        // The owner is one for the whole run: leave it in the background, as it is at a process start.
        lifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }

    @Test
    public void withNoAdTheCallbackRunsAtOnceAndOneLoadFailsQuietly() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // With no ad, each call runs its callback straight away; a load starts and, once the
        // looper idles, fails quietly and leaves no ad.
        manager.showAdIfAvailable(activity, () -> finished++);
        manager.showAdIfAvailable(activity, () -> finished++);
        assertEquals(2, finished);
        assertTrue(manager.isLoading);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(manager.isLoading);
        assertNull(manager.appOpenAd);
    }

    @Test
    public void aLoadedAdIsShownOnceAndTheCallbackRunsOnDismissal() {
        MobileAds.fillForTest = true;
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).get();
        // The first call finds no ad, so its callback runs and a load starts; idling lets the
        // filled load finish.
        manager.showAdIfAvailable(activity, () -> finished++);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isAdAvailable());

        // The second call shows the ad; by the time it returns, the callback has run on dismissal,
        // the ad reference is null and isShowingAd is back to false.
        manager.showAdIfAvailable(activity, () -> finished++);
        assertEquals(2, finished);
        assertNull(manager.appOpenAd);
        assertFalse(manager.isShowingAd);
    }

    @Test
    public void anAdLoadedOverFourHoursAgoIsUnavailable() {
        MobileAds.fillForTest = true;
        manager.showAdIfAvailable(Robolectric.buildActivity(MainActivity.class).get(), () -> finished++);
        shadowOf(Looper.getMainLooper()).idle();
        // 4 × 60 × 60 × 1000 = 14,400,000 ms; a load time one millisecond older than that makes
        // the ad unavailable.
        manager.loadTime = new Date().getTime() - 4 * 60 * 60 * 1000 - 1;
        assertFalse(manager.isAdAvailable());
    }
}
