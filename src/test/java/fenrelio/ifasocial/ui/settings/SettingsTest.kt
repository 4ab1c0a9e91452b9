/*
 * Robolectric tests of the settings screen. The first test steps the text size with the less and
 * more buttons, checks the step and the sample size, reopens the screen to see the saved step, and
 * checks DetailActivity's advice rows use it. The second test flips the dark mode switch, waits
 * for the screen to come back at night, then runs the application's onCreate to see the saved mode
 * restored. Night mode and AppCompat's activity set are static across the JVM, so both are reset
 * around the tests.
 */
package fenrelio.ifasocial.ui.settings

import android.content.Intent
import android.content.res.Configuration
import android.util.TypedValue
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import fenrelio.ifasocial.R
import fenrelio.ifasocial.ui.detail.DetailActivity
import fenrelio.ifasocial.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Each call builds a new SettingsActivity through create, start and resume, so a second call
     * reads only what the first one saved.
     */
    private fun settings() =
        Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup().get()

    /**
     * textSize is in pixels, so expected sizes are converted from sp with the test device's
     * display metrics.
     */
    private fun sp(size: Float) = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, app.resources.displayMetrics)

    private fun SettingsActivity.step() = findViewById<TextView>(R.id.size).text.toString()

    private fun SettingsActivity.exampleSize() = findViewById<TextView>(R.id.size_example).textSize

    private fun SettingsActivity.click(id: Int) = findViewById<TextView>(id).performClick()

    @Test
    fun textSizeStepsStayInRangeAreSavedAndUsedByDetail() {
        val screen = settings()
        assertEquals("1", screen.step())
        // At step 1, less leaves the step at 1, so 1 is the lowest step.
        screen.click(R.id.less_size)
        assertEquals("1", screen.step())
        assertEquals(sp(18f), screen.exampleSize(), 0.01f)
        // From step 1, three clicks give 2, 3 and then 3 again, so 3 is the highest step.
        repeat(3) { screen.click(R.id.more_size) }
        assertEquals("3", screen.step())
        assertEquals(sp(27f), screen.exampleSize(), 0.01f)
        screen.click(R.id.less_size)
        assertEquals("2", screen.step())

        val reopened = settings()
        assertEquals("2", reopened.step())
        assertEquals(sp(22.5f), reopened.exampleSize(), 0.01f)

        // Detail, opened as MainActivity opens it, sizes its advice rows with the saved step.
        val detail = Robolectric.buildActivity(DetailActivity::class.java,
            Intent(app, DetailActivity::class.java).putStringArrayListExtra("ids", arrayListOf("000"))).setup().get()
        // The rows appear only after the list loads, so the test polls until the list has a child.
        waitFor("the advice rows") { detail.findViewById<RecyclerView>(R.id.lista_consejos)?.childCount ?: 0 > 0 }
        val row = detail.findViewById<RecyclerView>(R.id.lista_consejos).getChildAt(0)
        assertEquals(sp(22.5f), row.findViewById<TextView>(R.id.titulo).textSize, 0.01f)
    }

    @After
    fun backToDayMode() {
        // Clears the set first, so resetting the mode cannot recreate activities left by this
        // test.
        forgetOtherActivities()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
    }

    /**
     * AppCompat keeps every live activity of the JVM in a static set and recreates them all when the
     * night mode changes; activities left by earlier tests would be recreated in this test's app.
     */
    private fun forgetOtherActivities() {
        // The field is looked up by name, so if AppCompat lacks it, getDeclaredField throws
        // NoSuchFieldException.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).clear()
    }

    @Test
    fun darkModeIsSavedAppliedAndReappliedAtStart() {
        // Cleared here as well, since earlier tests in the same JVM may have left live activities.
        forgetOtherActivities()
        val controller = Robolectric.buildActivity(SettingsActivity::class.java, Intent(app, SettingsActivity::class.java)).setup()
        val switch = controller.get().findViewById<Switch>(R.id.dark_mode)
        assertFalse(switch.isChecked)
        switch.performClick()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // Recreation is not immediate, so the test waits until the held activity's configuration
        // reports night.
        waitFor("the screen recreated at night") {
            (controller.get().resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        }
        assertTrue(controller.get().findViewById<Switch>(R.id.dark_mode).isChecked)
        controller.destroy()

        // A new start applies the saved mode.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // The mode was just set to NO, so a YES afterwards can come only from onCreate reading the
        // saved choice.
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
