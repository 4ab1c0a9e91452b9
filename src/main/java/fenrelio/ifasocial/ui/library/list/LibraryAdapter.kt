package fenrelio.ifasocial.ui.library.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseListViewHolder
import fenrelio.ifasocial.data.callbacks.OnClickListener
import fenrelio.ifasocial.data.model.entities.LibraryItemEntity

/**
 * The files of the library, one row per file name.
 */
class LibraryAdapter(private val mListener: OnClickListener<LibraryItemEntity>) : RecyclerView.Adapter<LibraryAdapter.LibraryViewHolder>() {

    private val mItems: ArrayList<LibraryItemEntity> = ArrayList()

    /**
     * The fragment loads the list again each time its view is rebuilt (e.g. back from a file), so
     * the given items replace the rows instead of being appended twice.
     */
    fun addAll(items: List<LibraryItemEntity>) {
        mItems.clear()
        mItems.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): LibraryViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_library, viewGroup, false)
        return LibraryViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: LibraryViewHolder, position: Int) {
        viewHolder.bindItem(mItems[position])
    }

    override fun getItemCount(): Int {
        return mItems.size
    }

    inner class LibraryViewHolder(itemView: View) : BaseListViewHolder<LibraryItemEntity>(itemView) {

        private lateinit var mItem: LibraryItemEntity

        init {
            itemView.setOnClickListener { mListener.onItemClicked(mItem) }
        }

        override fun bindItem(item: LibraryItemEntity) {
            mItem = item
            itemView.findViewById<TextView>(R.id.library_item_name).text = item.name
        }
    }
}
