/*
 * Shows a three-column grid of background names listed from the "backgroud" asset folder, and
 * opens Neon_Functional_Activity with the tapped position as the "pos" extra. onCreate wires the
 * adapter, starts ad SDK initialization, loads one interstitial and posts the banner load to the
 * container so it runs after layout. If an interstitial is loaded, a tap shows a wait dialog and
 * shows the ad 1.5 seconds later. The editor then opens when the ad is dismissed or fails to show;
 * with no ad loaded it opens at once. Pause, resume and destroy are passed on to the banner once
 * it exists.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.ui.lists.BackgroundAdapter;

import mobileads.MobileAds;

import ads.AdError;
import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

import app.dialogs.WaitDialog;

import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;

public class Bg_Activity extends Activity implements BackgroundAdapter.BackgroundListener {
    public static final int DEFAULT_POSITION = 0;
    public AdView adView;
    /**
     * Asset names handed to the adapter, which reports taps back by position through
     * onBackgroundClick.
     */
    public ArrayList<String> backgrounds;
    public FrameLayout container;
    /**
     * Null until the load callback delivers an ad, and reset to null on load failure and after
     * dismissal; onBackgroundClick uses it to choose between the ad path and the direct path.
     */
    public InterstitialAd interstitialAd;
    /**
     * Created fresh for each click that takes the ad path, and dismissed once the ad shows or
     * fails to show.
     */
    public WaitDialog progressDialog;
    public RecyclerView recyclerView;

    /**
     * Runs through container.post, so the container has usually been laid out and has a real width
     * by then.
     */
    class BannerLoader implements Runnable {
        BannerLoader() {
        }

        @Override
        public void run() {
            Bg_Activity.this.adView = new AdView(Bg_Activity.this);
            Bg_Activity.this.adView.setAdUnitId(Bg_Activity.this.getString(R.string.banner_ad1));
            // Clearing first leaves the container holding only this banner.
            Bg_Activity.this.container.removeAllViews();
            Bg_Activity.this.container.addView(Bg_Activity.this.adView);
            Display display = Bg_Activity.this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // A width of 0 means the container is not measured yet, so the screen width is used
            // instead. Example: 1080 px at density 2.75 gives (int) 392.7 = 392 dp for the
            // adaptive size.
            float widthPixels = ((float) Bg_Activity.this.container.getWidth()) == 0.0f ? (float) outMetrics.widthPixels : (float) Bg_Activity.this.container.getWidth();
            Bg_Activity.this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Bg_Activity.this, (int) (widthPixels / outMetrics.density)));
            Bg_Activity.this.adView.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    /**
     * The callback does nothing, and the interstitial and banner loads in onCreate do not wait for
     * it.
     */
    class InitializationListener implements OnInitializationCompleteListener {
        InitializationListener() {
        }

        @Override
        public void onInitializationComplete(InitializationStatus initializationStatus) {
        }
    }

    class InterstitialLoadCallback extends InterstitialAdLoadCallback {
        InterstitialLoadCallback() {
        }

        @Override
        public void onAdLoaded(Object ad) {
            // The callback receives an Object, so a cast is needed to store the ad.
            Bg_Activity.this.interstitialAd = (InterstitialAd) ad;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Bg_Activity.this.interstitialAd = null;
        }
    }

    /**
     * Reads interstitialAd when it runs, 1500 ms after posting, not at the moment it is posted.
     */
    class InterstitialShower implements Runnable {
        InterstitialShower() {
        }

        @Override
        public void run() {
            Bg_Activity.this.interstitialAd.show(Bg_Activity.this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_bg);
        this.backgrounds = Neon_Functional_Activity.listAssetFiles(this, "backgroud");
        this.recyclerView = (RecyclerView) findViewById(R.id.bg_recylcer);
        // The second argument sets three columns per row.
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        BackgroundAdapter backgroundAdapter = new BackgroundAdapter(this, this.backgrounds);
        // Registering this activity sends each grid tap to onBackgroundClick.
        backgroundAdapter.listener = this;
        this.recyclerView.setAdapter(backgroundAdapter);
        MobileAds.initialize(this, new InitializationListener());
        InterstitialAd.load(this, getString(R.string.intestial_ad_bg), new AdRequest(new AdRequest.Builder()), new InterstitialLoadCallback());
        this.container = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posting delays the banner setup until the container is attached and measured.
        this.container.post(new BannerLoader());
    }

    @Override
    public void onBackgroundClick(final int i) {
        if (this.interstitialAd != null) {
            this.progressDialog = new WaitDialog(this);
            this.progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.progressDialog.show();
            // The delay gives the wait dialog time to appear before the full-screen ad covers it.
            new Handler().postDelayed(new InterstitialShower(), 1500);
            // The callback is attached before the posted shower runs, so it is already in place
            // when the ad shows.
            this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismissedFullScreenContent() {
                    // Nothing here loads another ad, so after this every later click takes the
                    // direct path.
                    Bg_Activity.this.interstitialAd = null;
                    Bg_Activity.this.startActivity(new Intent(Bg_Activity.this, Neon_Functional_Activity.class).putExtra("pos", i));
                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    Bg_Activity.this.progressDialog.dismiss();
                    // If the ad fails to show, the editor still opens for this click.
                    onAdDismissedFullScreenContent();
                }

                @Override
                public void onAdImpression() {
                }

                @Override
                public void onAdShowedFullScreenContent() {
                    // The ad now covers the screen, so the wait dialog is no longer needed.
                    Bg_Activity.this.progressDialog.dismiss();
                }
            });
            return;
        }
        // No interstitial is loaded, so the editor opens immediately with the tapped position.
        startActivity(new Intent(this, Neon_Functional_Activity.class).putExtra("pos", i));
    }

    @Override
    public void onDestroy() {
        // adView stays null if the posted BannerLoader has not run yet.
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }
}
