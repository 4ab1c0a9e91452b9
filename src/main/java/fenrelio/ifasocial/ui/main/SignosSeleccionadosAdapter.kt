/*
 * Shows the list of selected SignoReducido items in a RecyclerView, with each row giving the
 * sign's image, its name and a delete icon. The adapter owns the backing list and keeps it in step
 * with the view through add, remove and clear. A view holder binds one item by looking up a
 * drawable from the sign's number. Tapping the delete icon does not change the list itself; it
 * only passes the row's position to mCallback.
 */
package fenrelio.ifasocial.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.model.SignoReducido

class SignosSeleccionadosAdapter(var mCallback: SeleccionadosListener)
    : RecyclerView.Adapter<SignosSeleccionadosAdapter.SignosSeleccionadosViewHolder>() {

    /**
     * Backing list, changed only through add, remove and clear, each of which sends the matching
     * change notification.
     */
    private val mSigns = ArrayList<SignoReducido>()

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): SignosSeleccionadosViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_signo_seleccionado, viewGroup, false)
        return SignosSeleccionadosViewHolder(view)
    }

    override fun onBindViewHolder(
        viewHolder: SignosSeleccionadosViewHolder,
        position: Int
    ) {
        viewHolder.rellenar_elemento(mSigns[position], position)
    }

    override fun getItemCount(): Int {
        return mSigns.size
    }

    fun add(signo: SignoReducido) {
        // Read before adding, so it is the new item's index; with three items, the new one lands
        // at position 3.
        val pos = mSigns.size
        mSigns.add(signo)
        notifyItemInserted(pos)
    }

    fun remove(position: Int) {
        // Positions at or past the end are ignored, so a repeated or stale delete tap on a removed
        // row does nothing.
        if (position < mSigns.size) {
            mSigns.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun clear() {
        mSigns.clear()
        // Every row goes at once, so a whole-data change is reported instead of per-item removals.
        notifyDataSetChanged()
    }

    inner class SignosSeleccionadosViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView),
            View.OnClickListener {
        var posicion = 0
        var context: Context
        var imagen_signo: ImageView
        var texto_signo: TextView
        var borrar_signo: ImageView

        init {
            context = itemView.context
            imagen_signo = itemView.findViewById(R.id.imagen_signo)
            texto_signo = itemView.findViewById(R.id.texto_signo)
            borrar_signo = itemView.findViewById(R.id.borrar_seleccionado)
            borrar_signo.setOnClickListener(this)
        }

        fun rellenar_elemento(signo: SignoReducido, posicion: Int) {
            this.posicion = posicion
            val resources = itemView.context.resources
            // The drawable is found by name built from the number, e.g. numero 5 gives "signo5";
            // getIdentifier returns 0 when no such drawable exists.
            val res_id = resources.getIdentifier(
                "signo" + signo.numero, "drawable",
                itemView.context.packageName
            )
            imagen_signo.setImageDrawable(
                ContextCompat.getDrawable(context, res_id)
            )
            texto_signo.text = signo.nombre
        }

        override fun onClick(v: View) {
            // Sends the row's current position, which removals above it change without a bind.
            mCallback.onSignoClicked(adapterPosition)
        }
    }
}
