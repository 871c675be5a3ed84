package app.platform;

import android.os.Build;

public class ApiLevel {
   /** Instant apps came with API 26. */
   public static boolean supportsInstantApps() {
      return Build.VERSION.SDK_INT >= 26;
   }
}
