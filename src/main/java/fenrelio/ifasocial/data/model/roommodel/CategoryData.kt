/*
 * Room entity for a category, keyed by a uid the caller supplies; Gson reads title from the JSON
 * key titulo.
 */
package fenrelio.ifasocial.data.model.roommodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity
data class CategoryData(
    @PrimaryKey val uid: Long,
    @SerializedName("titulo") var title: String,
    @SerializedName("logo") var logo: String
)
