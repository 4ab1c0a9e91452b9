/*
 * Item with text, title and selected and expanded flags, stored by Realm and passed between
 * Android components as a Parcelable.
 */
package fenrelio.ifasocial.data.model

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class Elementos(texto: String, titulo: String, isSeleccionado: Boolean, isExpandido: Boolean): RealmModel, Parcelable {

    constructor() : this("", "", false, false)
    /**
     * Builds an item from text alone, leaving the title empty and both flags false.
     */
    constructor(texto: String) : this(texto, "", false, false)

    var texto: String = ""
    var titulo: String = ""
    var isSeleccionado: Boolean
    var isExpandido: Boolean

    //
    //  INITIALIZERS
    //
    init {
        this.texto = texto
        this.titulo = titulo
        this.isSeleccionado = isSeleccionado
        this.isExpandido = isExpandido
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.texto)
        parcel.writeString(this.titulo)
        // Booleans are written as 1 or 0 ints; createFromParcel treats any nonzero value as true.
        parcel.writeInt(if (this.isSeleccionado) { 1 } else { 0 })
        parcel.writeInt(if (this.isExpandido) { 1 } else { 0 })
    }

    class Creator: Parcelable.Creator<Elementos> {



        override fun createFromParcel(parcel: Parcel): Elementos {
            // Kotlin evaluates arguments left to right, so the reads happen in the order
            // writeToParcel writes them: texto, titulo, selected, expanded.
            return Elementos(parcel.readString()!!, parcel.readString()!!, parcel.readInt() != 0, parcel.readInt() != 0)
        }

        override fun newArray(size: Int): Array<Elementos?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
