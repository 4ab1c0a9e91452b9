package fenrelio.ifasocial.data.callbacks

/**
 * Generic success-or-error callback that carries a result of type T or an error string.
 */
interface OnResultCallback<T> {
    fun onSuccess(result: T)
    fun onError(error : String)
}
