package fenrelio.ifasocial.ui.main

/**
 * Click callback; posicion identifies the clicked entry.
 */
interface SeleccionadosListener {
    abstract fun onSignoClicked(posicion: Int);
}
