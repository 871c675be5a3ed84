// Stand-in for the Google Mobile Ads SDK's wrapper that carries video lifecycle callbacks to a
// controller.
package client;

import com.google.android.gms.ads.c_2;

public class VideoLifecycleWrapper {
   public final c_2.a_2 callbacks;

   public VideoLifecycleWrapper(c_2.a_2 callbacks) {
      this.callbacks = callbacks;
   }
}
