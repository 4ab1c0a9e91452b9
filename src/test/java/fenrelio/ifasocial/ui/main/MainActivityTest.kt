/*
 * Robolectric tests for the main screen. They cover loading the sign list, building a sign from
 * bead taps, choosing up to three signs, search by name or alias, update dialogs driven by a JSON
 * file, and the drawer rows. The launch helper creates the activity and checks that the progress
 * overlay shows. It then runs an optional hook while the list is still loading, finishes the
 * lifecycle, and waits for the overlay to hide and the suggestions to fill. Other helpers reach
 * the search view's parts by child index, private fields by reflection, and list rows after a
 * short idle of the main looper. The remote-config path is passed through a system property, which
 * tearDown clears.
 */
package fenrelio.ifasocial.ui.main

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.miguelcatalan.materialsearchview.MaterialSearchView
import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.db.IfaSocialDAO
import fenrelio.ifasocial.data.manager.PreferencesManager
import fenrelio.ifasocial.data.model.roommodel.SignReducedData
import fenrelio.ifasocial.ui.calendar.CalendarActivity
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity
import fenrelio.ifasocial.ui.contact.ContactActivity
import fenrelio.ifasocial.ui.detail.DetailActivity
import fenrelio.ifasocial.ui.library.LibraryActivity
import fenrelio.ifasocial.ui.settings.SettingsActivity
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity
import fenrelio.ifasocial.ui.web.WebActivity
import fenrelio.ifasocial.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    private lateinit var controller: ActivityController<MainActivity>
    /**
     * The getter reads the controller each time, so it always gives the activity of the latest
     * launch.
     */
    private val activity get() = controller.get()

    @After
    fun tearDown() {
        // Clearing the property stops one test's config file from affecting later tests.
        System.clearProperty("stubs.remoteconfig.file")
    }

    /** Opens MainActivity as SplashActivity does (plain intent) and waits for the sign list. */
    private fun launch(beforeLoad: () -> Unit = {}): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        // Only create runs here, so beforeLoad can act while the list has not loaded yet.
        controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java)).create()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.progress_bar_layout).visibility)
        beforeLoad()
        controller.start().postCreate(null).resume().visible()
        waitFor("the sign list") { activity.findViewById<View>(R.id.progress_bar_layout).visibility == View.GONE && suggestions().adapter.count > 0 }
        return activity
    }

    private fun searchView() = activity.findViewById<MaterialSearchView>(R.id.search_view)
    /**
     * MaterialSearchView holds a layout whose first child is the text field and whose second child
     * is the suggestions list.
     */
    private fun searchText() = (searchView().getChildAt(0) as LinearLayout).getChildAt(0) as EditText
    private fun suggestions() = (searchView().getChildAt(0) as LinearLayout).getChildAt(1) as ListView

    /** Runs pending frames so the lists lay out their rows. */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    private fun tapBead(position: Int) {
        settle()
        // findViewHolderForAdapterPosition gives null for rows that are not laid out, which is why
        // settle runs first. If the row is still missing, the !! fails the test.
        activity.findViewById<RecyclerView>(R.id.lista_signos).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.imagen_signo).performClick()
    }

    private fun select() = activity.findViewById<View>(R.id.seleccionar_signo).performClick()

    private fun chosenRow(position: Int): View {
        settle()
        return activity.findViewById<RecyclerView>(R.id.signos_seleccionados).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun chosenNames(): List<String> {
        settle()
        val list = activity.findViewById<RecyclerView>(R.id.signos_seleccionados)
        // The count comes from the adapter, and each name is read through chosenRow, which settles
        // again for every row.
        return (0 until list.adapter!!.itemCount).map { chosenRow(it).findViewById<TextView>(R.id.texto_signo).text.toString() }
    }

    private fun showContent() = activity.findViewById<Button>(R.id.mostrar_contenido)

    private fun str(res: Int) = RuntimeEnvironment.getApplication().getString(res)

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!

    @Test
    fun listLoadsAndBeadsZeroAndTwoShowSign005() {
        launch()
        // Names and aliases of all 256 signs feed the suggestions ("000" has one alias).
        assertTrue(suggestions().adapter.count > 512)
        // Beads 0 and then 2 make the sign named "Thentroge", which is checked below as number
        // "005".
        tapBead(0)
        tapBead(2)
        assertEquals("Thentroge", activity.findViewById<TextView>(R.id.nombre_signo).text.toString())

        // Each loaded sign is stored locally under its number (the DAO of the app's graph).
        val dao = field(field(field(activity.mPresenter, "mDatabaseManager"), "mLocalDatabaseManager"), "mDao") as IfaSocialDAO
        var stored: SignReducedData? = null
        waitFor("sign 005 stored") {
            // The query runs on a separate thread that is joined at once, keeping it off the main
            // thread. runCatching turns a failure into null, so the loop keeps polling.
            thread { stored = runCatching { dao.getSignReduced("005") }.getOrNull() }.join()
            stored != null
        }
        assertEquals("Thentroge", stored!!.name)
    }

    @Test
    fun choosingAtMostThreeDeletingClearingAndShowingContent() {
        launch()
        assertFalse(showContent().isEnabled)
        tapBead(0); tapBead(2); select()          // 005
        tapBead(1); select()                      // 007
        tapBead(0); select()                      // 006
        assertTrue(showContent().isEnabled)
        // A fourth choice is refused with a toast, and the three names stay.
        select()
        assertEquals("Haz click en consultar", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf("Thentroge", "Thepubror", "Xokoulfa"), chosenNames())
        // With three chosen signs the grid keeps its first height: all eight beads are laid out inside it.
        val grid = activity.findViewById<RecyclerView>(R.id.lista_signos)
        (0..7).forEach {
            val bead = grid.findViewHolderForAdapterPosition(it)?.itemView
            assertTrue("bead $it", bead != null && bead.height > 0 && bead.top >= 0 && bead.bottom <= grid.height)
        }

        // Deleting row 1 removes the second choice, "Thepubror", and the later rows move up.
        chosenRow(1).findViewById<View>(R.id.borrar_seleccionado).performClick()
        assertEquals(listOf("Thentroge", "Xokoulfa"), chosenNames())

        showContent().performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(DetailActivity::class.java.name, started.component!!.className)
        // Content is opened with the numbers of the remaining choices, in order.
        assertEquals(arrayListOf("005", "006"), started.getStringArrayListExtra("ids"))
        // The row that moved up after the deletion removes its own sign.
        chosenRow(1).findViewById<View>(R.id.borrar_seleccionado).performClick()
        assertEquals(listOf("Thentroge"), chosenNames())

        // clickMenuItem returns true only when the menu item was handled.
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_clear))
        assertEquals(emptyList<String>(), chosenNames())
        assertFalse(showContent().isEnabled)
    }

    @Test
    fun searchByAliasSubmittedOrTappedChoosesItsSign() {
        // A search submitted before the sign list has loaded chooses nothing.
        launch { searchText().setText("Zukous"); searchText().onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        assertEquals(emptyList<String>(), chosenNames())
        settle()
        // Search must be opened from the toolbar action before a query counts.
        activity.findViewById<View>(R.id.action_search).performClick()
        assertEquals(View.VISIBLE, searchView().visibility)
        searchText().setText("Zukous")
        searchText().onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Submitting the alias "Zukous" chooses the sign it belongs to, "Thentroge".
        assertEquals(listOf("Thentroge"), chosenNames())

        searchText().setText("Vulai")
        // Typing filters the suggestions, and the test waits until exactly one is left.
        waitFor("the filtered suggestions") { suggestions().visibility == View.VISIBLE && suggestions().adapter.count == 1 }
        // Tapping the suggestion chooses its sign and closes the search view.
        suggestions().performItemClick(null, 0, 0)
        assertEquals(listOf("Thentroge", "Thepubror"), chosenNames())
        assertEquals(View.GONE, searchView().visibility)
        assertTrue(showContent().isEnabled)
    }

    @Test
    fun updateDialogsFollowRemoteConfigAndNeverAgainIsRemembered() {
        val config = File.createTempFile("remote_config", ".json").apply { deleteOnExit() }
        System.setProperty("stubs.remoteconfig.file", config.path)
        // Each check writes the JSON, clears the recorded dialogs, and pauses then resumes, so the
        // update check runs again. It returns null when no dialog appeared.
        fun dialogAfterResume(json: String): AlertDialog? {
            config.writeText(json)
            ShadowDialog.reset()
            controller.pause().resume()
            settle()
            return ShadowDialog.getLatestDialog() as AlertDialog?
        }
        fun message(d: AlertDialog) = d.findViewById<TextView>(android.R.id.message)!!.text.toString()
        val optional = str(R.string.dialog_update_available_message)

        // With latest and minimum both equal to 1.0.14, no dialog may show.
        config.writeText("""{"latest_version_app": "1.0.14", "min_version_app": "1.0.14"}""")
        launch()
        assertNull(ShadowDialog.getLatestDialog())

        // A newer latest version: optional dialog with "later" and "never show again".
        val d = dialogAfterResume("""{"latest_version_app": "1.0.15", "min_version_app": "1.0.10"}""")!!
        assertEquals(optional, message(d))
        assertEquals(View.VISIBLE, d.getButton(AlertDialog.BUTTON_NEGATIVE).visibility)
        // The neutral button stores "never show again" in the preferences. The next resume with
        // the same config must then show nothing.
        d.getButton(AlertDialog.BUTTON_NEUTRAL).performClick()
        settle()
        assertTrue((field(activity.mPresenter, "mPreferencesManager") as PreferencesManager).neverShowUpdateAgain)
        assertNull(dialogAfterResume("""{"latest_version_app": "1.0.15", "min_version_app": "1.0.10"}"""))

        // A minimum above 1.0.14 still forces the mandatory dialog, with no way to skip it.
        val m = dialogAfterResume("""{"latest_version_app": "1.0.15", "min_version_app": "1.0.15"}""")!!
        assertEquals(str(R.string.dialog_update_mandatory_available_message), message(m))
        // The mandatory dialog has no visible negative or neutral button.
        assertFalse(m.getButton(AlertDialog.BUTTON_NEGATIVE).visibility == View.VISIBLE)
        assertFalse(m.getButton(AlertDialog.BUTTON_NEUTRAL).visibility == View.VISIBLE)
        // Parts compare as numbers: 1.1.0 is above 1.0.14.
        assertEquals(str(R.string.dialog_update_mandatory_available_message),
            message(dialogAfterResume("""{"latest_version_app": "1.1.0", "min_version_app": "1.1.0"}""")!!))
    }

    @Test
    fun drawerRowsOpenTheirScreensAndVersionShows() {
        launch()
        assertEquals("Versión 1.0.14", activity.findViewById<TextView>(R.id.version).text.toString())
        // Each drawer row must start its own screen. nextStartedActivity takes each intent in
        // turn, so every click is checked against just its own start.
        mapOf(
            R.id.nav_meeting to CalendarActivity::class.java, R.id.nav_library to LibraryActivity::class.java,
            R.id.nav_settings to SettingsActivity::class.java, R.id.nav_consults to ConsultaListActivity::class.java,
            R.id.nav_subscriptions to SubscriptionsActivity::class.java, R.id.nav_contact to ContactActivity::class.java,
            R.id.nav_web to WebActivity::class.java
        ).forEach { (row, screen) ->
            activity.findViewById<View>(row).performClick()
            assertEquals(screen.name, shadowOf(activity).nextStartedActivity.component!!.className)
        }
    }
}
