/*
 * Shows one day's meetings as rows of time, title and client, and inherits row deletion and undo
 * from UndoListAdapter. setMData swaps the whole list. Each holder sets its click listener once
 * and keeps the meeting it last bound, so a click reports the meeting in that row now.
 */
package fenrelio.ifasocial.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseListViewHolder
import fenrelio.ifasocial.base.UndoListAdapter
import fenrelio.ifasocial.data.model.roommodel.MeetingData

import java.util.Calendar

/**
 * The meetings of one day.
 */
class MeetingsAdapter(private val mListener: OnItemListener) : UndoListAdapter<MeetingData, MeetingsAdapter.MeetingViewHolder>() {

    interface OnItemListener {
        fun onItemClicked(item: MeetingData)
    }

    fun setMData(meetings: ArrayList<MeetingData>) {
        // The caller's list object becomes mItems itself, so deleteItem and resetItem change the
        // caller's list too.
        mItems = meetings
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MeetingViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_meeting, viewGroup, false)
        return MeetingViewHolder(view)
    }

    inner class MeetingViewHolder(itemView: View) : BaseListViewHolder<MeetingData>(itemView) {

        private lateinit var mItem: MeetingData

        init {
            // mItem is lateinit, so a click before the first bindItem would throw.
            itemView.setOnClickListener { mListener.onItemClicked(mItem) }
        }

        override fun bindItem(item: MeetingData) {
            mItem = item
            // Calendar.getInstance uses the default time zone, so the hour and minute shown are
            // local time for the stored millisecond timestamp.
            val c = Calendar.getInstance()
            c.timeInMillis = item.date
            // Same hour format as the meeting form.
            itemView.findViewById<TextView>(R.id.meeting_time).text = String.format(
                    itemView.context.getString(R.string.meeting_hour_placeholder),
                    c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE))
            itemView.findViewById<TextView>(R.id.meeting_title).text = item.title
            itemView.findViewById<TextView>(R.id.meeting_client).text = item.client
        }
    }
}
