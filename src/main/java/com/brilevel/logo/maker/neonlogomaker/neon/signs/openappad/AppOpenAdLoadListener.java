/*
 * Receives the outcome of an app open ad request and writes it into the shared AppOpenAdManager,
 * clearing isLoading either way so a later request can start.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs.openappad;

import java.util.Date;

import ads.LoadAdError;
import appopen.AppOpenAd;

public class AppOpenAdLoadListener extends AppOpenAd.AppOpenAdLoadCallback {
    public final Neon_logo_Application.AppOpenAdManager manager;

    public AppOpenAdLoadListener(Neon_logo_Application.AppOpenAdManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Loading failed; allow a new request.
        manager.isLoading = false;
    }

    @Override
    public void onAdLoaded(Object ad) {
        manager.appOpenAd = (AppOpenAd) ad;
        manager.isLoading = false;
        // Feeds the four-hour freshness check in isAdAvailable.
        manager.loadTime = (new Date()).getTime();
    }
}
