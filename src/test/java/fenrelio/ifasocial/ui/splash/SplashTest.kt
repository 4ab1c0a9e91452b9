/*
 * Robolectric tests of the splash screen's subscription gate, driven by what BillingStore holds.
 * With nothing bought, an offer dialog shows the price. Buying fails because the billing flow here
 * always reports ERROR with no purchases. Cancelling the offer and then the retry prompt closes
 * the screen without starting anything. With one active purchase and one history record, the
 * splash starts MainActivity, and its drawer opens SubscriptionsActivity, which lists the active
 * purchase first and then the history. BillingStore is a JVM-wide object, so it is emptied after
 * each test.
 */
package fenrelio.ifasocial.ui.splash

import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingStore
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import fenrelio.ifasocial.R
import fenrelio.ifasocial.ui.main.MainActivity
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity
import fenrelio.ifasocial.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @After
    fun clearBilling() {
        BillingStore.purchases.clear()
        BillingStore.history.clear()
    }

    /**
     * getLatestDialog keeps returning the last dialog until another is shown. Passing the previous
     * one as after makes this wait for a new, showing dialog, compared by identity. The cast
     * throws if that dialog is not an AlertDialog.
     */
    private fun latestDialog(after: AlertDialog? = null): AlertDialog {
        waitFor("a dialog") { ShadowDialog.getLatestDialog().let { it != null && it !== after && it.isShowing } }
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(R.id.subscription_message)!!.text.toString()

    @Test
    fun unpaidShowsPriceBuyFailsAndCancellingTwiceClosesWithoutMain() {
        val buying = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val offer = latestDialog()
        assertEquals("Para usar la aplicación necesitas una suscripción de 4,99 €.", offer.message())
        offer.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The purchase error is posted to the main looper, so the toast appears only after
        // polling.
        waitFor("the purchase error") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error finishing purchase", ShadowToast.getTextOfLatestToast())
        // A failed purchase must not move on to MainActivity.
        assertNull(shadowOf(buying).nextStartedActivity)

        // A fresh splash shows a second offer, which latestDialog(offer) tells apart from the
        // first one.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val second = latestDialog(offer)
        second.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        val retry = latestDialog(second)
        assertEquals("Sin suscripción no se puede usar la aplicación. ¿Quieres intentarlo de nuevo?", retry.message())
        retry.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        waitFor("the screen to close") { splash.isFinishing }
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun paidStartOpensMainWhoseDrawerListsActivePurchasesThenHistory() {
        // Both constructor defaults apply: PURCHASED and already acknowledged.
        BillingStore.purchases.add(Purchase("1973_55eoi", "token-2020", 1599998400000L)) // 13 Sep 2020, 12:00 UTC
        BillingStore.history.add(PurchaseHistoryRecord("1973_55eoi", "token-2019", 1568376000000L)) // 13 Sep 2019
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // The splash finishes once it has started MainActivity, so isFinishing marks that point.
        waitFor("MainActivity") { splash.isFinishing }
        val toMain = shadowOf(splash).nextStartedActivity
        assertEquals(MainActivity::class.java.name, toMain.component?.className)

        val main = Robolectric.buildActivity(MainActivity::class.java, toMain).setup().get()
        main.findViewById<LinearLayout>(R.id.nav_subscriptions).performClick()
        val toSubscriptions = shadowOf(main).nextStartedActivity
        assertEquals(SubscriptionsActivity::class.java.name, toSubscriptions.component?.className)

        val screen = Robolectric.buildActivity(SubscriptionsActivity::class.java, toSubscriptions).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.subscription_history)
        waitFor("the purchases") { list.childCount == 2 }
        val rows = (0..1).map { list.getChildAt(it) }
        // The view type is the row's layout id, which shows that the active purchase comes first
        // and the history row second.
        assertEquals(R.layout.item_active_subscription, list.adapter!!.getItemViewType(0))
        assertEquals(R.layout.item_subscription, list.adapter!!.getItemViewType(1))
        assertEquals(listOf("1973_55eoi", "1973_55eoi"), rows.map { it.findViewById<TextView>(R.id.subscription_title).text.toString() })
        // Dates are month first. 1599998400000 ms is 13 Sep 2020, which gives 09/13/2020. Noon UTC
        // keeps the day the same in any time zone within twelve hours.
        assertEquals(listOf("Fecha de compra: 09/13/2020", "Fecha de compra: 09/13/2019"),
            rows.map { it.findViewById<TextView>(R.id.subscription_time).text.toString() })
    }
}
