/*
 * Immutable pair of a name string and a path string.
 */
package fenrelio.ifasocial.data.model.entities

data class LibraryItemEntity(
        val name: String,
        val path: String
)
