/*
 * Holds a title, a logo and a list of Elementos, and flattens them into an Android Parcel and back
 * so a category can be passed between components.
 */
package fenrelio.ifasocial.data.model

import android.os.Parcel
import android.os.Parcelable

open class Categoria(var titulo: String, var logo: String, var elementos: ArrayList<Elementos>): Parcelable  {

    constructor() : this("", "", ArrayList<Elementos>())

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.titulo)
        parcel.writeString(this.logo)
        // The count is written before the items so createFromParcel knows how many Elementos to
        // read; both sides must keep this same field order.
        parcel.writeInt(this.elementos.size)

        for (i in this.elementos) {
            parcel.writeParcelable(i, flags)
        }
    }

    class Creator: Parcelable.Creator<Categoria>{

        override fun createFromParcel(parcel: Parcel): Categoria {

            val titulo = parcel.readString()
            val logo = parcel.readString()
            val elementosSize = parcel.readInt()
            val elementos = ArrayList<Elementos>(elementosSize)

            for (i in 0 until elementosSize) {
                val elemento = parcel.readParcelable<Elementos>(Categoria::class.java.classLoader)
                elementos.add(elemento)
            }

            // The !! turns a null title or logo read from the parcel into an exception.
            return Categoria(titulo!!, logo!!, elementos)

        }

        override fun newArray(size: Int): Array<Categoria?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}
