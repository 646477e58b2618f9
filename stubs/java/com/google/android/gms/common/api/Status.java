// Stand-in for Google Play services' Status: a status code and message.
package com.google.android.gms.common.api;

public final class Status {
    public final int g;
    public final String h;

    public Status(int statusCode, String statusMessage) {
        this.g = statusCode;
        this.h = statusMessage;
    }
}
