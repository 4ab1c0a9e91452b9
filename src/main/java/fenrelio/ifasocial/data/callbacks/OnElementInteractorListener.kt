package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.Elementos

/**
 * The element may be null, and refreshScroll receives an adapter position.
 */
interface OnElementInteractorListener {
    fun updateSelected(category: String, element: Elementos?)
    fun refreshScroll(adapterPosition: Int)
}
