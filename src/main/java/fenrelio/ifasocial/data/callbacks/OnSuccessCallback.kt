/*
 * Reports completion without a result, or an error message on failure.
 */
package fenrelio.ifasocial.data.callbacks

interface OnSuccessCallback {
    fun onSuccess()
    fun onError(error: String)
}
