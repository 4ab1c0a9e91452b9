package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.Elementos

/**
 * updateSelected receives the toggled element, and refreshScroll receives an adapter position.
 */
interface OnElementInteractorListener {
    fun updateSelected(category: String, element: Elementos)
    fun refreshScroll(adapterPosition: Int)
}
