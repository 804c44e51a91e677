/*
 * The SDK's AdRequest.Builder also takes keywords and test devices; this builder takes nothing.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK: a request carries nothing, since no ad ever fills.
 */
public class AdRequest {

    /** Error code every load reports: the service had no ad to give. */
    public static final int ERROR_CODE_NO_FILL = 3;

    AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
