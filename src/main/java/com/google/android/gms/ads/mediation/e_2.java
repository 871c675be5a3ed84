/*
 * Subclass of a_2 whose constructor also takes a RequestParams value. It passes the other ten
 * arguments unchanged to the superclass constructor.
 */
package com.google.android.gms.ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import javax.annotation.ParametersAreNonnullByDefault;

import internal.RequestParams;

@ParametersAreNonnullByDefault
public class e_2 extends a_2 {
   public e_2(Context context, String value, Bundle bundle, Bundle extraBundle, boolean enabled, Location location, int firstCode, int secondCode, String firstText, String secondText, RequestParams params) {
      super(context, value, bundle, extraBundle, enabled, location, firstCode, secondCode, firstText, secondText);
   }
}
