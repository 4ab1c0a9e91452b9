/*
 * Delivers one Signo on success, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.Signo

interface GetSignoCallback {
    fun onSuccess(signo: Signo)
    fun onError(error: String)
}
