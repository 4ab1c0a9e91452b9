/*
 * Callback fired after a sign image in SignosAdapter is toggled.
 */
package fenrelio.ifasocial.ui.main

interface SignosListener {
    fun onSignoCambiado()
}
