/*
 * Shows a screen whose toolbar serves as the action bar and whose two tappable views each open a
 * URL from string resources in whichever app handles it.
 */
package fenrelio.ifasocial.ui.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity

/**
 * Screen with links to the web site and the YouTube channel.
 */
class WebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web)

        // The toolbar lookup only works after setContentView has inflated the layout above.
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setBackButton()
        findViewById<LinearLayout>(R.id.layout_web).setOnClickListener {
            showWeb(getString(R.string.ifa_web_url))
        }
        findViewById<ImageView>(R.id.layout_youtube).setOnClickListener {
            showWeb(getString(R.string.ifa_youtube_url))
        }
    }

    /**
     * An implicit ACTION_VIEW intent lets the system choose the handling app from the URI's
     * scheme.
     */
    private fun showWeb(web: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(web)
        startActivity(intent)
    }

}
