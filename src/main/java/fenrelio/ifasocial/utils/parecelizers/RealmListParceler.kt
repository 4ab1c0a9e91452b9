package fenrelio.ifasocial.utils.parecelizers

import android.os.Parcel
import android.os.Parcelable
import io.realm.RealmList
import io.realm.RealmModel
import kotlinx.android.parcel.Parceler

interface RealmListParceler<T> : Parceler<RealmList<T>?>
        where T : RealmModel, T : Parcelable {

    /**
     * Its class loader is what create uses to resolve each element read back from the parcel.
     */
    val clazz: Class<T>

    override fun create(parcel: Parcel): RealmList<T>? {
        return parcel.readRealmList(clazz)
    }

    override fun RealmList<T>?.write(parcel: Parcel, flags: Int) {
        parcel.writeRealmList(this)
    }
}
