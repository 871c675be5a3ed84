// Stand-in for the Google Mobile Ads SDK's app-open ad (see ads.FullScreenAd).
package appopen;

import android.content.Context;

import ads.AdRequest;
import ads.FullScreenAd;
import ads.LoadAdError;

public class AppOpenAd extends FullScreenAd {
   public static void load(Context context, String adUnitId, AdRequest request, int orientation, AppOpenAdLoadCallback loadCallback) {
      // Unlike the SDK's load, this ignores the unit id, request and orientation.
      FullScreenAd.load(new AppOpenAd(), loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad);
   }

   public abstract static class AppOpenAdLoadCallback {
      public void onAdFailedToLoad(LoadAdError loadAdError) {
      }

      public void onAdLoaded(Object ad) {
      }
   }
}
