/*
 * Pairs the meeting form screen with its presenter. The presenter saves a meeting from the form's
 * fields or loads one by id, and answers the bound view through onMeetingSaved or showMeeting.
 */
package fenrelio.ifasocial.ui.calendar.meeting

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.Meeting
import fenrelio.ifasocial.data.model.roommodel.MeetingData

interface MeetingContract {
    interface View : IBaseView {
        fun onMeetingSaved(meeting: Meeting)
        fun showMeeting(meeting: MeetingData)
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * date is a timestamp in milliseconds.
         */
        fun saveMeeting(client: String, title: String, description: String, date: Long)
        fun getMeeting(mUid: Long)
    }
}
