// Stand-in for the Audience Network SDK, whose served build loads its code from a dex file that no
// JVM can run. It lets the app's ad code run; no ad is ever requested or filled.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
