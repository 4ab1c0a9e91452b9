/*
 * Loads every meeting from the database on the IO dispatcher, caches it in memory and pushes it to
 * the view. Day filtering reads only that cache, so it returns nothing until a month load has
 * finished. Deleting remembers the removed item so saveMeeting can write it back, and both then
 * reload the month list.
 */
package fenrelio.ifasocial.ui.calendar

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.utils.DateUtils

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarPresenter @Inject constructor(private val mDatabaseManager: DatabaseManager): BasePresenter<CalendarContract.View>(), CalendarContract.Presenter {

    // Holds the last deleted item, for reference
    private var mPreviousItem: MeetingData? = null

    private val mMeetings: ArrayList<MeetingData> = arrayListOf()

    override fun getMonthMeetings() {
        launch {
            val meetings = async(Dispatchers.IO) {
                mDatabaseManager.getMettings()
            }
            // The cache is emptied only once the query has returned, so overlapping reloads don't
            // both add their results.
            meetings.await().let { mMeetings.clear(); mMeetings.addAll(it) }
            // A second await on the finished Deferred returns the same list without querying
            // again.
            view?.showMonthMeetings(meetings.await())
        }
    }

    override fun getDayMeetings(date: Long) {
        val dayMeetings = arrayListOf<MeetingData>()
        // A meeting matches when DateUtils.getReferenceTimestamp gives the same value for its date
        // and for the requested date.
        mMeetings.forEach { meeting ->
            if (DateUtils.getReferenceTimestamp(meeting.date) == DateUtils.getReferenceTimestamp(date)) {
                dayMeetings.add(meeting)
            }
        }
        view?.showDayMeetings(dayMeetings)
    }

    override fun deleteMeeting(item: MeetingData) {
        launch {
            mPreviousItem = item
            withContext(Dispatchers.IO) {
                mDatabaseManager.deleteMeeting(item)
            }
            getMonthMeetings()
        }
    }

    override fun saveMeeting() {
        launch {
            withContext(Dispatchers.IO) {
                // Does nothing before any deletion; mPreviousItem is never cleared, so repeated
                // calls pass the same item again.
                mPreviousItem?.let { mDatabaseManager.saveMeeting(it) }
            }
            getMonthMeetings()
        }
    }

    override fun getMeeting(mUid: Long) {
        launch {
            val meeting = withContext(Dispatchers.IO) {
                mDatabaseManager.getMeeting(mUid)
            }
            view?.showMeeting(meeting)
        }
    }
}
