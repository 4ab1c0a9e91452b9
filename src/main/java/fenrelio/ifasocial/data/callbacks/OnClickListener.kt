/*
 * Receives the clicked item; `in T` lets a listener for a supertype serve narrower types.
 */
package fenrelio.ifasocial.data.callbacks

interface OnClickListener <in T>{
    fun onItemClicked(item : T)
}
