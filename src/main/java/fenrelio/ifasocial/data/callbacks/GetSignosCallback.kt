/*
 * Delivers a list of Signo values, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.Signo

import java.util.ArrayList

interface GetSignosCallback {
    fun onSuccess(signos: ArrayList<Signo>)
    fun onError(error:String)
}
