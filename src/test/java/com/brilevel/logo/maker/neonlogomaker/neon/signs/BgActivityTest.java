/*
 * Checks the background picker: it lists three backgrounds in a three-column grid with a banner
 * first in its container, and a tap opens the editor with the tapped position as the "pos" extra.
 * With an interstitial loaded, the tap first shows WaitDialog, and the ad and the editor follow
 * once the delay passes.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.idle;
import static com.brilevel.logo.maker.neonlogomaker.neon.signs.Ui.tapItem;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.GridLayoutManager;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ads.AdView;
import app.dialogs.WaitDialog;
import mobileads.MobileAds;

@RunWith(RobolectricTestRunner.class)
public class BgActivityTest {
    @After
    public void noFill() {
        MobileAds.fillForTest = false;
    }

    /**
     * The -1 default makes a missing "pos" extra fail the check instead of passing as 0.
     */
    static void assertOpensEditorAt(Intent intent, int pos) {
        assertEquals(Neon_Functional_Activity.class.getName(), intent.getComponent().getClassName());
        assertEquals(pos, intent.getIntExtra("pos", -1));
    }

    @Test
    public void theGridListsTheBackgroundsAndATapOpensTheEditor() {
        Bg_Activity bg = Robolectric.buildActivity(Bg_Activity.class).setup().get();
        idle();
        assertEquals(3, bg.recyclerView.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) bg.recyclerView.getLayoutManager()).getSpanCount());
        assertTrue(bg.container.getChildAt(0) instanceof AdView);
        tapItem(bg.recyclerView, 2);
        assertOpensEditorAt(shadowOf(bg).getNextStartedActivity(), 2);
    }

    @Test
    public void withAnAdLoadedATapShowsItBeforeTheEditor() {
        MobileAds.fillForTest = true;
        Bg_Activity bg = Robolectric.buildActivity(Bg_Activity.class).setup().get();
        tapItem(bg.recyclerView, 1);
        assertTrue(ShadowDialog.getLatestDialog() instanceof WaitDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Nothing starts while the wait dialog shows.
        assertNull(shadowOf(bg).getNextStartedActivity());

        // After 1500 ms the dialog is gone, the editor is open at the tapped position and the
        // interstitial reference is null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertOpensEditorAt(shadowOf(bg).getNextStartedActivity(), 1);
        assertNull(bg.interstitialAd);
    }
}
