/*
 * Copies Realm lists into ArrayLists and carries them through a Parcel as a presence flag, then a
 * count, then each element.
 */
package fenrelio.ifasocial.utils

import android.os.Parcel
import android.os.Parcelable

import io.realm.RealmList
import io.realm.RealmModel

object RealmUtils {

    fun <T> getArrayListFromRealmList(realmList: RealmList<T>): ArrayList<T> {
        val items = ArrayList<T>()
        items.addAll(realmList)
        return items
    }

    /**
     * Must read in the order writeRealmList wrote: a 0 flag gives null, while an empty list reads
     * back as an empty, non-null list.
     */
    fun <T> Parcel.readRealmList(clazz: Class<T>): RealmList<T>? where T : RealmModel, T : Parcelable {
        var rl: RealmList<T>? = null
        val isFilled = readInt() > 0
        if (isFilled) {
            rl = RealmList()
            val len = readInt()
            for (i in 0 until len) {
                rl.add(readParcelable(clazz.classLoader))
            }
        }
        return rl
    }

    fun <T> Parcel.writeRealmList(realmList: RealmList<T>?) where T : RealmModel, T : Parcelable {
        writeInt(if (realmList == null) 0 else 1)
        if (realmList != null) {
            writeInt(realmList.size)
            for (f in realmList) {
                writeParcelable(f, 0)
            }
        }
    }
}
