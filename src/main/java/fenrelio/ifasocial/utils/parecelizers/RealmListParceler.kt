/*
 * Converts Realm lists to and from an Android Parcel for Parcelize, with the interface supplying
 * the element class and delegating to two Parcel extensions. The reader expects exactly what the
 * writer emits: a presence flag, a count, then each element as a Parcelable.
 */
package fenrelio.ifasocial.utils.parecelizers

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel
import kotlinx.android.parcel.Parceler

interface RealmListParceler<T> : Parceler<RealmList<T>?>
        where T : RealmModel, T : Parcelable {

    /**
     * Its class loader is used to read each element back.
     */
    val clazz: Class<T>

    override fun create(parcel: Parcel): RealmList<T>? {
        return parcel.readRealmList(clazz)
    }

    override fun RealmList<T>?.write(parcel: Parcel, flags: Int) {
        parcel.writeRealmList(this)
    }
}

fun <T> Parcel.readRealmList(clazz: Class<T>): RealmList<T>?
        where T : RealmModel, T : Parcelable {
    // A leading flag tells whether a list was written at all
    return if (readInt() > 0) {
        val list = RealmList<T>()
        val count = readInt()
        for (i in 0 until count) {
            list.add(readParcelable<T>(clazz.classLoader))
        }
        list
    } else {
        null
    }
}

fun <T> Parcel.writeRealmList(realmList: RealmList<T>?)
        where T : RealmModel, T : Parcelable {
    // A null list is written as 0 with nothing after it, so it reads back as null, not as an empty
    // list.
    writeInt(if (realmList == null) 0 else 1)
    if (realmList != null) {
        val count = realmList.size
        writeInt(count)
        for (model in realmList) {
            writeParcelable(model, 0)
        }
    }
}
