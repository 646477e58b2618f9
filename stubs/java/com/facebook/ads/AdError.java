// Stand-in for Facebook Audience Network's AdError.
package com.facebook.ads;

public final class AdError {
    public final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }
}
