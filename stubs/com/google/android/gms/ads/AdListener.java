// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callbacks of an ad.
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread once the ad has loaded; does nothing unless overridden. */
    public void onAdLoaded() {
    }
}
