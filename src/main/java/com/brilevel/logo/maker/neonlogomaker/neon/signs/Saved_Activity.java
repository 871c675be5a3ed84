/*
 * Lists every entry in the app's DCIM subfolder and shows their absolute paths in a three-column
 * grid through SavedAdapter, with this activity set as the adapter's host. When the folder has
 * entries, the "no data" view is hidden and an adaptive banner is built after layout. Otherwise
 * the "no data" view is shown and no banner exists. The activity also initializes the ad SDK and
 * requests an interstitial, keeping it in interstitialAd, or null on failure. Pause, resume and
 * destroy are forwarded to the banner only when it was created.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.lists.SavedAdapter;
import app.ui.lists.SavedAdapter.SavedHost;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;
import ads.LoadAdError;
import app.dialogs.WaitDialog;
import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;
import interstitial.InterstitialAd;
import interstitial.InterstitialAdLoadCallback;
import mobileads.MobileAds;

public class Saved_Activity extends AppCompatActivity implements SavedHost {

    public static final int INITIAL_INDEX = 0;

    /**
     * Paths shown by the grid; onCreate replaces this with a fresh listing and passes it to the
     * adapter.
     */
    public ArrayList<String> savedImages = new ArrayList<>();
    public RecyclerView recyclerView;
    public FrameLayout ad_view_container;
    public TextView nodata;
    public AdView bannerAdView;
    public holders.AdHolder adHolder;
    public File saveDir;
    public InterstitialAd interstitialAd;
    public WaitDialog waitDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_saved);
        ad_view_container = findViewById(R.id.ad_view_container);
        nodata = findViewById(R.id.nodata);
        recyclerView = findViewById(R.id.saved_recyler);


        // Directory holding the saved images
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Both branches build the external storage root, then DCIM, then "Neon Logo Maker",
            // through different platform calls.
            saveDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "/Neon Logo Maker");
        } else {
            saveDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Neon Logo Maker");
        }

        // Any entry counts, including folders and non-image files. A missing or unreadable folder
        // gives an empty list, which selects the "no data" branch.
        ArrayList<String> savedFiles = listImagePaths(saveDir.getAbsolutePath());
        if(savedFiles.size() !=0)
        {
            nodata.setVisibility(View.GONE);
            // Posting runs the banner setup after the container is laid out, so getWidth usually
            // returns its real width.
            ad_view_container.post(new Runnable()
            {
                @Override
                public void run()
                {
                    // The banner is only created when the folder has entries, so bannerAdView can
                    // stay null. The lifecycle methods below check for that.
                    bannerAdView = new AdView(Saved_Activity.this);
                    bannerAdView.setAdUnitId(getString(R.string.banner_ad4));
                    ad_view_container.removeAllViews();
                    ad_view_container.addView(bannerAdView);
                    Display display = getWindowManager().getDefaultDisplay();
                    DisplayMetrics outMetrics = new DisplayMetrics();
                    display.getMetrics(outMetrics);
                    float density = outMetrics.density;
                    float adWidthPixels = ad_view_container.getWidth();
                    // Width is converted from pixels to dp, falling back to the screen width when
                    // the container still measures 0. Example: 1080 px at density 2.75 gives 392
                    // dp.
                    AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Saved_Activity.this,
                            (int) ((adWidthPixels == 0 ? outMetrics.widthPixels : adWidthPixels) / density));
                    bannerAdView.setAdSize(adSize);
                    AdRequest bannerRequest = new AdRequest(new AdRequest.Builder());
                    bannerAdView.loadAd(bannerRequest);
                }
            });
        }
        else
        {
            nodata.setVisibility(View.VISIBLE);
        }

        // A second listing is read for the adapter; the empty check above used the first one.
        savedImages = Saved_Activity.listImagePaths(saveDir.getAbsolutePath());

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        SavedAdapter adapter = new SavedAdapter(this, savedImages);
        adapter.host = this;
        recyclerView.setAdapter(adapter);

        MobileAds.initialize(this, new OnInitializationCompleteListener()
        {
            @Override
            public void onInitializationComplete(InitializationStatus status)
            {

            }
        });
        AdRequest adRequest = new AdRequest(new AdRequest.Builder());
        // The interstitial arrives asynchronously, so the field is null until onAdLoaded runs and
        // again after a failure.
        InterstitialAd.load(this, getString(R.string.intestial_ad_savedlist), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(Object ad) {
                interstitialAd = (InterstitialAd) ad;
            }
        });
    }

    /**
     * Returns the absolute path of each entry listFiles reports, unfiltered and in its unspecified
     * order. listFiles returns null for a path that is not a directory or cannot be read, so that
     * case yields an empty list rather than an exception.
     */
    public static ArrayList<String> listImagePaths(String directoryPath) {
        ArrayList<String> imagePaths = new ArrayList<>();
        File directory = new File(directoryPath);
        // Get all files in the directory
        File[] files = directory.listFiles();
        if (files != null) {
            for (int i = 0; i < files.length; i++) {
                imagePaths.add(files[i].getAbsolutePath());
            }
        }
        return imagePaths;

    }

    @Override
    public void onDestroy() {
        if (bannerAdView != null) {
            bannerAdView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {

        if (bannerAdView != null) {
            bannerAdView.pause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The banner resumes after super.onResume, mirroring onPause, which pauses it before
        // super.onPause.
        super.onResume();
        if (bannerAdView != null) {
            bannerAdView.resume();
        }
    }
}
