package app.support;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.Saved_Activity;

/**
 * Posted while the wait dialog shows; it then shows the loaded interstitial.
 */
public class DelayedDialogTask implements Runnable {
   public final Saved_Activity activity;

   public DelayedDialogTask(Saved_Activity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.interstitialAd.show(activity);
   }
}
