// Stand-in for Play Billing's BillingClientStateListener (Java, so Kotlin overrides may take
// nullable parameters, as with the real library).
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
