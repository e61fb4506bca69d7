// Stand-in for the ads library's interstitial (ad services are not rebuilt): it is never loaded,
// so no ad shows.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public boolean isLoaded() {
        // Always false here; the real ad is true once loaded.
        return false;
    }

    public void show() {
    }
}
