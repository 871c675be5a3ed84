package app.dialogs;

import android.app.Activity;
import android.app.Dialog;

import com.brilevel.logo.maker.neonlogomaker.neon.signs.R;

/**
 * Shown while an interstitial ad is on its way.
 */
public class WaitDialog extends Dialog {
   public WaitDialog(Activity activity) {
      super(activity);
      setContentView(R.layout.wait_dialog);
   }
}
