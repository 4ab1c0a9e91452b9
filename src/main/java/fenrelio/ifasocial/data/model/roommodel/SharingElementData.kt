/*
 * Defines one shared element as a Room table row that Gson also maps to JSON under the
 * SerializedName keys.
 */
package fenrelio.ifasocial.data.model.roommodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * Inserting with the default id of 0 lets Room generate the key.
 */
@Entity
data class SharingElementData (

    @PrimaryKey(autoGenerate = true) @SerializedName("element_id")
    var id: Long = 0,

    @ColumnInfo(name = "uidConsult") @SerializedName("consultId")
    var consultId : Long,

    @SerializedName("sign")
    var sign : String,

    @SerializedName("category")
    var category : String,

    @SerializedName("title")
    var title : String,

    @SerializedName("element")
    var element : String

)
