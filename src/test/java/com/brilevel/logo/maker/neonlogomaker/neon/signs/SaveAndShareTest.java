/*
 * Exercises the save-and-share path under Robolectric: the editor puts a logo on its card, Save
 * writes a PNG through the registered media provider stub into a DCIM subfolder, the saved list
 * shows that file, and the sharing screen sends it through a chooser. The static
 * MobileAds.fillForTest flag decides the ad branch. When it is off, every full-screen load fails
 * and each step goes straight on. When it is on, a loaded interstitial is shown first, under a
 * WaitDialog, and the next step waits for its dismissal or its failure to show. Each test expects
 * the folder to start absent.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.idle;
import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import ads.AdError;
import ads.FullScreenAd;
import ads.FullScreenContentCallback;
import app.dialogs.WaitDialog;
import media.MediaProvider;
import mobileads.MobileAds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveAndShareTest {
    /**
     * The folder the media stub creates for a DCIM-relative path; listFiles gives null while it
     * does not exist.
     */
    File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Neon Logo Maker");

    @Before
    public void mediaProvider() {
        Robolectric.setupContentProvider(MediaProvider.class, "media");
    }

    @After
    public void noFill() {
        // The flag is static, so a test that turns it on would otherwise make loads in later tests
        // return ads.
        MobileAds.fillForTest = false;
    }

    /**
     * Runs the editor through its full lifecycle, then taps the first main list item, which
     * tapItem surrounds with main-looper idling.
     */
    Neon_Functional_Activity editorWithALogo() {
        Neon_Functional_Activity editor = Robolectric.buildActivity(Neon_Functional_Activity.class).setup().get();
        tapItem(editor.mainRecycler, 0);
        return editor;
    }

    /**
     * Consumes one recorded start, so calls must follow the order of the starts; if nothing was
     * started, getComponent on null throws a NullPointerException rather than failing an
     * assertion.
     */
    static Intent next(android.app.Activity activity, Class<?> expected) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aSavedLogoIsAPngInTheSavedListAndOpensAndSharesFromThere() throws Exception {
        Neon_Functional_Activity editor = editorWithALogo();
        // With no ad loaded, Save writes the file and starts the sharing screen before it returns,
        // with no idling needed.
        editor.Save(null);
        // The editor passes the content URI returned by the media insert, while the saved list,
        // checked further down, passes a plain file path.
        String image = next(editor, Neon_Logo_Sharing_Activity.class).getStringExtra("image");
        assertTrue(image.startsWith("content://media/"));
        File[] files = folder.listFiles();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().endsWith(".png"));
        Bitmap png = BitmapFactory.decodeFile(files[0].getPath());
        // The width matches the on-screen card, and the two fixed pixel colors, one near the
        // corner and one at the center, show the image holds the drawn card rather than a blank
        // bitmap.
        assertEquals(editor.mainCard.getWidth(), png.getWidth());
        assertEquals(Color.rgb(13, 27, 94), png.getPixel(20, 20));
        assertEquals(Color.rgb(255, 45, 149), png.getPixel(png.getWidth() / 2, png.getHeight() / 2));
        // This read goes through the stub's openFile by the URI's id, so it proves the URI
        // resolves to the same file.
        try (InputStream in = editor.getContentResolver().openInputStream(Uri.parse(image))) {
            assertEquals(png.getWidth(), BitmapFactory.decodeStream(in).getWidth());
        }

        Saved_Activity saved = Robolectric.buildActivity(Saved_Activity.class).setup().get();
        assertEquals(View.GONE, saved.nodata.getVisibility());
        assertEquals(1, saved.recyclerView.getAdapter().getItemCount());
        // Lets the banner setup run; the banner view exists here only because the list is not
        // empty, in contrast with the empty-list test.
        idle();
        assertNotNull(saved.bannerAdView);
        tapItem(saved.recyclerView, 0);
        Intent share = next(saved, Neon_Logo_Sharing_Activity.class);
        assertEquals(files[0].getAbsolutePath(), share.getStringExtra("image"));

        // Built from the intent the saved list produced, so the sharing screen loads the image
        // from that path.
        Neon_Logo_Sharing_Activity sharing = Robolectric.buildActivity(Neon_Logo_Sharing_Activity.class, share).setup().get();
        assertNotNull(((ImageView) sharing.findViewById(R.id.saveimage)).getDrawable());
        sharing.shareImage(null);
        Intent chooser = shadowOf(sharing).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(Uri.parse(files[0].getAbsolutePath()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void withAnAdLoadedSaveWaitsForItsDismissal() throws Exception {
        // Turned on before the editor exists, so the interstitial load that answers during setup
        // delivers an ad.
        MobileAds.fillForTest = true;
        Neon_Functional_Activity editor = editorWithALogo();
        editor.Save(null);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        // Save has only shown the dialog; nothing is written yet, so the folder still does not
        // exist.
        assertNull(folder.listFiles());
        // The stub's show reports shown and then dismissed at once, and that dismissal writes the
        // file, hides the dialog, starts sharing and clears interstitialAd.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, folder.listFiles().length);
        next(editor, Neon_Logo_Sharing_Activity.class);
        assertNull(editor.interstitialAd);
    }

    @Test
    public void anAdThatFailsToShowStillSavesAndStillOpensTheSavedImage() throws Exception {
        MobileAds.fillForTest = true;
        Neon_Functional_Activity editor = editorWithALogo();
        editor.Save(null);
        // Drives the failure path instead of a dismissal; the file and the sharing start must
        // still follow.
        failToShow(editor.interstitialAd);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, folder.listFiles().length);
        next(editor, Neon_Logo_Sharing_Activity.class);

        Saved_Activity saved = Robolectric.buildActivity(Saved_Activity.class).setup().get();
        tapItem(saved.recyclerView, 0);
        failToShow(saved.interstitialAd);
        assertFalse(saved.waitDialog.isShowing());
        assertEquals(saved.savedImages.get(0), next(saved, Neon_Logo_Sharing_Activity.class).getStringExtra("image"));
    }

    // The ad's show runs and shows nothing, then the ad reports that it failed.
    static void failToShow(FullScreenAd ad) {
        // With the callback detached, the stub's show does nothing, so only the failure call made
        // after the idle advances the app.
        FullScreenContentCallback callback = ad.callback;
        ad.callback = null;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        callback.onAdFailedToShowFullScreenContent(new AdError("Not shown."));
    }

    @Test
    public void anEmptySavedListShowsNodataAndNoBanner() {
        Saved_Activity saved = Robolectric.buildActivity(Saved_Activity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, saved.nodata.getVisibility());
        assertEquals(0, saved.recyclerView.getAdapter().getItemCount());
        // An empty list leaves nodata visible and creates no banner at all.
        assertNull(saved.bannerAdView);
    }

    @Test
    public void withAnAdLoadedASavedTapShowsItBeforeSharing() throws Exception {
        Neon_Functional_Activity editor = editorWithALogo();
        editor.Save(null);
        next(editor, Neon_Logo_Sharing_Activity.class);
        // Turned on only after the editor's save, so the editor saves without an ad and only the
        // saved list's load gets one.
        MobileAds.fillForTest = true;
        Saved_Activity saved = Robolectric.buildActivity(Saved_Activity.class).setup().get();
        tapItem(saved.recyclerView, 0);
        assertTrue(saved.waitDialog.isShowing());
        // While the ad is pending, the tap starts nothing.
        assertNull(shadowOf(saved).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(saved.waitDialog.isShowing());
        assertEquals(saved.savedImages.get(0), next(saved, Neon_Logo_Sharing_Activity.class).getStringExtra("image"));
        assertNull(saved.interstitialAd);
    }
}
