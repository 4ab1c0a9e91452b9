/*
 * Shows the user's subscriptions as one vertical list. On creation it injects its presenter and
 * attaches a SubscriptionsAdapter to the RecyclerView. It then registers itself with the presenter
 * and requests the data, which comes back through showSubscriptionInfo. The presenter is told the
 * view is inactive in onDestroy.
 */
package fenrelio.ifasocial.ui.suscriptions

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import dagger.android.AndroidInjection
import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import javax.inject.Inject

class SubscriptionsActivity : BaseActivity(), SubscriptionsContract.View {

    @Inject lateinit var mPresenter: SubscriptionsPresenter

    private val mAdapter: SubscriptionsAdapter = SubscriptionsAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mPresenter is set before anything in this
        // method uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_subscriptions)
        setSupportActionBar(findViewById(R.id.toolbar))
        setBackButton()

        findViewById<RecyclerView>(R.id.subscription_history).adapter = mAdapter
        findViewById<RecyclerView>(R.id.subscription_history).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The view is registered before the request so the presenter has a view to hand the loaded
        // lists to.
        mPresenter.viewActive(this)
        mPresenter.getSubscriptionInfo()
    }

    override fun onDestroy() {
        mPresenter.viewInactive()
        super.onDestroy()
    }

    override fun showSubscriptionInfo(activePurchases: List<Purchase>, historyResults: List<PurchaseHistoryRecord>) {
        mAdapter.addAll(activePurchases, historyResults)
    }
}
