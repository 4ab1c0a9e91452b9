/*
 * Delivers a list of SignReducedData entities on success, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.roommodel.SignReducedData

import java.util.ArrayList

interface GetSignsReducedCallback {
    fun onSuccess(signs: ArrayList<SignReducedData>)
    fun onError(error: String)
}
