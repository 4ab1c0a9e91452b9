// Stand-in for Google Play Billing's client (com.android.billingclient.api), a billing service that
// needs Google Play on a device: the connection sets up, products come from
// stubs/data/billing_catalogue.json (property "stubs.billing.catalogue"), purchases and history are
// those of BillingStore (empty unless a test fills it), and a billing flow cannot complete here:
// it reports ERROR with no purchases. Callbacks go to the main looper. Only the members the app calls.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val purchasesListener: PurchasesUpdatedListener) {

    object BillingResponseCode {
        const val OK = 0
        const val USER_CANCELED = 1
        const val ERROR = 6
        const val ITEM_NOT_OWNED = 8
    }

    object SkuType {
        const val SUBS = "subs"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun setListener(listener: PurchasesUpdatedListener): Builder = apply { this.listener = listener }

        fun enablePendingPurchases(): Builder = this

        fun build(): BillingClient =
            BillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    private val main = Handler(Looper.getMainLooper())

    fun startConnection(listener: BillingClientStateListener) {
        main.post { listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, "")) }
    }

    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val result = BillingResult(BillingResponseCode.ERROR, "No billing service here: the purchase was not made.")
        main.post { purchasesListener.onPurchasesUpdated(result, null) }
        return result
    }

    fun queryPurchases(skuType: String): Purchase.PurchasesResult =
        Purchase.PurchasesResult(BillingResult(BillingResponseCode.OK, ""), BillingStore.purchases.toList())

    companion object {
        @JvmStatic
        fun newBuilder(context: Context): Builder = Builder()
    }
}

class BillingResult(val responseCode: Int, val debugMessage: String)

/** A product of the catalogue file (its JSON fields are these names). */
class SkuDetails(
    val sku: String = "",
    val type: String = "",
    val price: String = "",
    val title: String = "",
    val description: String = ""
)

class SkuDetailsParams private constructor(val skusList: List<String>, val skuType: String) {
    class Builder internal constructor() {
        private var skus: List<String> = emptyList()
        private var type = ""

        fun setSkusList(skusList: List<String>): Builder = apply { skus = ArrayList(skusList) }

        fun setType(type: String): Builder = apply { this.type = type }

        fun build(): SkuDetailsParams = SkuDetailsParams(skus, type)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class BillingFlowParams private constructor(val skuDetails: SkuDetails?) {
    class Builder internal constructor() {
        private var skuDetails: SkuDetails? = null

        fun setSkuDetails(skuDetails: SkuDetails): Builder = apply { this.skuDetails = skuDetails }

        fun build(): BillingFlowParams = BillingFlowParams(skuDetails)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}

class AcknowledgePurchaseParams private constructor(val purchaseToken: String) {
    class Builder internal constructor() {
        private var token = ""

        fun setPurchaseToken(purchaseToken: String): Builder = apply { token = purchaseToken }

        fun build(): AcknowledgePurchaseParams = AcknowledgePurchaseParams(token)
    }

    companion object {
        @JvmStatic
        fun newBuilder(): Builder = Builder()
    }
}
