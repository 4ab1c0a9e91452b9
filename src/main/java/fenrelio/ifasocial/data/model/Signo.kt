/*
 * Parcelable model that writeToParcel flattens field by field and CREATOR rebuilds by reading the
 * same fields in the same order. Each of the two lists is preceded by its size, so the reader
 * knows how many entries to read back.
 */
package fenrelio.ifasocial.data.model

import android.os.Parcel
import android.os.Parcelable

open class Signo(
    var id: String, var nombre: String, var numero: Int, var image_id: Int, var imagen: String,
    var consejo: String, var consejos: ArrayList<String>, var categorias: ArrayList<Categoria>
) : Parcelable {

    /**
     * The no-arg constructor fills every field with empty strings, zeros and empty lists.
     */
    constructor() : this("", "", 0, 0,"","", arrayListOf<String>(), arrayListOf<Categoria>()) {
    }

    override fun toString(): String {
        return this.nombre + " " + this.consejo
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(nombre)
        parcel.writeInt(numero)
        parcel.writeInt(image_id)
        parcel.writeString(imagen)
        parcel.writeString(consejo)
        // The count goes first so that createFromParcel can repeat exactly that many string reads.
        parcel.writeInt(consejos.size)
        consejos.map {
            parcel.writeString(it)
        }
        parcel.writeInt(categorias.size)
        // Each Categoria is written through its own Parcelable implementation, which
        // readParcelable below must mirror.
        categorias.map {
            parcel.writeParcelable(it, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<Signo> {
        override fun createFromParcel(parcel: Parcel): Signo {
            // The reads must follow writeToParcel's order exactly, because any reordering shifts
            // every later value.
            return Signo(
                parcel.readString(), parcel.readString(), parcel.readInt(), parcel.readInt(),
                parcel.readString(), parcel.readString(), ArrayList<String>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readString()
                        )
                    }
                }, ArrayList<Categoria>().apply {
                    repeat(parcel.readInt()) {
                        add(
                            parcel.readParcelable<Categoria>(Signo::class.java.classLoader)
                        )
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<Signo?> {
            return arrayOfNulls(size)
        }
    }
}
