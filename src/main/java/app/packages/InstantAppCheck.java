package app.packages;

import android.content.Context;

import app.platform.ApiLevel;

public class InstantAppCheck {
   /** Whether this app runs as an instant app; never on an API level without them. */
   public static boolean isInstantApp(Context context) {
      return ApiLevel.supportsInstantApps() && context.getPackageManager().isInstantApp();
   }
}
