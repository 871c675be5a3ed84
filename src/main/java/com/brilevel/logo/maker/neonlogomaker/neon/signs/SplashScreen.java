/*
 * Shows the spinning progress view for seven seconds, then hands control to the application's app
 * open ad manager and opens MainActivity once the manager reports the ad finished. If the
 * application is not a Neon_logo_Application, MainActivity is opened directly. The delayed task
 * runs on the main looper and is cancelled in onDestroy.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.neonView.Noen_Splash_Prog;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.openappad.Neon_logo_Application;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.openappad.Neon_logo_Application.AdFinishedCallback;

import androidx.appcompat.app.AppCompatActivity;

public class SplashScreen extends AppCompatActivity {
    /**
     * Bound to the main looper, so the delayed task runs on the UI thread alongside the activity's
     * own callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hide the title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Hide the status bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        Noen_Splash_Prog obj = findViewById(R.id.progressBar);

        obj.setVisibility(View.VISIBLE);

        // Fires 7000 ms after creation. The runnable is queued once, so the hand-off happens at
        // most once per splash instance.
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                Application app = getApplication();
                if (app instanceof Neon_logo_Application)
                {
                    Neon_logo_Application neon_logo_application = (Neon_logo_Application) app;
                    // Show the app open ad.
                    AdFinishedCallback callback = new AdFinishedCallback() {
                        @Override
                        public void onAdFinished() {
                            Intent intent = new Intent(SplashScreen.this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the splash from the back stack, so Back does not
                            // return to it.
                            finish();
                        }
                    };
                    // The manager calls onAdFinished at once when an ad is already showing or no
                    // fresh ad is loaded, and otherwise after the ad is dismissed or fails to
                    // show, so every path reaches MainActivity.
                    neon_logo_application.appOpenAdManager.showAdIfAvailable(SplashScreen.this, callback);
                }
                else
                {
                    // The application does not have the expected type
                    Log.e("LOG_TAG", "Failed to cast application to MyApplication.");
                    // Start the next activity even if the cast fails
                    startActivity(new Intent(SplashScreen.this, MainActivity.class));
                    finish();
                }
            }
        }, 7000);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // A splash closed before the 7 s pass opens nothing.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
