/*
 * Grid adapter holding eight Selection objects, one per cell, each toggled on or off by tapping
 * its image. The list is built once in init and never resized, and onBindViewHolder keeps each
 * item's posicion equal to its adapter position. A tap flips the state in mCurrentSelection, swaps
 * the drawable in place and calls SignosListener.onSignoCambiado so the owner can read the new
 * selection. Each cell's height is a quarter of the height passed to updateAdapterItems.
 */
package fenrelio.ifasocial.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import fenrelio.ifasocial.R
import fenrelio.ifasocial.data.model.Selection

class SignosAdapter(private val mListener: SignosListener) : RecyclerView.Adapter<SignosAdapter.SignosViewHolder>() {
    /**
     * Stays 0 until updateAdapterItems runs, so until then every cell has zero height.
     */
    private var mMaxHeight: Int = 0
    /**
     * Public so the owner can read the toggled states; its order matches adapter positions.
     */
    val mCurrentSelection : ArrayList<Selection> = ArrayList<Selection>()

    init {
        initSelecciones()
    }

    private fun initSelecciones() {
        for (i in 0..7){
            val selection: Selection = Selection()
            selection.posicion = i
            mCurrentSelection.add(selection)
        }
    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SignosViewHolder {
        val view: View = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_signo, viewGroup, false)
        return SignosViewHolder(view)
    }

    override fun onBindViewHolder(signosViewHolder: SignosViewHolder, position: Int) {
        val selection = mCurrentSelection[position]
        selection.posicion = (position)
        signosViewHolder.bindItem(selection)
    }

    override fun getItemCount(): Int {
        return mCurrentSelection.size
    }

    fun updateAdapterItems(max_heigh: Int) {
        mMaxHeight = max_heigh
        // Rebinds everything so each cell picks up the new height.
        notifyDataSetChanged()
    }

    inner class SignosViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        private var estado : Boolean = false
        var posicion = 0
        private lateinit var mSelection : Selection

        init {
            itemView.findViewById<ImageView>(R.id.imagen_signo).setOnClickListener(this)
        }

        fun bindItem(selection: Selection) {
            // This cast requires the RecyclerView to use a GridLayoutManager.
            val params =  itemView.layoutParams as GridLayoutManager.LayoutParams
            params.height = mMaxHeight / 4
            itemView.layoutParams = params
            // Kept so that onClick writes back to the same Selection this holder shows, since
            // holders are recycled between positions.
            mSelection = selection
            posicion = selection.posicion
            estado = selection.isEstado
            if(estado){
                itemView.findViewById<ImageView>(R.id.imagen_signo).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ekuele2))
            }else{
                itemView.findViewById<ImageView>(R.id.imagen_signo).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ekuele1))
            }
        }

        override fun onClick(v: View) {
            // The state is stored in the Selection, not only in the holder, so a rebind after
            // scrolling shows the toggled image.
            estado = !estado
            mSelection.isEstado  = estado
            mCurrentSelection[posicion].isEstado = estado
            refreshView()
        }

        private fun refreshView() {
            if(estado){
                itemView.findViewById<ImageView>(R.id.imagen_signo).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ekuele2))
            }else{
                itemView.findViewById<ImageView>(R.id.imagen_signo).setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ekuele1))
            }
            // Fires on every tap, whether the sign was turned on or off.
            mListener.onSignoCambiado()
        }
    }

}
