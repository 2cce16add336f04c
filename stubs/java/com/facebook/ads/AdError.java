// Stand-in for the Audience Network SDK, whose served build loads its code from a dex file that no
// JVM can run. It lets the app's ad code run; no ad is ever requested or filled.
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
