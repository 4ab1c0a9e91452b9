/*
 * Robolectric tests for the detail screen, which is opened with sign numbers in the "ids" extra.
 * Each test first waits for a sign's page. A page is the DetailFragment whose "signoId" argument
 * equals the id at that tab's position. It counts as ready once the progress overlay is gone and
 * the sign name is filled in. The tests cover the tabs and names, the toast for an unknown sign,
 * and how a category tap switches the advice list for the category list on every page. They also
 * cover selection mode through long press and sharing, and the order in which back and save work.
 */
package fenrelio.ifasocial.ui.detail

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.ActionBarContextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import fenrelio.ifasocial.R
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity
import fenrelio.ifasocial.ui.detail.detail.DetailFragment
import fenrelio.ifasocial.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DetailTest {

    /** Opens Detail the way MainActivity's show-content button does. */
    private fun open(vararg numbers: String): DetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), DetailActivity::class.java)
        // The numbers go in as an ArrayList, because the screen and pageOrNull read them back with
        // getStringArrayListExtra.
        intent.putStringArrayListExtra("ids", ArrayList<String?>(numbers.toList()))
        return Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
    }

    /**
     * A hidden progress overlay is the sign that loading has ended, and the page helpers poll for
     * it.
     */
    private fun DetailActivity.loaded() = findViewById<View>(R.id.progress_bar_layout).visibility == View.GONE

    /** The page of the sign at [tab], once its sign has arrived. */
    private fun DetailActivity.page(tab: Int): View {
        // Both checks are needed, because a fragment can already exist before its sign arrives,
        // with odu_nombre still empty.
        waitFor("page $tab") { loaded() && pageOrNull(tab)?.findViewById<TextView>(R.id.odu_nombre)?.text?.isNotEmpty() == true }
        return pageOrNull(tab)!!
    }

    private fun DetailActivity.pageOrNull(tab: Int): View? {
        // The tab index selects the id at that position, so with open("000", "001") tab 1 looks
        // for the fragment whose signoId is "001". The result is null while no such fragment
        // exists or its view is not created yet.
        val id = intent.getStringArrayListExtra("ids")!![tab]
        return supportFragmentManager.fragments.filterIsInstance<DetailFragment>()
                .firstOrNull { it.arguments?.getString("signoId") == id }?.view
    }

    private fun View.rows(list: Int): List<View> {
        val recycler = findViewById<RecyclerView>(list)
        // Only rows that RecyclerView has laid out as children are returned, not every item of the
        // adapter.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    private fun View.texts(list: Int) = rows(list).map { it.findViewById<TextView>(R.id.titulo).text.toString() }

    private fun DetailActivity.tapCategory(position: Int) {
        findViewById<RecyclerView>(R.id.seleccion_categoria).getChildAt(position).performClick()
        // Idling the main looper runs the work that the click posted, so the pages update before
        // the assertions.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun oneTabPerSignWithItsNameAndAdvice_missingSignToasts() {
        val activity = open("000", "001")
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        val first = activity.page(0)
        val second = activity.page(1)

        assertEquals(View.VISIBLE, tabs.visibility)
        // Tab titles go by position rather than by sign: "Toyale" for the first and "1º testigo"
        // for the second.
        assertEquals(listOf("Toyale", "1º testigo"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        assertEquals("Quimoudos", first.findViewById<TextView>(R.id.odu_nombre).text)
        assertEquals("Vezaza", second.findViewById<TextView>(R.id.odu_nombre).text)
        assertEquals(listOf("Guarda silencio antes de responder.", "Comparte el pan con quien llega."),
                first.texts(R.id.lista_consejos))
        // The grid holds the toyale's categories.
        val grid = activity.findViewById<RecyclerView>(R.id.seleccion_categoria)
        assertEquals(listOf("Salud", "Amor", "Trabajo"), (0 until grid.childCount).map {
            grid.getChildAt(it).findViewById<TextView>(R.id.texto_categoria).text })

        // Opening with "003" as the second number must give the error toast and leave the progress
        // overlay shown.
        val missing = open("000", "003")
        waitFor("the error toast") { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Error getting data from Firebase!", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, missing.findViewById<View>(R.id.progress_bar_layout).visibility)
    }

    @Test
    fun categoryTapShowsItsElements_secondTapGoesBackToAdvice() {
        val activity = open("000", "001")
        val first = activity.page(0)
        val second = activity.page(1)

        // One tap on the shared grid changes every page: the first shows the elements of "Salud",
        // and the second shows its own "Cuerpo".
        activity.tapCategory(0)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.lista_categoria).visibility)
        assertEquals(View.GONE, first.findViewById<View>(R.id.lista_consejos).visibility)
        assertEquals("Salud", first.findViewById<TextView>(R.id.texto_categoria).text)
        assertEquals(listOf("Descanso", "Agua"), first.texts(R.id.lista_categoria))
        assertEquals(listOf("Cuerpo"), second.texts(R.id.lista_categoria))

        // Tapping the same category a second time hides the category list and brings the advice
        // list back.
        activity.tapCategory(0)
        assertEquals(View.GONE, first.findViewById<View>(R.id.lista_categoria).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.lista_consejos).visibility)
    }

    @Test
    fun longPressThenTapsSelect_actionModeCounts_shareGroupsBySign() {
        val activity = open("000", "001")
        val first = activity.page(0).rows(R.id.lista_consejos)
        val second = activity.page(1).rows(R.id.lista_consejos)

        // Outside selecting mode a tap expands the row.
        first[1].findViewById<View>(R.id.long_click_view).performClick()
        // Outside selection mode a tap lifts the line limit of the text to Int.MAX_VALUE.
        assertEquals(Int.MAX_VALUE, first[1].findViewById<TextView>(R.id.texto).maxLines)

        // A long press starts the action mode, and its title counts the selected rows, here "1".
        first[0].findViewById<View>(R.id.long_click_view).performLongClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val actionBar = activity.findViewById<ActionBarContextView>(androidx.appcompat.R.id.action_mode_bar)
        assertEquals("1", actionBar.title)
        // While selecting, taps add rows from either page, giving three in all.
        second[0].findViewById<View>(R.id.long_click_view).performClick()
        first[1].findViewById<View>(R.id.long_click_view).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals("3", actionBar.title)

        shadowOf(activity).clickMenuItem(R.id.compartir)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The shared text groups the advice by sign in tab order. Each block has the sign name
        // with a colon, then "Consejos:", then each advice followed by a blank line, then two more
        // newlines.
        assertEquals("Quimoudos:\nConsejos:\n" +
                "Guarda silencio antes de responder.\n\nComparte el pan con quien llega.\n\n\n\n" +
                "Vezaza:\nConsejos:\nRevisa tus cuentas esta semana.\n\n\n\n",
                sent.getStringExtra(Intent.EXTRA_TEXT))

        // Unselecting everything ends the action mode.
        listOf(first[0], first[1], second[0]).forEach { it.findViewById<View>(R.id.long_click_view).performClick() }
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Tapping all three selected rows deselects them, and once none is left the action bar is
        // no longer visible.
        assertTrue(actionBar.visibility != View.VISIBLE)
    }

    @Test
    fun backLeavesFullScreenThenCategoryThenScreen() {
        val activity = open("000", "001")
        val first = activity.page(0)
        activity.tapCategory(1)

        // Full screen hides the toolbar, the tabs and the category grid together.
        shadowOf(activity).clickMenuItem(R.id.pantalla_completa)
        for (id in listOf(R.id.toolbar, R.id.tab_layout, R.id.seleccion_categoria)) {
            assertEquals(View.GONE, activity.findViewById<View>(id).visibility)
        }

        // The first back only leaves full screen, and the open category list stays.
        activity.onBackPressed()
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.toolbar).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tab_layout).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.lista_categoria).visibility)
        assertTrue(!activity.isFinishing)

        // The second back closes the category and shows the advice again, and the activity still
        // does not finish.
        activity.onBackPressed()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(View.GONE, first.findViewById<View>(R.id.lista_categoria).visibility)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.lista_consejos).visibility)
        assertTrue(!activity.isFinishing)

        // Save hands the signs' numbers to the consultation screen.
        shadowOf(activity).clickMenuItem(R.id.guardar)
        // Save starts ConsultaActivity with the same numbers under "signos", in tab order.
        val save = shadowOf(activity).nextStartedActivity
        assertEquals(ConsultaActivity::class.java.name, save.component!!.className)
        assertEquals(listOf("000", "001"), save.getStringArrayListExtra("signos"))

        // The third back press finishes the screen.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
