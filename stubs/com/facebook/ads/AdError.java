/*
 * Plain stand-in for Audience Network's AdError: why an ad failed.
 */
package com.facebook.ads;

public class AdError {
    private final String errorMessage;

    AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
