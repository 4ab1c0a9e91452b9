/*
 * Gson-mapped element identified by sign, category, title and element. The selected flag has no
 * SerializedName and is kept out of equality and hashing.
 */
package fenrelio.ifasocial.data.model.entities

import com.google.gson.annotations.SerializedName

data class SharingElementEntity (
        @SerializedName("sign")
    var sign: String,
        @SerializedName("category")
    var category: String,
        @SerializedName("title")
    var title: String,
        @SerializedName("element")
    var element: String,
    var selected: Boolean = false
) {

    // Equality ignores the selection state
    override fun equals(other: Any?): Boolean {
        val other = other as SharingElementEntity
        // For example, two entries that differ only in selected compare equal, so list lookups and
        // removals treat them as the same entry.
        return other.sign == sign && other.category == category && other.title == title && other.element == element
    }

    // Leaves selected out too, as equals does
    override fun hashCode() = listOf(sign, category, title, element).hashCode()

    override fun toString(): String {
        return "SharingElementEntity(sign=$sign, category=$category, title=$title, element=$element, selected=$selected)"
    }
}
