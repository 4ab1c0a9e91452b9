/*
 * Runs the contact screen under Robolectric and checks its version label, its three link rows and
 * its mail row. The local open helper clicks a row and then takes the next started intent from the
 * activity's shadow. Each click is therefore read back before the next one. The web, legal and
 * privacy rows must each start a view intent for their URL string. The mail row must start a
 * chooser that wraps a sendto intent carrying the address, subject and body strings.
 */
package fenrelio.ifasocial.ui.contact

import android.content.Intent
import android.widget.TextView
import fenrelio.ifasocial.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @Test
    fun showsVersionOpensLinksAndMailChooser() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(ContactActivity::class.java, Intent(app, ContactActivity::class.java)).setup().get()
        assertEquals("Versión 1.0.14", screen.findViewById<TextView>(R.id.version).text.toString())

        fun open(id: Int): Intent {
            screen.findViewById<TextView>(id).performClick()
            return shadowOf(screen).nextStartedActivity
        }
        // Each pair links a row id to the string resource of its URL, and the intent's data must
        // equal that resolved string.
        for ((id, url) in listOf(R.id.web to R.string.ifa_web_url, R.id.legal to R.string.legal_url, R.id.privacy to R.string.privacy_url)) {
            val intent = open(id)
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(app.getString(url), intent.dataString)
        }

        val chooser = open(R.id.mail)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the real mail intent in EXTRA_INTENT, and the test fails at once if
        // that intent is absent.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:", mail.dataString)
        assertEquals(listOf(app.getString(R.string.ifa_web_email)), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
        assertEquals(app.getString(R.string.ifa_email_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals(app.getString(R.string.ifa_email_text), mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
