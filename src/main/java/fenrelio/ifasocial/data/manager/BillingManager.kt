/*
 * Wraps the Play Billing client for subscription products. startClient must run first: it builds
 * the lateinit client, stores the callback and connects, and every other method uses that client.
 * Outcomes go back through one shared OnSuccessCallback, which startClient and buySubscription
 * each replace, so setup, purchase and acknowledgement results reach whichever delegate was set
 * last. Purchases the client reports are acknowledged in coroutines on the IO dispatcher, and the
 * suspend query methods return history, active purchases and product details directly to callers.
 */
package fenrelio.ifasocial.data.manager

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchaseHistoryResult
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryPurchaseHistory
import com.android.billingclient.api.querySkuDetails
import fenrelio.ifasocial.data.callbacks.OnSuccessCallback
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

@Singleton
class BillingManager @Inject constructor() : PurchasesUpdatedListener, BillingClientStateListener, CoroutineScope,
    PurchaseHistoryResponseListener {

    companion object {
        /**
         * Limits connection attempts across the first setup and all reconnects together, because
         * mAttempts is only ever incremented.
         */
        private const val MAX_ATTEMPS = 3
    }

    /**
     * Assigned only in startClient, so calling any other method first throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBillingClient: BillingClient

    private var mDelegate: OnSuccessCallback? = null

    private var mAttempts = 0

    /**
     * Product ids queried by buySubscription and by the no-argument getSubscriptionInfo.
     */
    private val mSkuList = arrayListOf("1973_55eoi")

    private val job = Job()

    /**
     * Coroutines started with launch run on the IO dispatcher and are children of job.
     */
    override val coroutineContext = Dispatchers.IO + job

    /**
     * An OK result with a non-null list sends each purchase to handlePurchase, and a user cancel
     * reports "Cancelled". Any other case, including a null result or an OK result with a null
     * list, reports a generic error.
     */
    override fun onPurchasesUpdated(result: BillingResult?, purchases: MutableList<Purchase>?) {
        if (result != null && result.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            purchases.forEach {
                handlePurchase(it)
            }
        } else if (result != null && result.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            mDelegate?.onError("Cancelled")
        } else {
            mDelegate?.onError("Error finishing purchase")
        }
    }

    private fun handlePurchase(purchase: Purchase) {
        // Pending purchases and ones already acknowledged are skipped, so the delegate gets no
        // callback for them.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)

            launch {
                // The coroutine waits for the acknowledgement result, then calls onSuccess or
                // onError with the client's debug message.
                val response = mBillingClient.acknowledgePurchase(acknowledgePurchaseParams.build())
                if (response.responseCode == BillingClient.BillingResponseCode.OK) {
                    mDelegate?.onSuccess()
                } else {
                    mDelegate?.onError(response.debugMessage)
                }
            }
        }
    }

    fun startClient(context: Context, delegate: OnSuccessCallback) {
        // This delegate receives the setup result from onBillingSetupFinished.
        this.mDelegate = delegate
        mBillingClient = BillingClient.newBuilder(context)
            .setListener(this)
            .enablePendingPurchases()
            .build()
        start()
    }

    // Connects to the billing service, giving up after a fixed number of attempts
    private fun start() {
        // The post-increment compares the old count: with a limit of 3, counts 0, 1 and 2 connect,
        // and the fourth call only logs a warning.
        if (mAttempts++ < MAX_ATTEMPS) {
            mBillingClient.startConnection(this)
        } else Timber.w("Max attepts to connect to billing service")
    }


    override fun onBillingServiceDisconnected() {
        // Reconnects through start, so each disconnect uses up one attempt from the same budget.
        start()
    }

    override fun onBillingSetupFinished(result: BillingResult?) {
        // A null result triggers no callback.
        if (result != null) {
            if (result.responseCode == BillingClient.BillingResponseCode.OK)
                mDelegate?.onSuccess()
            else mDelegate?.onError(result.debugMessage)
        }
    }

    fun buySubscription(activity: AppCompatActivity, delegate: OnSuccessCallback) {
        // Replaces the delegate, so results from the purchase and its acknowledgement go to this
        // caller.
        this.mDelegate = delegate

        launch {
            val skuDetailsParams = SkuDetailsParams.newBuilder()
                .setSkusList(mSkuList)
                .setType(BillingClient.SkuType.SUBS)
                .build()

            val skuDetailsResult = mBillingClient.querySkuDetails(skuDetailsParams)

            // If the query fails or returns no list, nothing is launched and the delegate is not
            // called.
            if (skuDetailsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
                skuDetailsResult.skuDetailsList != null
            ) {

                for (skuDetails in skuDetailsResult.skuDetailsList!!) {
                    val flowParams = BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .build()

                    // Launches one billing flow for each details entry returned.
                    mBillingClient.launchBillingFlow(activity, flowParams)
                }

            }

        }
    }

    override fun onPurchaseHistoryResponse(result: BillingResult?, purchases: MutableList<PurchaseHistoryRecord>?) {
    }

    suspend fun getPurchaseHistory(): PurchaseHistoryResult =
        mBillingClient.queryPurchaseHistory(BillingClient.SkuType.SUBS)

    /**
     * Not a suspend function; it returns the client's subscription purchases straight away.
     */
    fun getActiveSubscription(): Purchase.PurchasesResult = mBillingClient.queryPurchases(BillingClient.SkuType.SUBS)

    suspend fun getSubscriptionInfo(): SkuDetails? {
        val params = SkuDetailsParams.newBuilder().setSkusList(mSkuList).setType(BillingClient.SkuType.SUBS).build()
        val response = mBillingClient.querySkuDetails(params)
        return if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            response.skuDetailsList != null
        ) {
            // Returns only the last entry of the details list.
            response.skuDetailsList?.last()
        } else null
    }

    /**
     * Runs the same query for ids the caller supplies and returns the whole list, or null if the
     * response is not OK.
     */
    suspend fun getSubscriptionInfo(skuList: List<String>): List<SkuDetails>? {
        val params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS).build()
        val response = mBillingClient.querySkuDetails(params)
        return if (response.billingResult.responseCode == BillingClient.BillingResponseCode.OK &&
            response.skuDetailsList != null
        ) {
            response.skuDetailsList
        } else null
    }

}
