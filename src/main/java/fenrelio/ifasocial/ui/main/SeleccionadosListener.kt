/*
 * Callback that passes the position of a clicked sign to its implementer.
 */
package fenrelio.ifasocial.ui.main

interface SeleccionadosListener {
    fun onSignoClicked(posicion: Int)
}
