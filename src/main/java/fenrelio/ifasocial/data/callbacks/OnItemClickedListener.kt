/*
 * Receives the clicked item; like OnClickListener, it is contravariant in T.
 */
package fenrelio.ifasocial.data.callbacks

interface OnItemClickedListener <in T> {
    fun onItemClicked(item : T)
}
