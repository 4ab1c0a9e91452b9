package fenrelio.ifasocial.data.model.roommodel

import com.google.gson.annotations.SerializedName

/**
 * uid has no SerializedName, so Gson uses the key uid.
 */
data class SignReducedData (
    val uid : Long = 0,

    @SerializedName("nombre")
    var name : String,

    @SerializedName("imageId")
    var imageId : Int,

    @SerializedName("numero")
    var number: String
)
