// Stand-in for the Google Mobile Ads SDK's full-screen ad callback; every event is empty by default.
package ads;

public abstract class FullScreenContentCallback {
   public void onAdClicked() {
   }

   public void onAdDismissedFullScreenContent() {
   }

   public void onAdFailedToShowFullScreenContent(AdError adError) {
   }

   public void onAdImpression() {
   }

   public void onAdShowedFullScreenContent() {
   }
}
