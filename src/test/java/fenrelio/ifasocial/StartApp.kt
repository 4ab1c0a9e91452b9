package fenrelio.ifasocial

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import fenrelio.ifasocial.ui.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/**
 * The start command (README): opens the launcher activity as Android would, through the manifest,
 * AppClass and its Dagger graph, and prints what the screen shows. Not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the first screen") { ShadowDialog.getLatestDialog() != null || activity.isFinishing }
        val dialog = ShadowDialog.getLatestDialog() as? AlertDialog
        println("== ${activity.title}")
        if (dialog != null) {
            println(dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
            println(dialog.findViewById<TextView>(R.id.subscription_message)?.text)
            println("[${dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text}] [${dialog.getButton(AlertDialog.BUTTON_POSITIVE).text}]")
        } else {
            println("opened: ${org.robolectric.Shadows.shadowOf(activity).nextStartedActivity?.component?.className}")
        }
    }
}
