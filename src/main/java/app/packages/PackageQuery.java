/*
 * Wraps PackageManager lookups for a stored Context and decides whether the current binder caller
 * is an instant app. Lookups of unknown packages throw NameNotFoundException back to the caller.
 */
package app.packages;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Process;

import app.platform.ApiLevel;

public class PackageQuery {
   public final Context context;

   public PackageQuery(Context context) {
      this.context = context;
   }

   public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return context.getPackageManager().getPackageInfo(packageName, flags);
   }

   public ApplicationInfo getAppInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
      return context.getPackageManager().getApplicationInfo(packageName, flags);
   }

   public CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
      return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
   }

   public boolean isInstantAppCaller() {
      // A call coming from this process's own uid is checked through InstantAppCheck rather than
      // by package name.
      if (Binder.getCallingUid() == Process.myUid()) {
         return InstantAppCheck.isInstantApp(context);
      }
      if (ApiLevel.supportsInstantApps()) {
         // getNameForUid gives null for an unknown uid, and that falls through to false; so does
         // any API level without instant app support.
         String packages = context.getPackageManager().getNameForUid(Binder.getCallingUid());
         if (packages != null) {
            return context.getPackageManager().isInstantApp(packages);
         }
      }
      return false;
   }
}
