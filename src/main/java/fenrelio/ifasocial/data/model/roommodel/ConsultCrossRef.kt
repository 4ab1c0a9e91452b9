package fenrelio.ifasocial.data.model.roommodel

import androidx.room.Entity

/**
 * Joins a consult with one of its sharing elements.
 */
@Entity(primaryKeys = ["uidConsult", "elementId"])
data class ConsultCrossRef(
    val uidConsult: Long,
    val elementId: Long
)
