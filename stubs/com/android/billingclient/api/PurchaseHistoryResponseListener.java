// Stand-in for Play Billing's PurchaseHistoryResponseListener (Java, so Kotlin overrides may take
// nullable parameters, as with the real library).
package com.android.billingclient.api;

import java.util.List;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, List<PurchaseHistoryRecord> purchaseHistoryRecordList);
}
