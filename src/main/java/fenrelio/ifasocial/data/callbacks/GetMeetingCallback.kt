/*
 * Delivers one loaded MeetingData on success, or an error message otherwise.
 */
package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.roommodel.MeetingData

interface GetMeetingCallback {
    fun onSuccess(item: MeetingData)
    fun onError(error: String)
}
