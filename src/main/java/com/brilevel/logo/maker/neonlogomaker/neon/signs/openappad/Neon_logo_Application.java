package com.brilevel.logo.maker.neonlogomaker.neon.signs.openappad;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

import ads.AdError;
import ads.AdRequest;
import ads.FullScreenContentCallback;
import appopen.AppOpenAd;
import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;
import mobileads.MobileAds;

public class Neon_logo_Application extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    // A loaded app open ad is shown only within four hours of loading.
    private static final long FOUR_HOURS_IN_MILLISECONDS = 1000 * 60 * 60 * 4;

    private static final String LOG_TAG = "AppOpenAdManager";


    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    /**
     * Interface definition for a callback to be invoked when an app open ad is complete.
     */
    public interface AdFinishedCallback {
        /**
         * Call when the ad is finished.
         */
        void onAdFinished();
    }

    /**
     * Inner class that loads and shows app open ads.
     */
    public class AppOpenAdManager {

        /**
         * This is cleared by AppOpenAdLoadListener on success and on failure, so only one load
         * runs at a time.
         */
        public boolean isLoading = false;
        public boolean isShowingAd = false;

        public AppOpenAd appOpenAd = null;
        public long loadTime = 0;

        /**
         * Constructor.
         */
        public AppOpenAdManager() {
        }


        /**
         * Shows the ad if one isn't already showing.
         */
        public final void showAdIfAvailable(final Activity activity, final AdFinishedCallback callback) {
            // If the app open ad is already showing, do not show the ad again.
            if (isShowingAd) {
                Log.d(LOG_TAG, "The app open ad is already showing.");
                callback.onAdFinished();
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d(LOG_TAG, "The app open ad is not ready yet.");
                // The caller goes on at once and never waits for the load started below.
                callback.onAdFinished();
                // Request an ad unless one is already loading or available.
                if (!isLoading && !isAdAvailable()) {
                    isLoading = true;
                    AdRequest request = new AdRequest(new AdRequest.Builder());
                    AppOpenAd.load(
                            activity,
                            "r2sDChu",
                            request,
                            1,
                            new AppOpenAdLoadListener(this));
                }
                return;
            }

            Log.d(LOG_TAG, "Will show ad.");
            // Both dismiss and failure clear appOpenAd, so each loaded ad is shown at most once. A
            // new one is only requested on a later call that finds none.
            appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;

                    callback.onAdFinished();
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    // Called when fullscreen content failed to show.
                    // Set the reference to null so isAdAvailable() returns false.
                    appOpenAd = null;
                    isShowingAd = false;

                    callback.onAdFinished();
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // Called when fullscreen content is shown.
                }
            });
            // This is set before showing so that onActivityStarted leaves currentActivity
            // unchanged while the ad's own screen starts.
            isShowingAd = true;
            appOpenAd.show(activity);
        }

        /**
         * Check if ad exists and was loaded less than four hours ago.
         */
        public final boolean isAdAvailable() {
            // An ad older than four hours counts as unavailable but keeps its reference until a
            // new load replaces it.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < FOUR_HOURS_IN_MILLISECONDS;
        }
    }

    /**
     * Constructor
     */
    public Neon_logo_Application() {
    }

    @Override
    public void onCreate() {
        super.onCreate();

        registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });


        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        appOpenAdManager = new AppOpenAdManager();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Updating the currentActivity only when an ad is not showing.
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    /**
     * It uses whatever activity onActivityStarted recorded last. The no-op callback means nothing
     * follows dismissal.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        appOpenAdManager.showAdIfAvailable(currentActivity, new NoOpAdFinishedCallback(appOpenAdManager));
    }
}
