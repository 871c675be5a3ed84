// Stand-in for the Google Mobile Ads SDK entry point; ads are not rebuilt here.
package mobileads;

import android.content.Context;

import initialization.InitializationStatus;
import initialization.OnInitializationCompleteListener;

public class MobileAds {
   /**
    * Off: every full-screen load answers no fill. Only a test's own call turns it on, so that loads
    * succeed with an ad object.
    */
   public static boolean fillForTest;

   public static void initialize(Context context, OnInitializationCompleteListener listener) {
      listener.onInitializationComplete(new InitializationStatus());
   }
}
