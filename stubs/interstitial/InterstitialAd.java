// Stand-in for the Google Mobile Ads SDK's interstitial ad (see ads.FullScreenAd).
package interstitial;

import android.content.Context;

import ads.AdRequest;
import ads.FullScreenAd;
import ads.FullScreenContentCallback;
import ads.LoadAdError;

public class InterstitialAd extends FullScreenAd {
   public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
      FullScreenAd.load(new InterstitialAd(), new Result() {
         @Override
         public void loaded(Object ad) {
            loadCallback.onAdLoaded(ad);
         }

         @Override
         public void failed(LoadAdError error) {
            loadCallback.onAdFailedToLoad(error);
         }
      });
   }

   public void setFullScreenContentCallback(FullScreenContentCallback callback) {
      this.callback = callback;
   }
}
