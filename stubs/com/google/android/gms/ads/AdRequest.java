/*
 * Stand-in for the Google Mobile Ads AdRequest: there is no ad network here, so a request carries
 * nothing. Not the real SDK.
 */
package com.google.android.gms.ads;

public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
