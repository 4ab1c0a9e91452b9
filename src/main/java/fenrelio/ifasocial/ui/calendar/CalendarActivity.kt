/*
 * Shows a month calendar that marks days with meetings, plus a list of the selected day's
 * meetings, with the injected presenter supplying the data. The presenter is attached in onResume
 * and detached in onPause. Each resume reloads the month; showMonthMeetings then redraws the
 * markers and requests the selected day, and that result fills the adapter through
 * showDayMeetings. The floating button and row taps open NewMeetingFragment with either a date or
 * a meeting uid, and they hide the button until back navigation or onMeetingAdded shows it again.
 * Swiping a row asks for confirmation, deletes through the adapter and presenter, and offers an
 * undo that restores the row and saves again.
 */
package fenrelio.ifasocial.ui.calendar

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import dagger.android.AndroidInjection
import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.callbacks.OnMeetingCallaback
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.ui.calendar.meeting.NewMeetingFragment
import fenrelio.ifasocial.ui.custom.EventDecorator
import fenrelio.ifasocial.utils.DateUtils
import kotlinx.android.synthetic.main.activity_calendar.*
import java.util.Calendar
import javax.inject.Inject

class CalendarActivity : BaseActivity(), CalendarContract.View, OnMeetingCallaback,
        MeetingsAdapter.OnItemListener {

    @Inject
    lateinit var mPresenter : CalendarPresenter

    private lateinit var mAdapter : MeetingsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mPresenter is set before anything restored
        // during creation can reach it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calendar)
        setSupportActionBar(toolbar)
        setBackButton()

        // The activity is passed as the item listener, so row taps come back to onItemClicked.
        mAdapter = MeetingsAdapter(this)

        setupRecyclerView()

        // Each selection asks for that day's meetings by its reference timestamp, and the answer
        // arrives in showDayMeetings.
        calendar_view.setOnDateChangedListener(object : OnDateSelectedListener{
            override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean) {
                // CalendarDay months are 0-based, like Calendar months
                mPresenter.getDayMeetings(DateUtils.getReferenceTimestamp(date.year, date.month, date.day))
            }
        })

        fab.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // With no selected date the tap does nothing; otherwise the date goes to the
                // fragment as separate day, month and year ints.
                calendar_view.selectedDate?.let {
                    val bundle = Bundle()
                    bundle.putInt("day",it.day)
                    // Stored 0-based to match Calendar, as CalendarDay already counts it.
                    bundle.putInt("month",it.month)
                    bundle.putInt("year",it.year)
                    showFragment(NewMeetingFragment::class.java, bundle)
                    fab.visibility = View.GONE
                }
            }
        })

        // If a meeting fragment is still on the back stack after recreation, the button stays
        // hidden to match.
        if(supportFragmentManager.backStackEntryCount > 0)
            fab.visibility = View.GONE

        // Starts on today; the day list is filled after resume, once showMonthMeetings requests
        // the selected day.
        calendar_view.setSelectedDate(DateUtils.getCalendarDay(Calendar.getInstance().timeInMillis))
    }

    override fun onResume() {
        super.onResume()
        // The view is attached before the month is requested, so the result has somewhere to go.
        mPresenter.viewActive(this)
        mPresenter.getMonthMeetings()
    }

    override fun onPause() {
        // Detaching here pairs with viewActive in onResume.
        mPresenter.viewInactive()
        super.onPause()
    }

    override fun showMonthMeetings(meetings: ArrayList<MeetingData>) {
        // Old markers are cleared first so that deleted meetings lose theirs; a decorator is added
        // per meeting, so two meetings on one day add two decorators.
        calendar_view.removeDecorators()
        meetings.map {
            calendar_view.addDecorator(EventDecorator(ContextCompat.getColor(this, R.color.colorCalendarDecorator),
                    DateUtils.getCalendarDay(it.date)))
        }
        // The day list is refreshed after every month reload, so saves and deletes show in both
        // the calendar and the list.
        calendar_view.selectedDate?.let {
            mPresenter.getDayMeetings(DateUtils.getReferenceTimestamp(it))
        }
    }

    override fun showDayMeetings(meetings: ArrayList<MeetingData>) {
        mAdapter.setMData(meetings)
        // An empty day shows the empty_list placeholder in place of the meeting layout.
        if(meetings.size == 0){
            empty_list.visibility = View.VISIBLE
            meeting_layout.visibility = View.GONE
        }else{
            empty_list.visibility = View.GONE
            meeting_layout.visibility = View.VISIBLE
        }
    }

    override fun showMeeting(item: MeetingData) {
        val bundle = Bundle()
        // Only the uid is passed here, unlike the date bundle from the floating button.
        bundle.putLong("uid", item.uid)
        showFragment(NewMeetingFragment::class.java, bundle)
        fab.visibility = View.GONE
    }

    override fun onBackPressed() {
        // An open meeting fragment is popped first and the button is shown again; back leaves the
        // activity only when the back stack is empty.
        if(supportFragmentManager.backStackEntryCount > 0){
            fab.visibility = View.VISIBLE
            supportFragmentManager.popBackStack()
        }
        else
            super.onBackPressed()
    }

    /**
     * Closes the form, reloads the month so markers and the day list update, and shows the button
     * again.
     */
    override fun onMeetingAdded() {
        supportFragmentManager.popBackStack()
        mPresenter.getMonthMeetings()
        fab.visibility = View.VISIBLE
    }

    override fun onItemClicked(item: MeetingData) {
        // The presenter fetches the meeting by uid and answers through showMeeting.
        mPresenter.getMeeting(item.uid)
    }

    private fun setupRecyclerView(){
        meeting_list.adapter = mAdapter
        meeting_list.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val swipeDeleteCallback = object : SwipeCallback(this) {
            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // A swipe doesn't delete directly; the position goes to the confirmation dialog.
                val position = viewHolder.adapterPosition
                this@CalendarActivity.showConfirmation(position)
            }
        }

        val itemTouchHelper = ItemTouchHelper(swipeDeleteCallback)
        itemTouchHelper.attachToRecyclerView(meeting_list)
    }

    private fun showConfirmation(position : Int){
        val dialog = AlertDialog.Builder(this)
            .setTitle(this.getString(R.string.delete_meeting_title))
            .setPositiveButton(R.string.label_delete
            ) { di, _ ->
                val item = mAdapter.deleteItem(position)
                mPresenter.deleteMeeting(item)
                showUndoSnackbar()
                di.dismiss()
            }
            .setNegativeButton(R.string.label_cancel
            ) { di, _ ->
                mAdapter.notifyItemChanged(position)
                di.dismiss()
            }
            .setOnCancelListener {
                // A dismissal by back or an outside tap restores the row the same way as Cancel.
                mAdapter.notifyItemChanged(position)
            }
            .setMessage(this.getString(R.string.delete_meeting_text))
            .create()
        dialog.show()
    }

    private fun showUndoSnackbar(){
        val snackbar = Snackbar.make(container, R.string.undo_text, Snackbar.LENGTH_LONG)

        snackbar.setAction(R.string.snack_bar_undo, object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The row is restored in the adapter first; saveMeeting takes no item, so which
                // meeting it saves depends on state inside the presenter.
                undoDelete()
                mPresenter.saveMeeting()
            }
        })
        // 4000 ms replaces the LENGTH_LONG given to make.
        snackbar.setDuration(4000)
        snackbar.setActionTextColor(Color.YELLOW)
        snackbar.show()
    }

    private fun undoDelete(){
        mAdapter.resetItem()
    }

}
