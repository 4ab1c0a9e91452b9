/*
 * Lists saved consults as rows of number, name and formatted date, and inherits swipe deletion and
 * undo from UndoListAdapter. mData reads and replaces the list held in mItems. Each holder keeps
 * the consult it last bound, and its click listener reports that consult.
 */
package fenrelio.ifasocial.ui.consulta.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseListViewHolder
import fenrelio.ifasocial.base.UndoListAdapter
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.utils.DateUtils

/**
 * The saved consults.
 */
class ConsultAdapter(private val mListener: OnItemListener) : UndoListAdapter<ConsultData, ConsultAdapter.ConsultViewHolder>() {

    interface OnItemListener {
        fun onItemClicked(item: ConsultData)
    }

    /**
     * Assigning a new list rebinds every row.
     */
    var mData: ArrayList<ConsultData>
        get() = mItems
        set(value) {
            // The assigned list is used as it is, not copied, so the adapter and the caller share
            // one list, and later deletions change it for both.
            mItems = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ConsultViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_consult, viewGroup, false)
        return ConsultViewHolder(view)
    }

    inner class ConsultViewHolder(itemView: View) : BaseListViewHolder<ConsultData>(itemView) {

        private lateinit var mItem: ConsultData

        init {
            // Set once per holder. Because mItem is lateinit, a click that arrives before bindItem
            // would throw.
            itemView.setOnClickListener { mListener.onItemClicked(mItem) }
        }

        override fun bindItem(item: ConsultData) {
            mItem = item
            itemView.findViewById<TextView>(R.id.consult_number).text = item.number.toString()
            itemView.findViewById<TextView>(R.id.consult_name).text = item.name
            // The raw date is passed to DateUtils.formatDate, and that method decides the display
            // format.
            itemView.findViewById<TextView>(R.id.consult_date).text = DateUtils.formatDate(item.date)
        }
    }
}
