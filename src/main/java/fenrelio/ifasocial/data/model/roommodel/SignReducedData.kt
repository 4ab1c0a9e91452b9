/*
 * Defines a reduced sign record as a Room row keyed by its string number, stored in column id and
 * read from JSON key numero.
 */
package fenrelio.ifasocial.data.model.roommodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class SignReducedData (
    val uid : Long = 0,

    @SerializedName("nombre")
    var name : String,

    @SerializedName("imageId")
    var imageId : Int,

    @PrimaryKey @ColumnInfo(name = "id") @SerializedName("numero")
    var number: String
)
