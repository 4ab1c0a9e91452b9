/*
 * Drives the calendar screen in Robolectric through real clicks and touch events. The tests add a
 * meeting for the selected day through the form in R.id.container, edit it by tapping its row, and
 * delete it by swipe with a confirm dialog and an undo snackbar. Helpers read the meeting list's
 * rows, find the form fragment and check whether today's calendar cell carries a DotSpan. The
 * activity is a field, so JUnit builds a new one for each test.
 */
package fenrelio.ifasocial.ui.calendar

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.text.Spanned
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.prolificinteractive.materialcalendarview.spans.DotSpan
import fenrelio.ifasocial.R
import fenrelio.ifasocial.ui.calendar.meeting.NewMeetingFragment
import fenrelio.ifasocial.waitFor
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CalendarTest {

    // Reached from MainActivity's drawer (nav_meeting) with a plain intent.
    private val activity = Robolectric.buildActivity(CalendarActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), CalendarActivity::class.java)).setup().get()

    /**
     * A getter, so each use looks the RecyclerView up again.
     */
    private val list get() = activity.findViewById<RecyclerView>(R.id.meeting_list)

    /**
     * Moves the main looper's clock on by ms (500 by default) and runs everything that falls due
     * in that time, such as posted or delayed work and animation frames.
     */
    private fun idle(ms: Long = 500) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Null while the container holds something other than the meeting form, as it does after a
     * save closes the form.
     */
    private fun form() = activity.supportFragmentManager.findFragmentById(R.id.container) as? NewMeetingFragment

    private fun fill(id: Int, text: String) = form()!!.requireView().findViewById<EditText>(id).setText(text)

    /**
     * Idles first so that pending adapter changes are laid out. Only rows attached as children are
     * read, not the adapter's whole data.
     */
    private fun rowTitles(): List<String> { idle(); return (0 until list.childCount).map {
        list.getChildAt(it).findViewById<TextView>(R.id.meeting_title).text.toString() } }

    /** Today is the selected day; true when its day cell carries the decorator dot. */
    private fun todayMarked(): Boolean {
        // Walks the view tree depth first and collects every CheckedTextView. The day cells are
        // looked for among these.
        fun cells(v: View): List<CheckedTextView> = when (v) {
            is CheckedTextView -> listOf(v)
            is ViewGroup -> (0 until v.childCount).flatMap { cells(v.getChildAt(it)) }
            else -> emptyList()
        }
        // The selected day is the checked cell, and first throws if no cell is checked.
        val today = cells(activity.findViewById(R.id.calendar_view)).first { it.isChecked }
        // A text that is not Spanned carries no decorator span and counts as unmarked.
        return (today.text as? Spanned)?.let { it.getSpans(0, it.length, DotSpan::class.java).isNotEmpty() } ?: false
    }

    /**
     * Fills both required fields, saves, and waits until the day list holds exactly this one
     * title, so it fits only a day with no other meetings.
     */
    private fun addMeeting(client: String, title: String) {
        activity.findViewById<View>(R.id.fab).performClick()
        idle()
        fill(R.id.client, client)
        fill(R.id.title, title)
        form()!!.requireView().findViewById<View>(R.id.save).performClick()
        waitFor("the meeting in the day list") { rowTitles() == listOf(title) }
    }

    private fun swipeFirstRow() {
        val row = list.getChildAt(0)
        // The press is made at the vertical middle of the first row.
        val y = row.top + row.height / 2f
        val t = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, dt: Long) =
                MotionEvent.obtain(t, t + dt, action, x, y, 0).also { list.dispatchTouchEvent(it); it.recycle() }
        send(MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves, 20 ms apart, sweep rightwards from x=10. On a 1000 px wide list they go to
        // 110, 210 and so on up to 1010.
        for (i in 1..10) send(MotionEvent.ACTION_MOVE, 10f + i * list.width / 10f, i * 20L)
        // The finger lifts at the list's right edge, 220 ms after the press.
        send(MotionEvent.ACTION_UP, list.width.toFloat(), 220)
        // Two seconds of looper time let the swipe settle and the confirm dialog appear.
        idle(2000)
    }

    @Test
    fun addMeetingForTodayRequiresClientAndTitleAndMarksTheDay() {
        // The day starts empty: the empty label is visible and today has no dot.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.empty_list).visibility)
        assertFalse(todayMarked())

        activity.findViewById<View>(R.id.fab).performClick()
        idle()
        fill(R.id.client, "Ana")
        // Saving with the title still empty must show the empty_fields toast and keep the form
        // open.
        form()!!.requireView().findViewById<View>(R.id.save).performClick()
        idle()
        assertEquals(activity.getString(R.string.empty_fields), ShadowToast.getTextOfLatestToast())
        assertTrue(form() != null)

        fill(R.id.title, "Lectura")
        form()!!.requireView().findViewById<View>(R.id.save).performClick()
        waitFor("the meeting in today's list") { rowTitles() == listOf("Lectura") }
        assertEquals("Ana", list.getChildAt(0).findViewById<TextView>(R.id.meeting_client).text.toString())
        // After the save, the form is closed, the empty label is hidden, the fab is visible again
        // and today carries a dot.
        assertNull(form())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty_list).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.fab).visibility)
        assertTrue(todayMarked())
    }

    @Test
    fun tapOpensTheMeetingOnceForEditing() {
        addMeeting("Ana", "Lectura")
        // Tapping the row opens the form filled from that meeting.
        list.getChildAt(0).performClick()
        waitFor("the form filled with the meeting") {
            form()?.view?.findViewById<EditText>(R.id.title)?.text?.toString() == "Lectura"
        }
        // The form shows once, in the screen, not also as a bottom sheet over it.
        assertNull(ShadowDialog.getLatestDialog())
        assertEquals("Ana", form()!!.requireView().findViewById<EditText>(R.id.client).text.toString())

        fill(R.id.title, "Lectura nueva")
        form()!!.requireView().findViewById<View>(R.id.save).performClick()
        // Saving the opened meeting must replace it, not add a second row.
        waitFor("the edited meeting in place of the old one") { form() == null && rowTitles() == listOf("Lectura nueva") }
    }

    @Test
    fun swipeAsksThenDeletesAndUndoRestores() {
        addMeeting("Ana", "Lectura")

        swipeFirstRow()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // After the dialog is cancelled, the meeting stays and its row is drawn back into place
        // with translationX 0.
        assertEquals(listOf("Lectura"), rowTitles())
        assertEquals(0f, list.getChildAt(0).translationX)

        swipeFirstRow()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Confirming deletes the meeting, so the day shows the empty label and loses its dot.
        waitFor("the empty day") { activity.findViewById<View>(R.id.empty_list).visibility == View.VISIBLE && !todayMarked() }

        // The snackbar sits in the window's decor view, and its action brings back the meeting
        // together with the dot.
        activity.window.decorView.findViewById<View>(com.google.android.material.R.id.snackbar_action).performClick()
        waitFor("the restored meeting") { rowTitles() == listOf("Lectura") && todayMarked() }
    }
}
