/*
 * Puts active purchases and purchase history records into one RecyclerView list. mData holds both
 * kinds as Any. getItemViewType maps each element's class to a layout id, and that id is also the
 * view type. onCreateViewHolder inflates that layout and picks the matching holder, and
 * onBindViewHolder casts the element back to its class.
 */
package fenrelio.ifasocial.ui.suscriptions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryRecord
import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseListViewHolder
import fenrelio.ifasocial.utils.DateUtils

class SubscriptionsAdapter : RecyclerView.Adapter<BaseListViewHolder<*>>() {

    /**
     * Active purchases come first, then history records; any other element type makes
     * getItemViewType throw.
     */
    private val mData: ArrayList<Any> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): BaseListViewHolder<*> {
        val viewHolder: BaseListViewHolder<*>
        // The view type i is the layout id returned by getItemViewType, so an unknown id means an
        // unexpected element type.
        when (i) {
            R.layout.item_active_subscription -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_active_subscription, viewGroup, false)
                viewHolder = ActiveSubscriptionsViewHolder(view)
            }
            R.layout.item_subscription -> {
                val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_subscription, viewGroup, false)
                viewHolder = SubscriptionsViewHolder(view)
            }
            else -> throw IllegalArgumentException()
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: BaseListViewHolder<*>, i: Int) {
        val item = mData[i]
        // The casts hold because both the holder kind and the element type come from
        // getItemViewType for the same position.
        if (viewHolder is SubscriptionsViewHolder) {
            viewHolder.bindItem(item as PurchaseHistoryRecord)
        } else if (viewHolder is ActiveSubscriptionsViewHolder) {
            viewHolder.bindItem(item as Purchase)
        } else {
            throw IllegalArgumentException()
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemViewType(position: Int): Int {
        return when (mData[position]) {
            is Purchase -> R.layout.item_active_subscription
            is PurchaseHistoryRecord -> R.layout.item_subscription
            else -> throw IllegalArgumentException()
        }
    }

    fun clear() {
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * Replaces the whole list rather than appending. For example, 1 active purchase and 3 history
     * records give an active row at position 0 and history rows at positions 1 to 3.
     */
    fun addAll(activePurchases: List<Purchase>, historyResults: List<PurchaseHistoryRecord>) {
        mData.clear()
        mData.addAll(activePurchases)
        mData.addAll(historyResults)
        notifyDataSetChanged()
    }

    /**
     * History row showing the record's sku and its formatted purchase time.
     */
    inner class SubscriptionsViewHolder constructor(itemView: View) : BaseListViewHolder<PurchaseHistoryRecord>(itemView) {

        private var mItem: PurchaseHistoryRecord? = null

        override fun bindItem(item: PurchaseHistoryRecord) {
            mItem = item
            itemView.findViewById<TextView>(R.id.subscription_title).text = item.sku
            val timeText = itemView.context.getString(R.string.purchase_time_label)
            val purchaseTime = DateUtils.formatDate(item.purchaseTime)
            // purchase_time_label is used as a format string, with the formatted date as its
            // single argument.
            itemView.findViewById<TextView>(R.id.subscription_time).text = String.format(timeText, purchaseTime)
        }
    }

    /**
     * Row for an active Purchase, filled the same way as a history row but inflated from
     * item_active_subscription.
     */
    inner class ActiveSubscriptionsViewHolder constructor(itemView: View) : BaseListViewHolder<Purchase>(itemView) {

        private var mItem: Purchase? = null

        override fun bindItem(item: Purchase) {
            mItem = item
            itemView.findViewById<TextView>(R.id.subscription_title).text = item.sku
            val timeText = itemView.context.getString(R.string.purchase_time_label)
            val purchaseTime = DateUtils.formatDate(item.purchaseTime)
            itemView.findViewById<TextView>(R.id.subscription_time).text = String.format(timeText, purchaseTime)
        }

    }

}
