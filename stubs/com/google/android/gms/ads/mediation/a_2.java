// Stand-in for the Google Mobile Ads SDK's mediation ad configuration.
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

public class a_2 {
   public a_2(Context context, String value, Bundle bundle, Bundle extraBundle, boolean enabled, Location location, int firstCode, int secondCode, String firstText, String secondText) {
   }
}
