package fenrelio.ifasocial.base

import androidx.recyclerview.widget.RecyclerView

/**
 * A list whose rows can be deleted one at a time; the last deleted row is kept so resetItem can
 * put it back.
 */
abstract class UndoListAdapter<T, VH : BaseListViewHolder<T>> : RecyclerView.Adapter<VH>() {

    protected var mItems: ArrayList<T> = ArrayList()

    private var mDeletedItem: T? = null
    private var mDeletedPosition = 0

    fun deleteItem(position: Int): T {
        val item = mItems.removeAt(position)
        mDeletedItem = item
        mDeletedPosition = position
        notifyItemRemoved(position)
        return item
    }

    fun resetItem() {
        mDeletedItem?.let {
            val position = mDeletedPosition.coerceAtMost(mItems.size)
            mItems.add(position, it)
            notifyItemInserted(position)
        }
        mDeletedItem = null
    }

    override fun onBindViewHolder(viewHolder: VH, position: Int) {
        viewHolder.bindItem(mItems[position])
    }

    override fun getItemCount(): Int {
        return mItems.size
    }
}
