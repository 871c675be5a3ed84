// Stand-in for the Google Mobile Ads SDK's app-open ad, under the shortened names its callers use
// (see ads.FullScreenAd).
package q2;

import android.app.Activity;
import android.content.Context;

import ads.AdRequest;
import ads.FullScreenAd;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

public class a_2 extends FullScreenAd {
   /** Loads an app-open ad for the unit and orientation. */
   public static void b(Context context, String adUnitId, AdRequest request, int orientation, a_3 loadCallback) {
      FullScreenAd.load(new a_2(), loadCallback::b, loadCallback::a);
   }

   /** Sets the full-screen content callback. */
   public void c(FullScreenContentCallback callback) {
      this.callback = callback;
   }

   /** Shows the ad. */
   public void d(Activity activity) {
      show(activity);
   }

   /** The app-open load callback: a() failed, b() loaded. */
   public abstract static class a_3 {
      public void a(LoadAdError error) {
      }

      public void b(Object ad) {
      }
   }
}
