/*
 * Checks the main menu's buttons. create and saved open the background picker and the saved list
 * once both storage permissions are granted, and otherwise request both under code 11; rateus and
 * moreapp open the store page for the app's own package, falling back to the web page when only
 * that can be resolved.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets a freshly set-up activity.
     */
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ShadowActivity shadow = shadowOf(activity);

    @Test
    public void createAndSavedOpenTheirScreensWithStoragePermission() {
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        activity.create(null);
        assertEquals(Bg_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.saved(null);
        assertEquals(Saved_Activity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // With the grants in place, no permission request is made.
        assertNull(shadow.getLastRequestedPermission());
    }

    @Test
    public void withoutPermissionTheyRequestBothStoragePermissionsUnderCode11() {
        String[] storage = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        activity.create(null);
        // The request is recorded both as the last requested permission and as a started activity
        // with the request action.
        assertEquals(11, shadow.getLastRequestedPermission().requestCode);
        assertArrayEquals(storage, shadow.getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // A second, fresh activity checks saved, so the first activity's request does not mix in.
        MainActivity other = Robolectric.buildActivity(MainActivity.class).setup().get();
        other.saved(null);
        assertArrayEquals(storage, shadowOf(other).getLastRequestedPermission().requestedPermissions);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(other).getNextStartedActivity().getAction());
    }

    @Test
    public void moreappAndRateusOpenTheStore() {
        // Both buttons target the same store URI for the app's own package.
        String market = "market://details?id=" + activity.getPackageName();
        activity.rateus(null);
        assertEquals(Uri.parse(market), shadow.getNextStartedActivity().getData());
        activity.moreapp(null);
        assertEquals(Uri.parse(market), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void moreappAndRateusFallBackToTheWebStore() {
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(web, new ResolveInfo());
        // With activity checking on, starting an intent that nothing resolves throws, so the store
        // URI fails and the buttons must fall back to the registered web intent.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.moreapp(null);
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
        activity.rateus(null);
        assertEquals(web.getData(), shadow.getNextStartedActivity().getData());
    }
}
