package fenrelio.ifasocial.data.model

import io.realm.RealmList
import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class Alias(principal: String, alias: RealmList<String>): RealmModel {

    /**
     * No-argument constructor for Realm; starts with an empty principal and an empty alias list.
     */
    constructor() : this("", RealmList())

    var principal: String = ""
    // Assigning appends the given values to the current list
    var alias: RealmList<String> = alias
        set(alias) { field.addAll(alias) }

    //
    //  INIT
    //

    init {
        this.principal = principal
    }
}
