/*
 * Open base class with a mutable Int and Boolean, defaulting to 0 and false.
 */
package fenrelio.ifasocial.data.model

open class Selection {
    var posicion: Int = 0
    var isEstado: Boolean = false
}
