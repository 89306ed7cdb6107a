/* Stand-in for the Facebook Audience Network SDK, which is not served here: it never has an ad
 * loaded, and each load reports that to the listener. */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        // Reports the error inside loadAd itself, unlike the SDK, which calls the listener only
        // after its ad request returns.
        if (listener != null)
            listener.onError(this, new AdError("No fill"));
    }

    public boolean isAdLoaded() {
        return false;
    }

    public boolean show() {
        return false;
    }
}
