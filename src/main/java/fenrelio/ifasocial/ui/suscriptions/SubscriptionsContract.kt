/*
 * Connects the subscriptions screen to its logic: the presenter's getSubscriptionInfo loads the
 * data, and the view receives it through showSubscriptionInfo.
 */
package fenrelio.ifasocial.ui.suscriptions

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView

interface SubscriptionsContract {

    interface View : IBaseView {

        fun showSubscriptionInfo(activePurchases: List<Purchase>, historyResult: List<PurchaseHistoryRecord>)

    }

    interface Presenter : IBasePresenter<View> {

        fun getSubscriptionInfo()

    }

}
