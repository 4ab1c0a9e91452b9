/*
 * Builds a three-digit id from a list of selections and extracts names, optionally with aliases,
 * from reduced signs.
 */
package fenrelio.ifasocial.utils

import fenrelio.ifasocial.data.model.Selection
import fenrelio.ifasocial.data.model.SignoReducido

import kotlin.math.pow

object SignoUtils {

    /**
     * Each selected item adds 2 to the power of its position, so selections at positions 0 and 2
     * give 1 + 4 = 5, padded to "005"; a repeated position is counted twice.
     */
    @JvmStatic
    fun calcularIDSigno(selecciones: ArrayList<Selection>): String {
        val builder = StringBuilder()
        var id = 0
        for (item: Selection in selecciones) {
            if (item.isEstado) {
                id = (id + 2.0.pow(item.posicion)).toInt()
                builder.insert(0, "1")
            } else
                builder.insert(0, "0")
        }

        return parseID(id.toString())
    }

    // Left-pads the id with zeros up to three digits
    private fun parseID(numero: String): String {
        return if (numero.length < 3)
            parseID("0" + numero)
        else
            numero
    }

    @JvmStatic
    fun parseNames(signos: ArrayList<SignoReducido>): ArrayList<String> {
        val names = ArrayList<String>()
        for (signo: SignoReducido in signos) {
            names.add(signo.nombre)
        }
        return names
    }

    /**
     * Each name is followed directly by its aliases, so names and aliases interleave in input
     * order.
     */
    @JvmStatic
    fun parseNamesWithAlias(signos: ArrayList<SignoReducido>): ArrayList<String> {
        val names = ArrayList<String>()
        for (signo: SignoReducido in signos) {
            names.add(signo.nombre)
            names.addAll(signo.alias)
        }
        return names
    }



}
