// Stand-in for Realm's runtime (io.realm), whose native core does not run on the JVM: the app only
// opens the default Realm and uses RealmList / RealmModel / RealmObject. io.realm.annotations
// stays the real realm-annotations jar.
package io.realm

import android.content.Context

class Realm private constructor() {

    companion object {
        private var initialized = false
        private val instance by lazy { Realm() }

        @JvmStatic
        @Synchronized
        fun init(context: Context) {
            initialized = true
        }

        @JvmStatic
        @Synchronized
        fun getDefaultInstance(): Realm {
            check(initialized) { "Call `Realm.init(Context)` before calling this method." }
            return instance
        }
    }
}

/** Marker of the model classes. */
interface RealmModel

abstract class RealmObject : RealmModel

/** A plain working list. */
open class RealmList<E> : ArrayList<E>()
