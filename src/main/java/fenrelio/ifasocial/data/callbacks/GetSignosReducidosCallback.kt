/*
 * Delivers a list of SignoReducido values, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.SignoReducido

import java.util.ArrayList

interface GetSignosReducidosCallback {
    fun onSuccess(signos: ArrayList<SignoReducido>)
    fun onError(error:String)
}
