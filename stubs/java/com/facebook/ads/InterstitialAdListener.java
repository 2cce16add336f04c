// Stand-in for the Audience Network SDK, whose served build loads its code from a dex file that no
// JVM can run. It lets the app's ad code run; no ad is ever requested or filled.
package com.facebook.ads;

public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
