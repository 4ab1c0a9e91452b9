/*
 * Runs the consultation flow in Robolectric from start to finish. Opening MainActivity first
 * stores the signs. A consult is then built either from DetailActivity's selection or from a
 * ConsultaActivity intent, and it is saved, listed in ConsultaListActivity, reopened and edited,
 * refused on bad input, deleted by swipe and restored. Robolectric does not launch a started
 * activity by itself, so each intent is read from the shadow and passed to the next buildActivity
 * by hand. Helpers wait on the main looper for rows, texts and toasts, and read the app's SQLite
 * file directly to know when the signs are stored.
 */
package fenrelio.ifasocial.ui.consulta

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import fenrelio.ifasocial.R
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity
import fenrelio.ifasocial.ui.detail.DetailActivity
import fenrelio.ifasocial.ui.detail.detail.DetailFragment
import fenrelio.ifasocial.ui.main.MainActivity
import fenrelio.ifasocial.waitFor
import java.time.Duration
import java.util.Calendar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ConsultTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /** Signs stored locally so far (MainActivity's list load writes them, each on its own thread). */
    private fun storedSigns(vararg numbers: String): Int = try {
        // Opens the file read-only and binds one "?" per number. For example, "000" and "001" give
        // IN (?, ?), and the query counts the matching ids. If the file or the table does not
        // exist yet, the exception path returns 0, so waitFor keeps polling.
        SQLiteDatabase.openDatabase(app.getDatabasePath("ifa-social-db").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("SELECT COUNT(*) FROM SignReducedData WHERE id IN (${numbers.joinToString { "?" }})", numbers)
                    .use { it.moveToFirst(); it.getInt(0) }
        }
    } catch (e: Exception) {
        0
    }

    /** MainActivity loads the sign list, which stores the signs' names for the consultations. */
    private fun loadSignList() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Both ids must be stored before the test goes on. The controller is not kept, because the
        // activity only needs to run its load.
        waitFor("the signs stored") { storedSigns("000", "001") == 2 }
    }

    /** A new consultation as DetailActivity's save opens it. */
    private fun newConsult(vararg signs: String): ConsultaActivity {
        // The sign ids go in the "signos" extra as a string list.
        val intent = Intent(app, ConsultaActivity::class.java).putStringArrayListExtra("signos", arrayListOf(*signs))
        val activity = Robolectric.buildActivity(ConsultaActivity::class.java, intent).setup().get()
        // The toyale field fills in only after the names are read, so an empty text means the
        // names are not loaded yet.
        waitFor("the signs' names") { activity.text(R.id.toyale).isNotEmpty() }
        return activity
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Searches from the window's decor view, so a row list can be found from the activity as a
     * whole.
     */
    private fun Activity.rows(id: Int) = window.decorView.rows(id)

    /**
     * Returns only the children attached to the RecyclerView, which are the rows laid out, not the
     * adapter's item count.
     */
    private fun View.rows(id: Int): List<View> {
        val recycler = findViewById<RecyclerView>(id)
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
    }

    /**
     * A null argument leaves its field as it is, while an empty string clears the field. The fab
     * click is what saves.
     */
    private fun ConsultaActivity.save(name: String? = null, number: String? = null) {
        name?.let { findViewById<EditText>(R.id.nombre).setText(it) }
        number?.let { findViewById<EditText>(R.id.numero).setText(it) }
        findViewById<View>(R.id.fab).performClick()
    }

    private fun ConsultaActivity.saved() {
        // A save counts as accepted only when the activity finishes with the saved toast and
        // RESULT_OK.
        waitFor("the consult saved") { isFinishing }
        assertEquals("Consulta guardada", ShadowToast.getTextOfLatestToast())
        assertEquals(Activity.RESULT_OK, shadowOf(this).resultCode)
    }

    private fun ConsultaListActivity.listed(count: Int): List<View> {
        // Waits until exactly count rows are attached, then reads them again so the returned views
        // are the current ones.
        waitFor("$count consults listed") { rows(R.id.consult_list).size == count }
        return rows(R.id.consult_list)
    }

    private fun ConsultaListActivity.open(row: Int): ConsultaActivity {
        // The click starts ConsultaActivity. That intent is taken from the shadow and built by
        // hand.
        listed(row + 1)[row].performClick()
        val intent = shadowOf(this).nextStartedActivity
        val activity = Robolectric.buildActivity(ConsultaActivity::class.java, intent).setup().get()
        // A non-empty name field shows that the stored consult has been read back.
        waitFor("the consult shown") { activity.text(R.id.nombre).isNotEmpty() }
        return activity
    }

    /**
     * The advice text of each selected element, in row order.
     */
    private fun ConsultaActivity.advice() = rows(R.id.selected_items).map {
        it.findViewById<TextView>(R.id.consejo).text.toString() }

    /** Drags a row across the list, as a finger does. */
    private fun swipe(list: RecyclerView, row: View) {
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        // Twelve events: a press at step 0, ten moves at steps 1 to 10, and a lift at step 10,
        // each 10 ms after the one before. Here x = 5 + step × width / 10, so a 500 px list goes
        // 5, 55, 105 and on to 505.
        val events = listOf(MotionEvent.ACTION_DOWN to 0) + (1..10).map { MotionEvent.ACTION_MOVE to it } +
                listOf(MotionEvent.ACTION_UP to 10)
        events.forEachIndexed { i, (action, step) ->
            val event = MotionEvent.obtain(start, start + i * 10L, action, 5f + step * list.width / 10f, y, 0)
            list.dispatchTouchEvent(event)
            event.recycle()
        }
        // One second of looper time lets the swipe settle and the confirm dialog show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    @Test
    fun consultSavedFromDetailIsListedWithItsAdvice_andEditedInPlace() {
        // The signs must be stored first, so the consult can show their names.
        loadSignList()
        // DetailActivity opens for the two sign ids, passed in the "ids" extra.
        val detailIntent = Intent(app, DetailActivity::class.java).putStringArrayListExtra("ids", arrayListOf<String?>("000", "001"))
        val detail = Robolectric.buildActivity(DetailActivity::class.java, detailIntent).setup().get()
        lateinit var elements: List<View>
        // The page is ready once its progress overlay is gone.
        waitFor("the toyale's page") { detail.findViewById<View>(R.id.progress_bar_layout).visibility == View.GONE }
        // The toyale's first category (Salud), then both of its elements.
        detail.findViewById<RecyclerView>(R.id.seleccion_categoria).getChildAt(0).performClick()
        // Finds the DetailFragment whose signoId argument is "000" and waits for its category list
        // to show exactly two elements. The rows are kept for the checks that follow the save.
        waitFor("the category's elements") {
            val page = detail.supportFragmentManager.fragments.filterIsInstance<DetailFragment>()
                    .firstOrNull { it.arguments?.getString("signoId") == "000" }?.view
            elements = page?.rows(R.id.lista_categoria) ?: emptyList()
            elements.size == 2
        }
        // The first element is chosen with a long click and the second with a click, and both
        // later show as the consult's advice.
        elements[0].findViewById<View>(R.id.long_click_view).performLongClick()
        elements[1].findViewById<View>(R.id.long_click_view).performClick()
        // The guardar menu item starts ConsultaActivity with the current selection.
        shadowOf(detail).clickMenuItem(R.id.guardar)

        val saveIntent = shadowOf(detail).nextStartedActivity
        val consult = Robolectric.buildActivity(ConsultaActivity::class.java, saveIntent).setup().get()
        waitFor("the signs' names") { consult.text(R.id.toyale).isNotEmpty() }
        assertEquals("Quimoudos", consult.text(R.id.toyale))
        assertEquals("Vezaza", consult.text(R.id.primer_testigo))
        // The consult has only two signs, so the second witness row is hidden.
        assertEquals(View.GONE, consult.findViewById<View>(R.id.segundo_testigo_layout).visibility)
        // This is the first consult, so it is given number 1.
        assertEquals("1", consult.text(R.id.numero))
        val today = Calendar.getInstance()
        // Calendar.MONTH counts from 0, hence the +1. Day 5 of month index 2 gives "05/03/"
        // followed by the year.
        val date = String.format("%02d/%02d/%d", today.get(Calendar.DAY_OF_MONTH), today.get(Calendar.MONTH) + 1,
                today.get(Calendar.YEAR))
        assertEquals(date, consult.text(R.id.fecha))
        val selected = listOf("Duerme temprano durante siete noches.", "Bebe agua fresca al despertar.")
        assertEquals(selected, consult.advice())

        consult.findViewById<EditText>(R.id.nombre).setText("Ana")
        shadowOf(consult).clickMenuItem(R.id.compartir)
        // Sharing wraps the text in a chooser, so the send intent itself is the chooser's
        // EXTRA_INTENT.
        val shared = shadowOf(consult).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The header lists every field, empty ones included. Then comes each sign, with its
        // category, the element titles and the advice.
        assertEquals("Fecha: $date\nNombre: Ana\nToyale: Quimoudos\n1º testigo: Vezaza\n2º testigo: \nProfecía: \n\n" +
                "Quimoudos:\nSalud:\nDescanso\n${selected[0]}\nAgua\n${selected[1]}\n\n\n",
                shared.getStringExtra(Intent.EXTRA_TEXT))

        consult.save()
        consult.saved()
        // Detail drops its selection once the consult is stored.
        shadowOf(detail).receiveResult(saveIntent, Activity.RESULT_OK, null)
        // After the OK result has been delivered, both elements' selection markers are hidden.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.GONE, View.GONE), elements.map { it.findViewById<View>(R.id.seleccionado).visibility })

        // The controller is kept so the list can be paused and resumed later.
        val listController = Robolectric.buildActivity(ConsultaListActivity::class.java).setup()
        val list = listController.get()
        val row = list.listed(1)[0]
        assertEquals("1", row.findViewById<TextView>(R.id.consult_number).text)
        assertEquals("Ana", row.findViewById<TextView>(R.id.consult_name).text)

        val edit = list.open(0)
        assertEquals("1", edit.text(R.id.numero))
        assertEquals("Quimoudos", edit.text(R.id.toyale))
        assertEquals(selected, edit.advice())
        // Only the name changes, and the other fields stay as they were loaded.
        edit.save(name = "Ana María")
        edit.saved()

        // Pausing and resuming should make the list load again, so it shows the edited name.
        listController.pause().resume()
        waitFor("the edited name") { list.listed(1)[0].findViewById<TextView>(R.id.consult_name).text == "Ana María" }
        // Reopening the edited consult still shows the same advice, so the edit kept its elements.
        assertEquals(selected, list.open(0).advice())
    }

    @Test
    fun missingFieldsAndTakenNumberAreRefused() {
        loadSignList()
        // The first consult, with one sign, is saved as number 1.
        newConsult("000").apply {
            save(name = "Ana")
            saved()
        }

        val second = newConsult("000", "001")
        // The next number, 2, is offered by default.
        assertEquals("2", second.text(R.id.numero))
        // With no name, the refusal toast shows at once, without any wait.
        second.save()
        assertEquals(app.getString(R.string.name_required_message), ShadowToast.getTextOfLatestToast())
        // A name is given but the number is cleared, so the number_required message shows.
        second.save(name = "Luis", number = "")
        assertEquals(app.getString(R.string.number_required_message), ShadowToast.getTextOfLatestToast())
        // Number 1 is already held, and this refusal arrives later, so the test waits for it. The
        // activity stays open.
        second.save(number = "1")
        waitFor("the refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.consult_already_exists) }
        assertFalse(second.isFinishing)

        second.save(number = "2")
        second.saved()

        // Editing a consult to a number that another holds is refused, and both consults stay.
        val edit = Robolectric.buildActivity(ConsultaListActivity::class.java).setup().get().open(1)
        // The second listed consult, Luis's number 2, is changed to number 1.
        edit.save(number = "1")
        waitFor("the edit's refusal") { ShadowToast.getTextOfLatestToast() == app.getString(R.string.consult_already_exists) }
        val list = Robolectric.buildActivity(ConsultaListActivity::class.java).setup().get()
        // A new list still shows both consults with their names unchanged.
        assertEquals(listOf("Ana", "Luis"), list.listed(2).map { it.findViewById<TextView>(R.id.consult_name).text.toString() })
    }

    @Test
    fun swipeAsksFirst_deleteThenUndoRestores() {
        loadSignList()
        newConsult("000").apply {
            save(name = "Ana")
            saved()
        }
        val list = Robolectric.buildActivity(ConsultaListActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.consult_list)

        swipe(recycler, list.listed(1)[0])
        var dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Cancelling the confirm dialog keeps the one row.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        list.listed(1)

        swipe(recycler, list.listed(1)[0])
        dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Confirming removes the row. A newly built list also shows no rows, so the delete reached
        // storage.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        list.listed(0)
        assertEquals(0, Robolectric.buildActivity(ConsultaListActivity::class.java).setup().get().listed(0).size)

        // The snackbar's undo brings the consult back here, and a new list also shows it under its
        // name.
        list.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        list.listed(1)
        val again = Robolectric.buildActivity(ConsultaListActivity::class.java).setup().get()
        assertEquals("Ana", again.listed(1)[0].findViewById<TextView>(R.id.consult_name).text)
    }
}
