// Stand-in for the Google Mobile Ads SDK, which is not served here in a form this host can run.
// It lets the app's ad code run; no ad is ever requested or filled.
package com.google.android.gms.ads;

public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();

    private AdSize() {
    }
}
