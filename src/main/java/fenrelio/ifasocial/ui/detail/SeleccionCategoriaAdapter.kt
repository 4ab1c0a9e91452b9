/*
 * Shows a list of categories, each row with a title and an icon, and sends a tapped category to
 * the rest of the app through the default EventBus. Replacing mCategories redraws the whole list.
 * Each view holder keeps the category it last bound, so its click handler knows which one to send.
 */
package fenrelio.ifasocial.ui.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.model.Categoria
import fenrelio.ifasocial.data.model.messages.CategoriaMessage
import java.util.Locale
import org.greenrobot.eventbus.EventBus

class SeleccionCategoriaAdapter : RecyclerView.Adapter<SeleccionCategoriaAdapter.SeleccionCategoriaViewHolder>() {
    /**
     * Assigning a new list rebinds every row via notifyDataSetChanged, but adding to the existing
     * list in place does not trigger a redraw.
     */
    var mCategories: ArrayList<Categoria> = ArrayList()
        set(categories) {
            field = categories
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): SeleccionCategoriaViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_seleccion_categoria, viewGroup, false)
        return SeleccionCategoriaViewHolder(view)
    }

    override fun onBindViewHolder(seleccionCategoriaViewHolder: SeleccionCategoriaViewHolder, i: Int) {
        val categoria = mCategories[i]
        seleccionCategoriaViewHolder.bind(categoria)
    }

    override fun getItemCount(): Int {
        return mCategories.size
    }

    inner class SeleccionCategoriaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private lateinit var categoria: Categoria
        var estado: Boolean = false
        var posicion: Int = 0

        init {
            itemView.setOnClickListener(this)
        }

        fun bind(categoria: Categoria) {
            this.categoria = categoria
            itemView.findViewById<TextView>(R.id.texto_categoria).text = categoria.titulo
            val context = itemView.context
            // The icon is looked up by resource name, so categoria.logo must match the name of a
            // drawable in this app's package.
            val im_id = context.resources.getIdentifier(categoria.logo, "drawable", itemView.context.packageName)
            itemView.findViewById<ImageView>(R.id.imagen_categoria).setImageDrawable(ContextCompat.getDrawable(itemView.context, im_id))
        }

        override fun onClick(v: View) {
            // Subscribers receive the title in lower case under the device's default locale, not
            // as it is displayed.
            val message = CategoriaMessage(categoria.titulo.toLowerCase(Locale.getDefault()))
            EventBus.getDefault().post(message)
        }
    }
}
