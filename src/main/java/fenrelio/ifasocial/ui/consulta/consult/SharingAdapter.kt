/*
 * Shows sharing elements as rows of rendered HTML, each with a checkbox that mirrors and edits the
 * element's selected flag. The adapter holds the list in mData and binds each row through
 * SharingViewHolder. A tap on the row or on its checkbox changes the entity in place, and every
 * checkbox change is reported to the optional listener through updateSelected.
 */
package fenrelio.ifasocial.ui.consulta.consult

import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.callbacks.OnSharingElementInteractorListener
import fenrelio.ifasocial.data.model.entities.SharingElementEntity

class SharingAdapter(private val mListener: OnSharingElementInteractorListener?) : RecyclerView.Adapter<SharingAdapter.SharingViewHolder>() {


    inner class SharingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener, CompoundButton.OnCheckedChangeListener {

        /**
         * Set by bindItem; onClick and onCheckedChanged read it, so the lateinit access throws if
         * either runs before a bind.
         */
        private lateinit var mConsult: SharingElementEntity

        init {
            itemView.setOnClickListener(this)
        }

        fun bindItem(item: SharingElementEntity) {
            mConsult = item

            // API 24 and later use the overload that takes flags; older versions only have the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemView.findViewById<TextView>(R.id.consejo).text = Html.fromHtml(item.element, 0)
            } else {
                itemView.findViewById<TextView>(R.id.consejo).text = Html.fromHtml(item.element)
            }
            itemView.findViewById<CheckBox>(R.id.seleccionado).visibility = View.VISIBLE
            itemView.findViewById<CheckBox>(R.id.seleccionado).isChecked = item.selected
            // The listener is this holder, so callbacks always act on whichever entity was bound
            // last.
            itemView.findViewById<CheckBox>(R.id.seleccionado).setOnCheckedChangeListener(this)
        }


        /**
         * Toggles the flag and pushes it to the checkbox. The change of checked state fires
         * onCheckedChanged, which reports to the listener, so a row tap and a checkbox tap end in
         * the same path.
         */
        override fun onClick(v: View) {
            mConsult.selected = !mConsult.selected
            itemView.findViewById<CheckBox>(R.id.seleccionado).isChecked = mConsult.selected
        }

        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            mConsult.selected = isChecked
            mListener?.updateSelected(mConsult)
        }
    }

    var mData: ArrayList<SharingElementEntity> = ArrayList()
        set(value) {
            // Empties the current list before the new one replaces it, so a list handed in earlier
            // is cleared as well; the whole view is then redrawn.
            mData.clear()
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SharingViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_consejos, viewGroup, false)
        return SharingViewHolder(view)
    }

    override fun onBindViewHolder(categoriaViewHolder: SharingViewHolder, position: Int) {
        categoriaViewHolder.bindItem(mData[position])
    }

    override fun getItemCount(): Int {
        return mData.size
    }
}
