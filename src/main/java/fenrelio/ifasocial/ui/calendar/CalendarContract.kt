/*
 * Defines the calendar screen's contract: the presenter loads month, day and single meetings,
 * deletes and saves, and answers through the view's three show methods.
 */
package fenrelio.ifasocial.ui.calendar

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.roommodel.MeetingData

interface CalendarContract {
    interface View : IBaseView {
        fun showMonthMeetings(meetings : ArrayList<MeetingData>)
        fun showDayMeetings(meetings : ArrayList<MeetingData>)
        fun showMeeting(item: MeetingData)
    }

    interface Presenter : IBasePresenter<View> {
        fun getMonthMeetings()
        /**
         * date is a day's reference timestamp, as built by DateUtils.getReferenceTimestamp.
         */
        fun getDayMeetings(date : Long)
        fun getMeeting(mUid : Long)
        fun deleteMeeting(item: MeetingData)
        fun saveMeeting()
    }
}
