/*
 * A single test drives the real launch path: it registers the providers the app needs, builds the
 * splash screen and captures it, then advances main-looper time until the splash starts its next
 * activity. It builds MainActivity from that intent and captures it too. screenshot lets posted
 * work and layout run, draws the decor view into a bitmap, and writes it as a PNG named after the
 * activity's simple class name.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import media.MediaProvider;

/**
 * The start: launches the app in Robolectric as a user would, from the launcher activity through
 * the splash to the main menu, and writes a screenshot of each screen under target/.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Registers androidx's process lifecycle initializer as a provider, which is how
        // ProcessLifecycleOwner gets set up.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.setupContentProvider(MediaProvider.class, "media");
        Activity activity = Robolectric.buildActivity(SplashScreen.class).setup().get();
        screenshot(activity);
        // Seven seconds of virtual time must cover the splash's delay before it starts the next
        // activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Intent next = shadowOf(activity).getNextStartedActivity();
        screenshot(Robolectric.buildActivity(MainActivity.class, next).setup().get());
    }

    static void screenshot(Activity activity) throws Exception {
        // Runs any pending posts and layout first, so the decor view has a real size when it is
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Relative to the working directory; FileOutputStream fails if target does not exist.
        File file = new File("target", "start-" + activity.getClass().getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getName() + " -> " + file);
    }
}
