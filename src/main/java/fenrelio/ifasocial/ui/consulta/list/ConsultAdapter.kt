package fenrelio.ifasocial.ui.consulta.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseListViewHolder
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.utils.DateUtils

/**
 * The saved consults. The last deleted row is kept so resetItem can put it back.
 */
class ConsultAdapter(private val mListener: OnItemListener) : RecyclerView.Adapter<ConsultAdapter.ConsultViewHolder>() {

    interface OnItemListener {
        fun onItemClicked(item: ConsultData)
    }

    /**
     * Assigning a new list rebinds every row.
     */
    var mData: ArrayList<ConsultData> = ArrayList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private var mDeletedItem: ConsultData? = null
    private var mDeletedPosition = 0

    fun deleteItem(position: Int): ConsultData {
        val item = mData.removeAt(position)
        mDeletedItem = item
        mDeletedPosition = position
        notifyItemRemoved(position)
        return item
    }

    fun resetItem() {
        mDeletedItem?.let {
            val position = mDeletedPosition.coerceAtMost(mData.size)
            mData.add(position, it)
            notifyItemInserted(position)
        }
        mDeletedItem = null
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ConsultViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_consult, viewGroup, false)
        return ConsultViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ConsultViewHolder, position: Int) {
        viewHolder.bindItem(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    inner class ConsultViewHolder(itemView: View) : BaseListViewHolder<ConsultData>(itemView) {

        private lateinit var mItem: ConsultData

        init {
            itemView.setOnClickListener { mListener.onItemClicked(mItem) }
        }

        override fun bindItem(item: ConsultData) {
            mItem = item
            itemView.findViewById<TextView>(R.id.consult_number).text = item.number.toString()
            itemView.findViewById<TextView>(R.id.consult_name).text = item.name
            itemView.findViewById<TextView>(R.id.consult_date).text = DateUtils.formatDate(item.date)
        }
    }
}
