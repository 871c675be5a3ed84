/*
 * An AdFinishedCallback that ignores the manager passed to it and does nothing when an ad
 * finishes.
 */
package com.brilevel.logo.maker.neonlogomaker.neon.signs.openappad;

public class NoOpAdFinishedCallback implements Neon_logo_Application.AdFinishedCallback {

    public NoOpAdFinishedCallback(Neon_logo_Application.AppOpenAdManager manager) {
    }

    @Override
    public void onAdFinished() {

    }
}
