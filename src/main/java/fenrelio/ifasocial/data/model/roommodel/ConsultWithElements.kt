/*
 * Room relation result that holds one embedded ConsultData and every SharingElementData whose
 * uidConsult equals that consult's uid.
 */
package fenrelio.ifasocial.data.model.roommodel

import androidx.room.Embedded
import androidx.room.Relation

class ConsultWithElements {
    @Embedded
    lateinit var consultData: ConsultData

    @Relation(
        parentColumn = "uid",
        entityColumn = "uidConsult"
    )
    /**
     * Defaults to an empty list, so a consult with no elements never leaves this null.
     */
    var advice: List<SharingElementData> = arrayListOf()

}
