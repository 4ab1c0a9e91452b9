/*
 * Declares Room queries, inserts and deletes for the consult, meeting, sharing-element and
 * reduced-sign tables, and Room generates the implementation. No method is suspend or observable,
 * so each call blocks and must run off the main thread unless the builder allows otherwise. Every
 * insert uses REPLACE, so a row whose key already exists is overwritten.
 */
package fenrelio.ifasocial.data.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.data.model.roommodel.SharingElementData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData

import java.util.ArrayList

@Dao
interface IfaSocialDAO {
    @Query("SELECT * from SignReducedData where id = :id")
    fun getSignReduced(id: String): SignReducedData

    @Query("SELECT * FROM ConsultData")
    fun getAllConsults(): List<ConsultData>

    @Transaction
    @Query("SELECT * FROM ConsultData")
    fun getConsultsWithElements(): List<ConsultWithElements>

    @Transaction
    @Query("SELECT * FROM ConsultData WHERE uid = :uid")
    fun getExtendedConsult(uid: Long): ConsultWithElements

    @Query("SELECT * FROM ConsultData WHERE uid = :uid")
    fun getConsult(uid: Long): ConsultData

    /**
     * Returns null when no consult has that pointId, unlike getConsult, whose non-null type does
     * not allow for a missing row.
     */
    @Query("SELECT * FROM ConsultData WHERE pointId = :number")
    fun getConsultByNumber(number: Int): ConsultData?

    @Query("SELECT * FROM MeetingData WHERE uid = :uid")
    fun getMeeting(uid: Long): MeetingData

    @Query("SELECT * FROM MeetingData")
    fun getAllMeettings(): List<MeetingData>

    /**
     * Returns the new rowId; REPLACE first deletes any row with the same primary key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveConsult(consult: ConsultData): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveMeeting(meetingData: MeetingData)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertSharingElements(mCurrentSelection: ArrayList<SharingElementData>)

    @Delete
    fun deleteConsult(consult: ConsultData)

    /**
     * Deletes by key alone, so no entity instance is needed, and an absent uid changes nothing.
     */
    @Query("DELETE FROM ConsultData WHERE uid = :uid")
    fun deleteConsult(uid : Long)

    @Delete
    fun deleteMeeting(meetingData: MeetingData)

    @Query("DELETE FROM MeetingData WHERE uid = :uid")
    fun deleteMeeting(uid : Long)

    @Delete
    fun deleteSharingElements(elements: ArrayList<SharingElementData>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun saveSignReduced(sign: SignReducedData)
}
