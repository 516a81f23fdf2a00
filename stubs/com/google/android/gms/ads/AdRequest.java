/*
 * Plain stand-in for AdMob's AdRequest and its Builder: a request that carries nothing.
 */
package com.google.android.gms.ads;

public class AdRequest {
    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
