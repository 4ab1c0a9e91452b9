/*
 * Lists the elements of one category as expandable rows, each with an optional title,
 * HTML-formatted text and a selection checkbox. Expansion and selection state live on each
 * Elementos object, so recycled view holders redraw them correctly in bindItem. A long press
 * switches the adapter into selection mode, after which taps toggle selection instead of expanding
 * text. Every selection change is reported to the listener together with the current category.
 */
package fenrelio.ifasocial.ui.detail.detail

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.callbacks.OnElementInteractorListener
import fenrelio.ifasocial.data.model.Elementos

/**
 * mMultiplier scales the base 18sp text size, so a value of 1.5 gives 27sp for both title and
 * text.
 */
class CategoriesAdapter(private val mMultiplier: Float, private val mListener: OnElementInteractorListener?) : RecyclerView.Adapter<CategoriesAdapter.CategoriaViewHolder>() {
    private var mData: ArrayList<Elementos> = ArrayList()
    var mCategory = "Consejos"
    /**
     * This flag is shared by all rows: once it is true, a tap on any row selects instead of
     * expanding. Only a long press sets it here, and clearSelection leaves it unchanged.
     */
    var mSelecting: Boolean = false

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): CategoriesAdapter.CategoriaViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_categoria, viewGroup, false)
        return CategoriaViewHolder(view)
    }

    override fun onBindViewHolder(categoriaViewHolder: CategoriesAdapter.CategoriaViewHolder, i: Int) {
        val element = mData[i]
        categoriaViewHolder.bindItem(element)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Keeps the passed list itself rather than a copy, so clearSelection later changes those same
     * Elementos objects.
     */
    fun setCategory(category: String, elements: ArrayList<Elementos>) {
        mCategory = category
        mData = elements
        notifyDataSetChanged()
    }

    /**
     * Unchecks every element in the current list and rebinds all rows, but does not notify the
     * listener about each change.
     */
    fun clearSelection() {
        for (element in mData) {
            element.isSeleccionado = false
        }
        notifyDataSetChanged()
    }

    inner class CategoriaViewHolder (itemView: View) :
            RecyclerView.ViewHolder(itemView),
            View.OnClickListener, View.OnLongClickListener {

        private lateinit var element: Elementos
        var context: Context

        init {
            context = itemView.context
            itemView.findViewById<View>(R.id.long_click_view).setOnClickListener(this)
            itemView.findViewById<View>(R.id.seleccionado).setOnClickListener(this)
            itemView.findViewById<View>(R.id.long_click_view).setOnLongClickListener(this)
        }

        fun bindItem(elemento: Elementos) {
            element = elemento
            itemView.findViewById<TextView>(R.id.titulo).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f * mMultiplier)
            itemView.findViewById<TextView>(R.id.texto).setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f * mMultiplier)
            // An empty title hides the title view altogether instead of leaving a blank line.
            if ("" == elemento.titulo) {
                itemView.findViewById<TextView>(R.id.titulo).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.titulo).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.titulo).text = Html.fromHtml(elemento.titulo)
            }
            // Only API 24 and later parse the text as HTML; older versions show the string as
            // stored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                itemView.findViewById<TextView>(R.id.texto).text =
                        Html.fromHtml(elemento.texto, Html.FROM_HTML_MODE_LEGACY)
            } else {
                itemView.findViewById<TextView>(R.id.texto).text = elemento.texto
            }
            itemView.findViewById<CheckBox>(R.id.seleccionado).isChecked = elemento.isSeleccionado

            // The checkbox is visible only while its element is selected, so tapping it always
            // unselects the element and hides the box.
            if (elemento.isSeleccionado) {
                itemView.findViewById<CheckBox>(R.id.seleccionado).visibility = View.VISIBLE
            } else itemView.findViewById<CheckBox>(R.id.seleccionado).visibility = View.GONE

            expandirTexto(elemento.isExpandido)
        }

        private fun updateSeleccionado() {
            itemView.findViewById<CheckBox>(R.id.seleccionado).isChecked = element.isSeleccionado

            if (element.isSeleccionado) {
                itemView.findViewById<CheckBox>(R.id.seleccionado).visibility = View.VISIBLE
            } else itemView.findViewById<CheckBox>(R.id.seleccionado).visibility = View.GONE


            // Reports every toggle, on or off, together with the category currently shown.
            mListener?.updateSelected(mCategory, element)
        }

        override fun onClick(v: View) {
            if (v.id == R.id.seleccionado) {
                element.isSeleccionado = !element.isSeleccionado
                updateSeleccionado()
            } else if (v.id == R.id.long_click_view) {
                if (!mSelecting) {
                    element.isExpandido = !element.isExpandido
                    // Asks the listener to adjust scrolling for this row before the text collapses
                    // back to two lines.
                    if (!element.isExpandido) {
                        mListener?.refreshScroll(adapterPosition)
                    }
                    expandirTexto(element.isExpandido)
                } else {
                    element.isSeleccionado = !element.isSeleccionado
                    updateSeleccionado()
                }
            }
        }

        private fun expandirTexto(expandir: Boolean) {
            if (expandir) {
                itemView.findViewById<TextView>(R.id.texto).maxLines = Integer.MAX_VALUE
                itemView.findViewById<TextView>(R.id.texto).ellipsize = null
            } else {
                itemView.findViewById<TextView>(R.id.texto).maxLines = 2
                itemView.findViewById<TextView>(R.id.texto).ellipsize = TextUtils.TruncateAt.END
            }
        }

        /**
         * Returns true to consume the press, so no click follows. When selection mode is already
         * on, a long press does nothing.
         */
        override fun onLongClick(v: View): Boolean {
            if (!mSelecting) {
                mSelecting = true
                element.isSeleccionado = !element.isSeleccionado
                updateSeleccionado()
            }
            return true
        }
    }
}
