/*
 * Open message class that carries a mutable category string; the no-argument constructor sets it
 * to empty.
 */
package fenrelio.ifasocial.data.model.messages

open class CategoriaMessage (var categoria: String){
    constructor() : this("")
}
