package fenrelio.ifasocial.data.model.roommodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * uid defaults to 0 so Room assigns the key on insert. Description may be null.
 */
@Entity
data class MeetingData(
    @PrimaryKey(autoGenerate = true)  val uid: Long = 0,
    @ColumnInfo(name = "date") @SerializedName("date") var date: Long,
    @ColumnInfo(name = "title") @SerializedName("title") var title: String,
    @ColumnInfo(name = "client") @SerializedName("client") var client: String,
    @ColumnInfo(name = "description") @SerializedName("description") var description: String?
)
