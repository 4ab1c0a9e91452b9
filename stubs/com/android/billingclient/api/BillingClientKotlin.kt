// Stand-in for Play Billing's Kotlin extensions (billing-ktx): the suspend queries the app calls,
// answered from the catalogue file and BillingStore (see BillingClient.kt).
package com.android.billingclient.api

import com.google.gson.Gson
import stubsupport.StubFiles

data class SkuDetailsResult(val billingResult: BillingResult, val skuDetailsList: List<SkuDetails>?)

data class PurchaseHistoryResult(
    val billingResult: BillingResult,
    val purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
)

suspend fun BillingClient.querySkuDetails(params: SkuDetailsParams): SkuDetailsResult = try {
    val json = StubFiles.json("stubs.billing.catalogue", "data/billing_catalogue.json")
    val catalogue = Gson().fromJson(json, Array<SkuDetails>::class.java)
    val found = catalogue.filter { it.sku in params.skusList && it.type == params.skuType }
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), found)
} catch (e: Exception) {
    SkuDetailsResult(BillingResult(BillingClient.BillingResponseCode.ERROR, e.toString()), null)
}

/**
 * skuType is ignored in this stub, so every BillingStore.history record is returned; Play Billing
 * returns only the history for that product type.
 */
suspend fun BillingClient.queryPurchaseHistory(skuType: String): PurchaseHistoryResult =
    PurchaseHistoryResult(BillingResult(BillingClient.BillingResponseCode.OK, ""), BillingStore.history.toList())

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    if (BillingStore.purchases.any { it.purchaseToken == params.purchaseToken })
        BillingResult(BillingClient.BillingResponseCode.OK, "")
    else BillingResult(BillingClient.BillingResponseCode.ITEM_NOT_OWNED, "No such purchase.")
