/*
 * Delivers a list of MeetingData on success, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.roommodel.MeetingData

import java.util.ArrayList

interface GetMeetingsCallback {
    fun onSuccess(items: ArrayList<MeetingData>)
    fun onError(error: String)
}
