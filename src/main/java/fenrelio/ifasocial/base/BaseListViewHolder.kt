package fenrelio.ifasocial.base

import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * A list row that shows one item of type T.
 */
abstract class BaseListViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindItem(item: T)
}
