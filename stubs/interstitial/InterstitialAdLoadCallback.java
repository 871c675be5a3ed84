// Stand-in for the Google Mobile Ads SDK's interstitial load callback.
package interstitial;

import ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
   public void onAdFailedToLoad(LoadAdError loadAdError) {
   }

   public void onAdLoaded(Object ad) {
   }
}
