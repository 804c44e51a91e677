/*
 * The SDK's AdListener also has onAdOpened, onAdClosed and onAdLeftApplication.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK: the callbacks an ad reports; each does nothing unless overridden.
 */
public class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
