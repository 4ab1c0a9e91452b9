/*
 * Shows a contact screen with a formatted version label and four tappable rows. Three rows open
 * web addresses from string resources in whatever app handles ACTION_VIEW, and the fourth opens an
 * email chooser with the recipient, subject and body already filled in. Each handler builds an
 * implicit intent and starts it, and nothing is kept between taps.
 */
package fenrelio.ifasocial.ui.contact

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity

import kotlinx.android.synthetic.main.activity_contact.*

class ContactActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact)

        setSupportActionBar(toolbar)
        setBackButton()

        // The literal is passed into the version_label format string, so the shown text depends on
        // that resource's placeholder.
        version.text = String.format(getString(R.string.version_label), "1.0.14")

        web.setOnClickListener {
            showWeb(getString(R.string.ifa_web_url))
        }

        mail.setOnClickListener {
            sendMail()
        }

        legal.setOnClickListener {
            showWeb(getString(R.string.legal_url))
        }

        privacy.setOnClickListener {
            showWeb(getString(R.string.privacy_url))
        }
    }

    private fun sendMail() {
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and the
        // recipient goes in EXTRA_EMAIL as a one-element array.
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(getString(R.string.ifa_web_email)))
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.ifa_email_subject))
        emailIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.ifa_email_text))
        startActivity(Intent.createChooser(emailIntent, getString(R.string.send_email_chooser_title)))
    }

    private fun showWeb(url: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
