/*
 * Delivers a list of ConsultData entities on success, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.roommodel.ConsultData

import java.util.ArrayList

interface OnGetConsultasCallback {
    fun onSuccess(consults:ArrayList<ConsultData>)
    fun onError(error: String)
}
