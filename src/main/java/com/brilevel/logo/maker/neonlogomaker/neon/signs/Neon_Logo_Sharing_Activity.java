/*
 * Shows the image whose URI string arrives in the "image" extra and shares that same URI through
 * an ACTION_SEND chooser. A banner is built in the ad container after layout through a posted
 * runnable. The lifecycle overrides pause, resume and destroy that banner once it exists.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import ads.AdRequest;
import ads.AdSize;
import ads.AdView;

public class Neon_Logo_Sharing_Activity extends AppCompatActivity {
    public static final int DEFAULT_POSITION = 0;
    public AdView adView;
    public FrameLayout container;
    /**
     * URI string from the intent, used for both the preview and the shared stream.
     */
    public String path;

    class BannerLoader implements Runnable {
        BannerLoader() {
        }

        @Override
        public void run() {
            Neon_Logo_Sharing_Activity.this.adView = new AdView(Neon_Logo_Sharing_Activity.this);
            Neon_Logo_Sharing_Activity.this.adView.setAdUnitId(Neon_Logo_Sharing_Activity.this.getString(R.string.banner_ad3));
            Neon_Logo_Sharing_Activity.this.container.removeAllViews();
            Neon_Logo_Sharing_Activity.this.container.addView(Neon_Logo_Sharing_Activity.this.adView);
            Display display = Neon_Logo_Sharing_Activity.this.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Same fallback as the other banner: 720 px at density 2.0 gives 360 dp when the
            // container has zero width.
            float widthPixels = ((float) Neon_Logo_Sharing_Activity.this.container.getWidth()) == 0.0f ? (float) outMetrics.widthPixels : (float) Neon_Logo_Sharing_Activity.this.container.getWidth();
            Neon_Logo_Sharing_Activity.this.adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(Neon_Logo_Sharing_Activity.this, (int) (widthPixels / outMetrics.density)));
            Neon_Logo_Sharing_Activity.this.adView.loadAd(new AdRequest(new AdRequest.Builder()));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_neon_logo_sharing);
        this.path = getIntent().getStringExtra("image");
        ((ImageView) findViewById(R.id.saveimage)).setImageURI(Uri.parse(this.path));
        // The container is looked up before posting, because BannerLoader reads it when it runs.
        this.container = (FrameLayout) findViewById(R.id.ad_view_container);
        this.container.post(new BannerLoader());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.adView != null) {
            this.adView.resume();
        }
    }

    @Override
    public void onPause() {
        if (this.adView != null) {
            this.adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        if (this.adView != null) {
            this.adView.destroy();
        }
        super.onDestroy();
    }

    public void shareImage(View view) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        // Sends the same URI that is previewed, so the shared file is the one on screen.
        intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(this.path));
        // The wildcard type lets any app that accepts images appear in the chooser.
        intent.setType("image/*");
        // createChooser makes the picker appear on every share, titled "Share Image".
        startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
