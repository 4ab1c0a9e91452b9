/*
 * Realm-stored meeting with a Long date, a title, a client string and an optional description; the
 * no-argument form uses zero, empty strings and null.
 */
package fenrelio.ifasocial.data.model

import io.realm.RealmModel
import io.realm.annotations.RealmClass

@RealmClass
open class Meeting(date: Long, title: String, client: String, description: String?): RealmModel {

    constructor() : this(0, "", "", null)

    var date: Long = 0
    var title: String = ""
    var client: String = ""
    var description: String? = null

    //
    //  INITIALIZERS
    //
    init {
        this.date = date
        this.title = title
        this.client = client
        this.description = description
    }
}
