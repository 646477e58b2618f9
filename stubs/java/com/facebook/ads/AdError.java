// Stand-in for Facebook Audience Network's AdError (compile-only: no ad loads, so no error is ever reported).
package com.facebook.ads;

public final class AdError {
    public final String getErrorMessage() {
        return null;
    }
}
