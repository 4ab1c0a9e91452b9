/*
 * Shows a bottom sheet for creating a meeting on a given day or editing an existing one, with the
 * time chosen through a time dialog. In onCreate, a "uid" argument makes the fragment ask the
 * presenter for that meeting, which comes back through showMeeting. Otherwise the day, month and
 * year arguments are used together with the current hour and minute. The presenter is attached in
 * onResume and detached in onPause. After a save it calls onMeetingSaved, which closes the sheet
 * and notifies the hosting context if that context implements the callback.
 */
package fenrelio.ifasocial.ui.calendar.meeting

import android.app.TimePickerDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.callbacks.OnMeetingCallaback
import fenrelio.ifasocial.data.model.Meeting
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.utils.DateUtils

import java.util.Calendar

import javax.inject.Inject

class NewMeetingFragment : BottomSheetDialogFragment(), MeetingContract.View {

    @Inject
    lateinit var mPresenter: MeetingPresenter
    private var mDelegate: OnMeetingCallaback? = null

    /**
     * Zero marks a new meeting. Any other value marks an edit, so saveMeeting removes the old
     * record before it saves a new one.
     */
    private var mUid = 0L
    private var mDay = 0
    private var mMonth = 0
    private var mYear = 0
    private var mHour = 0
    private var mMinute= 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so mPresenter is set before the getMeeting call
        // below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The presence of the "uid" key picks the mode. Both newInstance factories set arguments,
        // so they are expected to be non-null here.
        if (arguments!!.containsKey("uid")) {
            mUid = arguments!!.getLong("uid")
            mPresenter.getMeeting(mUid)
        } else {
            mDay = arguments!!.getInt("day")
            mMonth = arguments!!.getInt("month")
            mYear = arguments!!.getInt("year")
            val calendar = Calendar.getInstance()
            mHour = calendar.get(Calendar.HOUR_OF_DAY)
            mMinute = calendar.get(Calendar.MINUTE)
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val rootView = inflater.inflate(R.layout.new_meeting_fragment, container, false)

        rootView.findViewById<TextView>(R.id.date).setOnClickListener {
            setMeetingTime()
        }
        rootView.findViewById<TextView>(R.id.save).setOnClickListener {
            saveMeeting()
        }


        // The label starts with the hour and minute set in onCreate. For an edit, showMeeting
        // replaces them with the stored time.
        rootView.findViewById<TextView>(R.id.date)?.let {
            it.text = String.format(getString(R.string.meeting_hour_placeholder), mHour, mMinute)
        }

        return rootView
    }

    override fun onResume() {
        super.onResume()
        mPresenter.viewActive(this)
    }

    override fun onPause() {
        mPresenter.viewInactive()
        super.onPause()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnMeetingCallaback) {
            mDelegate = context
        }

    }

    private fun saveMeeting() {
        val client = view?.findViewById<EditText>(R.id.client)?.text.toString()
        val title = view?.findViewById<EditText>(R.id.title)?.text.toString()
        val description = view?.findViewById<EditText>(R.id.description)?.text.toString()

        // Client and title are required, but the description may be empty. An edit is stored as a
        // removal followed by a fresh save built from the current fields.
        if (client.isNotEmpty() && title.isNotEmpty()) {
            if (mUid != 0L) {
                mPresenter.removeMeeting(mUid)
            }
            mPresenter.saveMeeting(client, title, description,
                    DateUtils.getTimestamp(mDay, mMonth, mYear, mHour, mMinute)
            )
        } else {
            showToast(getString(R.string.empty_fields))
        }
    }

    private fun setMeetingTime() {
        val c = Calendar.getInstance()
        // The picker opens at the current clock time, not at the meeting's time. Picking a time
        // changes only mHour and mMinute and leaves the day, month and year as they were.
        TimePickerDialog(context, TimePickerDialog.OnTimeSetListener { picker, hourOfDay, minute ->
            mHour = hourOfDay
            mMinute = minute
            view?.findViewById<TextView>(R.id.date)?.let {
                it.text = String.format(getString(R.string.meeting_hour_placeholder), hourOfDay, minute)
            }
        }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true).show()

    }

    override fun onMeetingSaved(meeting: Meeting) {
        // The sheet is dismissed before the delegate is told, and nothing is passed to the
        // delegate.
        dismiss()
        mDelegate?.onMeetingAdded()
    }

    override fun showMeeting(meeting: MeetingData) {
        val c = Calendar.getInstance()
        // The stored timestamp is split with the default time zone. Calendar.MONTH is zero-based,
        // so March gives 2, and that value is passed as-is to DateUtils.getTimestamp when saving.
        c.setTimeInMillis(meeting.date)
        mHour = c.get(Calendar.HOUR_OF_DAY)
        mMinute = c.get(Calendar.MINUTE)
        mYear = c.get(Calendar.YEAR)
        mMonth = c.get(Calendar.MONTH)
        mDay = c.get(Calendar.DAY_OF_MONTH)

        view?.findViewById<TextView>(R.id.date)?.let {
            it.text = String.format(getString(R.string.meeting_hour_placeholder), mHour, mMinute)
        }
        view?.findViewById<EditText>(R.id.client)?.setText(meeting.client)
        view?.findViewById<EditText>(R.id.description)?.setText(meeting.description)
        view?.findViewById<EditText>(R.id.title)?.setText(meeting.title)
    }

    override fun showToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
    /**
     * This overload takes a string resource id instead of text.
     */
    override fun showToast(message: Int) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    companion object {
        /**
         * Builds a fragment in create mode. With no "uid" key, mUid stays 0.
         */
        fun newInstance(day: Int, month: Int, year: Int): Fragment {
            val f = NewMeetingFragment()
            val bundle = Bundle().apply {
                putInt("day", day)
                putInt("month", month)
                putInt("year", year)
            }
            f.arguments = bundle
            return f
        }
        /**
         * Builds a fragment in edit mode for the meeting with this uid.
         */
        fun newInstance(uid: Long): Fragment {
            val f = NewMeetingFragment()
            val bundle = Bundle().apply {
                putLong("uid", uid)
            }
            f.arguments = bundle
            return f
        }
    }
}
