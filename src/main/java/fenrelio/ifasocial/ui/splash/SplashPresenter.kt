/*
 * Drives the splash screen's startup. It signs the user in through the database manager and checks
 * or buys a subscription through the billing manager, passing each outcome to the attached view. A
 * subscription check goes in order: the billing client starts, and only on its success are the
 * subscription details and current purchases fetched on the IO dispatcher before the view is told.
 * A completed purchase leads straight into the remote sign-in. Every view call goes through the
 * nullable view, so results that arrive after it detaches are dropped.
 */
package fenrelio.ifasocial.ui.splash

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.callbacks.OnResultCallback
import fenrelio.ifasocial.data.callbacks.OnSuccessCallback
import fenrelio.ifasocial.data.manager.BillingManager
import fenrelio.ifasocial.data.manager.DatabaseManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class SplashPresenter @Inject constructor(private val mDatabaseManager: DatabaseManager,
                                          private val mBillingManager: BillingManager
) : BasePresenter<SplashContract.View>(), SplashContract.Presenter {

    override fun initRemote() {
        mDatabaseManager.initRemote(object: OnResultCallback<Boolean> {
            override fun onSuccess(result: Boolean) {
                // The Boolean from the database manager goes to the view unchanged.
                view?.onSignIn(result)
            }

            override fun onError(error: String) {
                view?.showToast(error)
            }
        })
    }

    override fun checkSubscription(context: Context){
        launch {
            mBillingManager.startClient(context, object : OnSuccessCallback {

                override fun onSuccess() {
                    getActiveSubscription()
                }

                override fun onError(error: String) {
                    // A start failure is only logged, and the view gets no subscription callback
                    // at all in this case.
                    Timber.e(error)
                }
            })
        }
    }

    // Loads the subscription details and the current purchases, then reports whether any purchase is active.
    private fun getActiveSubscription() {
        launch {
            // The two IO calls run one after the other, not in parallel, so purchases are fetched
            // only after the details return.
            val details = withContext(Dispatchers.IO) {
                mBillingManager.getSubscriptionInfo()
            }
            val result = withContext(Dispatchers.IO) {
                mBillingManager.getActiveSubscription()
            }
            // Any purchase in the list counts as active, and an empty list reports false along
            // with the fetched details.
            view?.onSubscriptionActive(result.purchasesList.isNotEmpty(), details)
        }
    }

    override fun buySubscription(activity: AppCompatActivity){
        mBillingManager.buySubscription(activity, object : OnSuccessCallback{

            override fun onSuccess() {
                initRemote()
            }

            override fun onError(error: String) {
                // Only the exact text "Cancelled" goes to onPurchaseFailed, and every other error
                // text is shown as a toast.
                if(error == "Cancelled"){
                    view?.onPurchaseFailed()
                }else {
                    view?.showToast(error)
                }
            }
        })
    }

    companion object {
        private const val TAG = "SplashPresenter:"
        private const val YEAR_IN_MILLIS: Long = 1471228928L
    }
}
