/*
 * Groups a client's uid, name, optional Angel and list of Consulta records; the no-argument form
 * starts with empty values and a default Angel.
 */
package fenrelio.ifasocial.data.model

open class Cliente(_uid: String, _nombre: String, _angel: Angel?, _consultas: ArrayList<Consulta>) {

    var uid: String
    var nombre: String
    var angel: Angel?
    private var consultas: ArrayList<Consulta>

    init {
        this.uid = _uid
        this.nombre = _nombre
        this.angel = _angel
        this.consultas = _consultas
    }

    constructor() : this("", "", Angel(), ArrayList<Consulta>())
}
