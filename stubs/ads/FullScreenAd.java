// Stand-in for the Google Mobile Ads SDK's full-screen ads (interstitial and app-open): a load answers
// no fill, or an ad while MobileAds.fillForTest is on; showing an ad closes it at once.
package ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

import mobileads.MobileAds;

public class FullScreenAd {
   public FullScreenContentCallback callback;

   /** Answers on the main thread, after the caller's own code, as a network load would. */
   public static void load(FullScreenAd ad, Consumer<Object> loaded, Consumer<LoadAdError> failed) {
      new Handler(Looper.getMainLooper()).post(() -> {
         if (MobileAds.fillForTest) {
            loaded.accept(ad);
         } else {
            failed.accept(new LoadAdError("No fill."));
         }
      });
   }

   public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
   }

   public void show(Activity activity) {
      if (callback != null) {
         callback.onAdShowedFullScreenContent();
         callback.onAdDismissedFullScreenContent();
      }
   }
}
