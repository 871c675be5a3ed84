package app.support;

import android.content.Intent;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Neon_Logo_Sharing_Activity;
import com.brilevel.logo.maker.neonlogomaker.neon.signs.Saved_Activity;

import ads.AdError;
import ads.FullScreenContentCallback;

/**
 * Opens the tapped saved image in the sharing screen once its interstitial is closed.
 */
public class SavedItemAdCallback extends FullScreenContentCallback {
   public final Saved_Activity activity;
   public final int position;

   public SavedItemAdCallback(Saved_Activity activity, int position) {
      this.activity = activity;
      this.position = position;
   }

   @Override
   public void onAdShowedFullScreenContent() {
      activity.waitDialog.dismiss();
   }

   @Override
   public void onAdDismissedFullScreenContent() {
      // Each loaded ad is shown once; later taps open the sharing screen straight away.
      activity.interstitialAd = null;
      activity.startActivity(new Intent(activity, Neon_Logo_Sharing_Activity.class).putExtra("image", activity.savedImages.get(position)));
   }

   @Override
   public void onAdFailedToShowFullScreenContent(AdError adError) {
      // The tap still opens the sharing screen.
      activity.waitDialog.dismiss();
      onAdDismissedFullScreenContent();
   }
}
