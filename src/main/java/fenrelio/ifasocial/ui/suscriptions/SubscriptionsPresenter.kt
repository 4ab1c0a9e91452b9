/*
 * Loads the active subscriptions and the purchase history at the same time on the IO dispatcher
 * through BillingManager. Once both finish, it passes the two lists to the attached view.
 */
package fenrelio.ifasocial.ui.suscriptions

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.BillingManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SubscriptionsPresenter @Inject constructor(val mBillingManager: BillingManager) : BasePresenter<SubscriptionsContract.View>(), SubscriptionsContract.Presenter {

    override fun getSubscriptionInfo() {
        launch {
            val subscriptionHistory = async(Dispatchers.IO) {
                val historyResult = mBillingManager.getPurchaseHistory()
                // A null history list becomes an empty list, so the view always gets a non-null
                // history.
                historyResult.purchaseHistoryRecordList ?: ArrayList()
            }

            val activeSubscription = async(Dispatchers.IO) { mBillingManager.getActiveSubscription().purchasesList }

            // With no view attached, nothing is awaited or shown.
            view?.let {
                it.showSubscriptionInfo(activeSubscription.await(), subscriptionHistory.await())
            }
        }
    }

}
