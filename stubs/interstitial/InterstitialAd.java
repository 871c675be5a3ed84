// Stand-in for the Google Mobile Ads SDK's interstitial ad (see ads.FullScreenAd).
package interstitial;

import android.content.Context;

import ads.AdRequest;
import ads.FullScreenAd;

public class InterstitialAd extends FullScreenAd {
   public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
      FullScreenAd.load(new InterstitialAd(), loadCallback::onAdLoaded, loadCallback::onAdFailedToLoad);
   }
}
