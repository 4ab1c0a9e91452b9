package fenrelio.ifasocial.ui.calendar

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseListViewHolder
import fenrelio.ifasocial.data.model.roommodel.MeetingData

import java.util.Calendar

/**
 * The meetings of one day. The last deleted row is kept so resetItem can put it back.
 */
class MeetingsAdapter(private val mListener: OnItemListener) : RecyclerView.Adapter<MeetingsAdapter.MeetingViewHolder>() {

    interface OnItemListener {
        fun onItemClicked(item: MeetingData)
    }

    private var mMeetings: ArrayList<MeetingData> = ArrayList()
    private var mDeletedItem: MeetingData? = null
    private var mDeletedPosition = 0

    fun setMData(meetings: ArrayList<MeetingData>) {
        mMeetings = meetings
        notifyDataSetChanged()
    }

    fun deleteItem(position: Int): MeetingData {
        val item = mMeetings.removeAt(position)
        mDeletedItem = item
        mDeletedPosition = position
        notifyItemRemoved(position)
        return item
    }

    fun resetItem() {
        mDeletedItem?.let {
            val position = mDeletedPosition.coerceAtMost(mMeetings.size)
            mMeetings.add(position, it)
            notifyItemInserted(position)
        }
        mDeletedItem = null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MeetingViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_meeting, viewGroup, false)
        return MeetingViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: MeetingViewHolder, position: Int) {
        viewHolder.bindItem(mMeetings[position])
    }

    override fun getItemCount(): Int {
        return mMeetings.size
    }

    inner class MeetingViewHolder(itemView: View) : BaseListViewHolder<MeetingData>(itemView) {

        private lateinit var mItem: MeetingData

        init {
            itemView.setOnClickListener { mListener.onItemClicked(mItem) }
        }

        override fun bindItem(item: MeetingData) {
            mItem = item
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
