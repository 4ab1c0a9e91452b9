/*
 * Robolectric test that clicks WebActivity's web row and YouTube image. Each click must start an
 * ACTION_VIEW intent whose data is the matching URL string resource.
 */
package fenrelio.ifasocial.ui.web

import android.content.Intent
import fenrelio.ifasocial.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Test
    fun webRowAndYoutubeImageOpenTheirUrls() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(WebActivity::class.java, Intent(app, WebActivity::class.java)).setup().get()
        for ((id, url) in listOf(R.id.layout_web to R.string.ifa_web_url, R.id.layout_youtube to R.string.ifa_youtube_url)) {
            screen.findViewById<android.view.View>(id).performClick()
            // nextStartedActivity removes the intent it returns, so each pass reads only the
            // intent from its own click.
            val intent = shadowOf(screen).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, intent.action)
            assertEquals(app.getString(url), intent.dataString)
        }
    }
}
