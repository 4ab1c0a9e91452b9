/*
 * Pairs a name with a nullable SignoReducido; the no-argument form uses empty values.
 */
package fenrelio.ifasocial.data.model

open class Angel constructor(_nombre: String, _signo: SignoReducido?) {
    var nombre: String
    var signo: SignoReducido?

    init {
        this.nombre = _nombre
        this.signo = _signo
    }

    constructor() : this("", SignoReducido())
}
