// Stand-in for the Play Billing library's SkuDetails: never created, the billing stand-in queries nothing.
package com.android.billingclient.api;

public final class SkuDetails {
}
