/*
 * Stand-in for Google Mobile Ads' ad request: holds its timeout only.
 */
package com.google.android.gms.ads;

/**
 * Only the HTTP timeout is kept. Other options of the SDK's AdRequest.Builder, such as keywords,
 * extras and a content URL, are absent.
 */
public class AdRequest {
    public final int httpTimeoutMillis;

    AdRequest(int httpTimeoutMillis) {
        this.httpTimeoutMillis = httpTimeoutMillis;
    }

    public static class Builder {
        int httpTimeoutMillis;

        public Builder setHttpTimeoutMillis(int millis) {
            httpTimeoutMillis = millis;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(httpTimeoutMillis);
        }
    }
}
