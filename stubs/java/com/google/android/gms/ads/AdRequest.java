// Stand-in for the Google Mobile Ads SDK, which is not served here in a form this host can run.
// It lets the app's ad code run; no ad is ever requested or filled.
package com.google.android.gms.ads;

public final class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
