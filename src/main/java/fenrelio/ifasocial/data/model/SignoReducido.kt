/*
 * Open model whose no-arg constructor sets empty strings, zero and an empty list.
 */
package fenrelio.ifasocial.data.model

open class SignoReducido(var nombre: String, var imageId: Int, var numero: String, var alias: ArrayList<String>) {
    constructor() : this("", 0, "", arrayListOf<String>()) {
    }
}
