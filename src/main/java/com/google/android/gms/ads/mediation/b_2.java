/*
 * Generic callback interface whose single method g receives an AdError; g uses neither type
 * parameter.
 */
package com.google.android.gms.ads.mediation;

import javax.annotation.ParametersAreNonnullByDefault;

import ads.AdError;

@ParametersAreNonnullByDefault
public interface b_2<MediationAdT, MediationAdCallbackT> {
   void g(AdError error);
}
