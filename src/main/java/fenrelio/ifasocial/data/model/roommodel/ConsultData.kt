package fenrelio.ifasocial.data.model.roommodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * @param firstWitness optional and mutable
 * @param secondWitness optional and mutable
 *
 * */
@Entity
data class ConsultData(
    @PrimaryKey(autoGenerate = true) @SerializedName("uid") var uid: Long = 0,
    @ColumnInfo(name = "nombre") @SerializedName("nombre") var name: String,
    @ColumnInfo(name = "fecha") @SerializedName("fecha") var date: Long,
    @ColumnInfo(name = "profecia") @SerializedName("profecia") var profecy: String,
    @ColumnInfo(name = "toyale") @SerializedName("toyale") var toyale: String,
    @ColumnInfo(name = "firstWitness") @SerializedName("firstWitness") var firstWitness: String? = null,
    @ColumnInfo(name = "secondtWitness") @SerializedName("secondtWitness") var secondWitness: String? =  null,
    @ColumnInfo(name = "pointId") @SerializedName("numero") var number: Int,
)
