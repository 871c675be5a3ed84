// Stand-in for outside code that MainActivity calls first; it does nothing here.
package com.supermods.aditya;

import android.app.Activity;

public class StubLoaded {
   public static void aditya(Activity activity) {
   }
}
