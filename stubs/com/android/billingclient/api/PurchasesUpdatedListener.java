// Stand-in for Play Billing's PurchasesUpdatedListener (Java, so Kotlin overrides may take
// nullable parameters, as with the real library).
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
