/*
 * Realm-stored advice entry holding text plus selected and expanded flags; property initializers
 * run before init, so constructor arguments overwrite the defaults.
 */
package fenrelio.ifasocial.data.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class Consejo (texto: String, isSeleccionado: Boolean, isExpandido: Boolean): RealmModel {

    var texto: String = ""
    var isSeleccionado = false
    var isExpandido = false

    //
    //  INIT
    //

    init {
        this.texto = texto
        this.isSeleccionado = isSeleccionado
        this.isExpandido = isExpandido
    }

    //
    //  SECONDARY CONST
    //

    constructor() : this("", false, false)
}
