/*
 * Runs PackageQuery against the app's own package in a simulated framework: its package, app info
 * and label resolve, an unknown name throws NameNotFoundException, and the app's own call is not
 * from an instant app.
 */
package app.packages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.Context;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageQueryTest {
    Context context = RuntimeEnvironment.getApplication();
    PackageQuery query = new PackageQuery(context);
    String own = context.getPackageName();

    @Test
    public void itAnswersForTheAppsOwnPackageAndRefusesAnUnknownOne() throws Exception {
        assertEquals(own, query.getPackageInfo(own, 0).packageName);
        assertEquals(own, query.getAppInfo(own, 0).packageName);
        assertEquals("Neon Logo Maker", query.getAppLabel(own).toString());
        // A missing package is reported by the exception, not by a null result.
        assertThrows(PackageManager.NameNotFoundException.class, () -> query.getPackageInfo("no.such.app", 0));
    }

    @Test
    public void theAppsOwnCallIsNotAnInstantApp() {
        assertFalse(query.isInstantAppCaller());
    }
}
