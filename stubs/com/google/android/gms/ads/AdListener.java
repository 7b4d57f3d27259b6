package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's interstitial callbacks, which no registry here serves: each does
 * nothing until overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }
}
