package fenrelio.ifasocial.data.model.roommodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A named value the app keeps for itself.
 */
@Entity
data class SystemControlValues(
    @PrimaryKey val name: String,
    var value: String
)
