/*
 * Launch screen that checks the subscription before going on to MainActivity. onCreate registers
 * this view with the presenter, then asks it to check the subscription, and the answers come back
 * through the SplashContract.View callbacks. An active subscription triggers initRemote, and
 * onSignIn opens MainActivity and closes the splash whatever its result. An inactive one shows a
 * purchase dialog that cannot be cancelled. Cancelling it leads to a retry dialog, and cancelling
 * that closes the splash without opening MainActivity.
 */
package fenrelio.ifasocial.ui.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.android.billingclient.api.SkuDetails

import dagger.android.AndroidInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.ui.main.MainActivity

import javax.inject.Inject

class SplashActivity : BaseActivity(), SplashContract.View {

    @Inject
    lateinit var mPresenter: SplashPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        // Registration comes before the check, so the presenter has a view to report to.
        mPresenter.viewActive(this)
        mPresenter.checkSubscription(this)
    }

    override fun onDestroy() {
        // Detaches from the presenter before the activity is torn down.
        mPresenter.viewInactive()
        super.onDestroy()
    }

    override fun onSignIn(result: Boolean) {
        // Allways inits Main regardless of the result
        val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
        startActivity(mainIntent)
        finish()
    }

    override fun onSubscriptionActive(result: Boolean, skuDetails: SkuDetails?) {
        if (result) {
            mPresenter.initRemote()
        } else {
            val builder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(this)
            val view = inflater.inflate(R.layout.subscription_dialog, null)
            val text = view.findViewById<TextView>(R.id.subscription_message)
            // The price fills the description's placeholder; when skuDetails is null, the argument
            // passed is null.
            text.text = String.format(
                this@SplashActivity.getString(R.string.dialog_subscription_description),
                skuDetails?.price
            )

            // Create the Dialog here
            builder.setTitle(getString(R.string.dialog_subscription_title))
                .setPositiveButton(
                    R.string.label_buy_subscription,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, whichButton: Int) {
                            // Hands the purchase flow to the presenter, which needs this activity
                            // to start it.
                            mPresenter.buySubscription(this@SplashActivity)
                            dialog.dismiss()
                        }
                    }
                )
                .setNegativeButton(
                    R.string.label_cancel,
                    object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, whichButton: Int) {
                            // Cancelling the first offer does not close the screen; it opens the
                            // retry dialog instead.
                            onPurchaseFailed()
                            dialog.dismiss()
                        }
                    }
                )
                .setCancelable(false)
                .setView(view)

            // Show the AlertDialog
            builder.create().show()
        }
    }

    /**
     * Gives a second chance to buy; it is reached from the first dialog's cancel button and from
     * the presenter.
     */
    override fun onPurchaseFailed() {
        val builder = AlertDialog.Builder(this)
        val inflater = LayoutInflater.from(this)
        val view = inflater.inflate(R.layout.subscription_dialog, null)
        val text = view.findViewById<TextView>(R.id.subscription_message)
        text.text =
            this@SplashActivity.getString(R.string.dialog_retry_subscription_description)

        // Create the Dialog here
        builder.setTitle(getString(R.string.dialog_retry_subscription_title))
            .setPositiveButton(
                R.string.label_buy_subscription,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, whichButton: Int) {
                        mPresenter.buySubscription(this@SplashActivity)
                        dialog.dismiss()
                    }
                }
            )
            .setNegativeButton(
                R.string.label_cancel,
                object : DialogInterface.OnClickListener {
                    override fun onClick(dialog: DialogInterface, whichButton: Int) {
                        dialog.dismiss()
                        // Closes the splash without starting MainActivity.
                        finish()
                    }
                }
            )
            .setCancelable(false)
            .setView(view)

        // Show the AlertDialog
        builder.create().show()
    }
}
