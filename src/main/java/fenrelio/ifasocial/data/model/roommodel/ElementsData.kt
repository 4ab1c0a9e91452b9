/*
 * Plain data holder, not a Room entity, for a titled text with selected and expanded flags; Gson
 * maps titulo and texto.
 */
package fenrelio.ifasocial.data.model.roommodel

import com.google.gson.annotations.SerializedName

data class ElementsData(
        val uid: Long,
    @SerializedName("titulo")
    var title: String,
    @SerializedName("texto")
    var text: String,
    @SerializedName("selected")
    var selected: Boolean,
    @SerializedName("expanded")
    var expanded: Boolean
)
