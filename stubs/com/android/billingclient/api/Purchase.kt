// Stand-in for Play Billing's Purchase and PurchaseHistoryRecord, plus BillingStore, the holder of
// the purchases and history the stand-in client reports. Only tests fill BillingStore (main code
// never touches it); empty, the service answers unpaid.
package com.android.billingclient.api

class Purchase @JvmOverloads constructor(
    val sku: String,
    val purchaseToken: String,
    val purchaseTime: Long,
    val purchaseState: Int = PurchaseState.PURCHASED,
    val isAcknowledged: Boolean = true
) {
    object PurchaseState {
        const val PURCHASED = 1
        const val PENDING = 2
    }

    class PurchasesResult(val billingResult: BillingResult, val purchasesList: List<Purchase>)
}

class PurchaseHistoryRecord(val sku: String, val purchaseToken: String, val purchaseTime: Long)

object BillingStore {
    /** Active purchases, as queryPurchases reports them. */
    @JvmField
    val purchases: MutableList<Purchase> = ArrayList()

    /** Past purchases, as queryPurchaseHistory reports them. */
    @JvmField
    val history: MutableList<PurchaseHistoryRecord> = ArrayList()
}
