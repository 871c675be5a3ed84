// Stand-in for the Google Mobile Ads SDK's banner size.
package ads;

import android.content.Context;

public class AdSize {
   public final int width;

   public AdSize(int width) {
      this.width = width;
   }

   /** An adaptive banner size for the given width in dp. */
   public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
      return new AdSize(width);
   }
}
