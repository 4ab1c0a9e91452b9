/*
 * Pairs the splash view with its presenter. The presenter checks or buys a subscription and starts
 * remote setup. The view receives the sign-in, subscription-state and purchase-failure results.
 */
package fenrelio.ifasocial.ui.splash

import android.content.Context

import androidx.appcompat.app.AppCompatActivity

import com.android.billingclient.api.SkuDetails

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView

interface SplashContract {
    interface View : IBaseView {
        fun onSignIn(result: Boolean)
        fun onSubscriptionActive(result: Boolean, skuDetails: SkuDetails?)
        fun onPurchaseFailed()
    }

    interface Presenter : IBasePresenter<View> {
        fun checkSubscription(context: Context)
        fun buySubscription(activity: AppCompatActivity)
        fun initRemote()
    }
}
