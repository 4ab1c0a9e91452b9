/*
 * Wraps the DAO for consults, meetings, reduced signs and sharing elements. Most operations come
 * in pairs. One form runs the DAO call on a new Thread and reports through a callback. The other
 * form calls the DAO directly on the caller's thread and returns the result. Callbacks therefore
 * run on the worker thread, not on the main thread, and callers of the direct forms choose the
 * thread themselves.
 */
package fenrelio.ifasocial.data.manager

import fenrelio.ifasocial.data.callbacks.GetMeetingsCallback
import fenrelio.ifasocial.data.callbacks.GetSignsReducedCallback
import fenrelio.ifasocial.data.callbacks.OnGetConsultasCallback
import fenrelio.ifasocial.data.callbacks.OnSuccessCallback
import fenrelio.ifasocial.data.db.IfaSocialDAO
import fenrelio.ifasocial.data.model.Meeting
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.data.model.roommodel.SharingElementData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData
import io.realm.Realm
import javax.inject.Inject

class LocalDatabaseManager @Inject constructor(
    private val mRealm: Realm,
    private val mDao: IfaSocialDAO
) {

    /**
     * Duplicates are detected by consult number, not by uid. If the number is already stored,
     * nothing is saved and onError receives a message that names that number.
     */
    fun setConsult(consult: ConsultData, callback: OnSuccessCallback) {
        Thread {
            if (mDao.getConsultByNumber(consult.number) == null) {
                mDao.saveConsult(consult)
                callback.onSuccess()
            } else {
                callback.onError("La consulta ${consult.number} ya está guardada")
            }
        }.start()
    }

    /**
     * This direct form makes the same check. It returns saveConsult's Long result, or -1L when the
     * number is already stored.
     */
    fun setConsult(consult: ConsultData) : Long =
        if (mDao.getConsultByNumber(consult.number) == null)
            mDao.saveConsult(consult)
        else
            -1L

    /**
     * The DAO list is copied into an ArrayList because the callback takes that type.
     */
    fun getConsultsList(callback: OnGetConsultasCallback) {
        Thread {
            val consultList = mDao.getAllConsults()
            callback.onSuccess(ArrayList(consultList))
        }.start()
    }

    fun getConsultsList(): ArrayList<ConsultData> = ArrayList(mDao.getAllConsults())
    /**
     * Only the callback form of saveMeeting calls this, to report the full meeting list after an
     * insert.
     */
    private fun getMeetingList(callback: GetMeetingsCallback) {
        Thread {
            val meetingList = mDao.getAllMeettings()
            callback.onSuccess(ArrayList(meetingList))
        }.start()
    }

    /**
     * The result is cast rather than copied, so this needs the DAO to return an ArrayList
     * instance; any other List type throws ClassCastException.
     */
    fun getMeetingList() = mDao.getAllMeettings() as ArrayList<MeetingData>

    /**
     * The meeting is saved with uid 0. Listing the meetings then starts a second thread, so the
     * callback receives the list as it stands after this insert.
     */
    fun saveMeeting(meeting: Meeting, callback: GetMeetingsCallback) {
        Thread {
            val data = MeetingData(0, meeting.date, meeting.title, meeting.client, meeting.description)
            mDao.saveMeeting(data)
            getMeetingList(callback)
        }.start()
    }

    /**
     * The incoming meeting's uid is replaced by 0 before saving.
     */
    fun saveMeeting(meeting: MeetingData) {
        val data = MeetingData(0, meeting.date, meeting.title, meeting.client, meeting.description)
        mDao.saveMeeting(data)
    }

    fun setSignReduced(signReducedData: SignReducedData) {
        Thread { mDao.saveSignReduced(signReducedData) }.start()
    }

    /**
     * There is one DAO lookup per id, in order, so the list passed to the callback matches signsId
     * in length and order.
     */
    fun getSignsReduced(signsId: ArrayList<String>, callback: GetSignsReducedCallback) {
        Thread {
            val reducedSignList = signsId.map {
                mDao.getSignReduced(it)
            }
            callback.onSuccess(ArrayList(reducedSignList))
        }.start()
    }

    fun getSignsReduced(signsId: ArrayList<String>): ArrayList<SignReducedData> {
        val reducedSignList = signsId.map {
            mDao.getSignReduced(it)
        }
        return ArrayList(reducedSignList)
    }

    fun deleteMeeting(item: MeetingData) {
        mDao.deleteMeeting(item)
    }

    fun deleteMeeting(uid: Long) {
        mDao.deleteMeeting(uid)
    }

    fun getMeeting(mUid: Long): MeetingData? = mDao.getMeeting(mUid)

    fun saveConsult(consult: ConsultData) {
        mDao.saveConsult(consult)
    }


    /**
     * This deletes by uid only; sharing elements linked to the consult are not touched.
     */
    fun deleteConsult(item: ConsultData) {
        mDao.deleteConsult(item.uid)
    }

    /**
     * The consult's advice elements are removed before the consult row itself, so none are left
     * behind for the deleted consult.
     */
    fun deleteConsult(item: ConsultWithElements) {
        mDao.deleteSharingElements(ArrayList(item.advice))
        mDao.deleteConsult(item.consultData.uid)
    }

    fun getConsult(uid: Long) = mDao.getConsult(uid)

    fun getExtendedConsult(uid: Long) = mDao.getExtendedConsult(uid)

    fun getConsults() = mDao.getConsultsWithElements()

    fun setSharingElements(mCurrentSelection: ArrayList<SharingElementData>) {
        mDao.insertSharingElements(mCurrentSelection)
    }

}
