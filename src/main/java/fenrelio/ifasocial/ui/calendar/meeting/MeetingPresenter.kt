package fenrelio.ifasocial.ui.calendar.meeting

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.model.Meeting
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MeetingPresenter @Inject constructor(val mDatabaseManager: DatabaseManager) : BasePresenter<MeetingContract.View>(), MeetingContract.Presenter {


    //region MEMBERS

    private val mMeeting = Meeting() //meeting instance

    //endregion

    //region ### INTERFACE IMPLEMENTATION ###

    /**
     * Create and save a meeting
     * @param client which names the client.
     * @param title of the meeting.
     * @param description describing the meeting.
     * @param date of the meeting.
     */
    override fun saveMeeting(client: String, title: String, description: String, date: Long) {

        //Initiate and save the meeting in the Database
        mMeeting.title = title
        // Every call writes onto the same mMeeting instance, so each save passes one shared
        // object, and a second call changes the fields of a save that may still be pending.
        mMeeting.client = client
        mMeeting.description = description
        mMeeting.date = date
        launch {
            withContext(Dispatchers.IO) { mDatabaseManager.saveMeeting(mMeeting) }
            // Runs only after the IO write has returned; if the view is detached by then, nothing
            // is reported.
            view?.onMeetingSaved(mMeeting)
        }

    }

    /**
     * Get a meeting through a unique identifier.
     * @param mUid a unique identifyer (Long) used by the database.
     */
    override fun getMeeting(mUid: Long) {

            //do the database query outside the Main Thread.
            launch {

                //Get the meeting
                val data = withContext (Dispatchers.IO) {mDatabaseManager.getMeeting(mUid)}
                //pass the meeting to the view
                view?.showMeeting(data)
            }

    }

    /**
     * Delete a meeting through its unique identifier.
     */
    fun removeMeeting(mUid: Long){

        //do the database query outside the Main Thread.
        launch {
           // The view gets no callback once the delete finishes.
           withContext(Dispatchers.IO) { mDatabaseManager.deleteMeeting(mUid) }

        }

    }

    //endregion
}
