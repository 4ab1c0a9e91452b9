/*
 * Routes data requests to three stores: a local store, a remote realtime database and remote file
 * storage. It maps between entity and data shapes wherever the caller's type differs from the
 * store's. Because the class is a singleton, it keeps two in-memory lists for the life of the app:
 * a cache of full signs fetched remotely, and the current selection of sharing elements. The
 * selection is filled by toggleSelection or by loading an extended consult, and insertConsult
 * falls back to it when no explicit list is passed. Alias lists read remotely are copied into
 * local storage before the caller hears of them.
 */
package fenrelio.ifasocial.data.manager

import android.net.Uri

import fenrelio.ifasocial.data.callbacks.GetMeetingsCallback
import fenrelio.ifasocial.data.callbacks.GetSignoCallback
import fenrelio.ifasocial.data.callbacks.GetSignosReducidosCallback
import fenrelio.ifasocial.data.callbacks.GetSignsReducedCallback
import fenrelio.ifasocial.data.callbacks.OnGetConsultasCallback
import fenrelio.ifasocial.data.callbacks.OnResultCallback
import fenrelio.ifasocial.data.callbacks.OnSuccessCallback
import fenrelio.ifasocial.data.model.Meeting
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.SignoReducido
import fenrelio.ifasocial.data.model.entities.ConsultWithElementsEntity
import fenrelio.ifasocial.data.model.entities.LibraryItemEntity
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import fenrelio.ifasocial.data.model.mappers.Mappers
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData

import java.io.File

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DatabaseManager
@Inject constructor(private val mLocalDatabaseManager:LocalDatabaseManager,
                    private val mFirebaseDatabaseManager: FirebaseDatabaseManager,
                    private val mFirebaseStoregeManager: FirebaseStorageManager,
                    private val mMapper:Mappers
                    ) {

    // Cache of full signs that getSign scans by id before any remote read; entries are only
    // appended, and clearSigns drops them all.
    private val mCurrentSigns = ArrayList<Signo>()
    // Mutable selection shared with callers: getCurrentSelection returns this same list, so
    // changes made through it affect later insertConsult calls.
    private val mCurrentSelection = ArrayList<SharingElementEntity>()

    fun initRemote(callback: OnResultCallback<Boolean>) {
        mFirebaseDatabaseManager.initRemote(callback)
    }

    fun getListaSignosReducidos(callback: GetSignosReducidosCallback) {
        // Each alias in the result is written to local storage as its own SignReducedData row, and
        // only then does the caller receive the same list; on error nothing is stored.
        mFirebaseDatabaseManager.getAlias(object : GetSignosReducidosCallback {
            override fun onSuccess(signos: ArrayList<SignoReducido>) {
                signos.forEach {
                    mLocalDatabaseManager.setSignReduced(SignReducedData(
                            number = it.numero,
                            name = it.nombre,
                            imageId = it.imageId
                    ))
                }
                callback.onSuccess(signos)
            }

            override fun onError(error: String) {
                callback.onError(error)
            }


        })
    }

    // A cache hit answers synchronously and returns before any remote call; a miss fetches
    // remotely and appends the result, so the next request for that id is served from memory.
    fun getSign(id: String, callback: GetSignoCallback) {
        mCurrentSigns.forEach {
            if (it.id == id) {
                callback.onSuccess(it)
                return
            }
        }
        mFirebaseDatabaseManager.getSigno(id, object : GetSignoCallback {
            override fun onSuccess(element: Signo) {
                mCurrentSigns.add(element)
                callback.onSuccess(element)
            }

            override fun onError(error: String) {
                callback.onError(error)
            }
        })
    }

    fun getConsultas(callback: OnGetConsultasCallback) {
        mLocalDatabaseManager.getConsultsList(callback)
    }

    fun getConsultas(): ArrayList<ConsultData> {
        return mLocalDatabaseManager.getConsultsList()

    }

    fun guardarConsulta(consult: ConsultData, callback: OnSuccessCallback) {
        mLocalDatabaseManager.setConsult(consult, callback)
    }

    // The returned value is the local insert id. When it is not -1, the sharing elements are
    // mapped against that id and stored, using mCurrentSelection if currentSelection is null.
    // Example: id 7 with a three-element selection stores three elements linked to 7.
    fun insertConsult(consult: ConsultData, currentSelection: ArrayList<SharingElementEntity>? = null): Long {
        var insertId = mLocalDatabaseManager.setConsult(consult)
        // -1 signals a failed insert
        if (insertId != -1L) {
            mLocalDatabaseManager.setSharingElements(mMapper.mapEntityToData(insertId,
                    currentSelection ?: mCurrentSelection))
        }
        return insertId
    }

    fun getMettings(): ArrayList<MeetingData> {
        return mLocalDatabaseManager.getMeetingList()
    }

    fun saveMeeting(meeting: Meeting, callback: GetMeetingsCallback) {
        mLocalDatabaseManager.saveMeeting(meeting, callback)
    }

    fun saveMeeting(meeting: MeetingData) {
        mLocalDatabaseManager.saveMeeting(meeting)
    }

    fun saveMeeting(meeting: Meeting) {
        mLocalDatabaseManager.saveMeeting(mMapper.mapEntityToData(meeting))
    }

    // Also empties the selection, so a later insertConsult without an explicit list stores no
    // elements.
    fun clearSigns() {
        mCurrentSigns.clear()
        clearSelection()
    }

    fun getSignsReduced(signsId: ArrayList<String>, callback: GetSignsReducedCallback) {
        mLocalDatabaseManager.getSignsReduced(signsId, callback)
    }

    fun getSignsReduced(signsId: ArrayList<String>): ArrayList<SignReducedData> {
        return mLocalDatabaseManager.getSignsReduced(signsId)
    }

    fun getCurrentSelection(): ArrayList<SharingElementEntity> {
        return mCurrentSelection
    }

    // Membership uses the equality of SharingElementEntity. An equal element already present is
    // removed; otherwise the element is appended, so calling twice with the same element leaves
    // the list as it was.
    fun toggleSelection(elementData: SharingElementEntity) {
        if (mCurrentSelection.contains(elementData))
            mCurrentSelection.remove(elementData)
        else
            mCurrentSelection.add(elementData)

    }

    fun clearSelection() {
        mCurrentSelection.clear()
    }

    fun deleteMeeting(item: MeetingData) {
        mLocalDatabaseManager.deleteMeeting(item)
    }

    fun deleteMeeting(uid: Long) {
        mLocalDatabaseManager.deleteMeeting(uid)
    }

    // The !! throws a NullPointerException when the local store has no meeting for mUid, so
    // callers must pass an existing uid.
    fun getMeeting(mUid: Long): MeetingData {
        return mLocalDatabaseManager.getMeeting(mUid)!!
    }

    fun saveConsult(consult: ConsultData) {
        mLocalDatabaseManager.saveConsult(consult)
    }

    fun getConsult(mUid: Long): ConsultData {
        return mLocalDatabaseManager.getConsult(mUid)
    }

    fun deleteConsult(item: ConsultData) {
        mLocalDatabaseManager.deleteConsult(item)
    }

    fun deleteConsult(item: ConsultWithElementsEntity) {
        mLocalDatabaseManager.deleteConsult(mMapper.mapEntityToData(item))
    }

    fun getConsults(): List<ConsultWithElements> {
        return mLocalDatabaseManager.getConsults()
    }

    // Besides returning the mapped consult, this replaces the current selection with the consult's
    // advice list, so a following insertConsult without an explicit list stores those same
    // elements.
    fun getExtentedConsult(uid: Long): ConsultWithElementsEntity {
        val consultWithElements = mLocalDatabaseManager.getExtendedConsult(uid)
        val consultEntity = mMapper.mapDataToEntity(consultWithElements)
        mCurrentSelection.clear()
        mCurrentSelection.addAll(consultEntity.advice)
        return consultEntity
    }

    // This and the next two suspend functions delegate to file storage and must be called from a
    // coroutine.
    suspend fun getFileUri(name: String): Uri {
        return mFirebaseStoregeManager.getFileUri(name)
    }

    suspend fun getFile(name: String): File {
        return mFirebaseStoregeManager.getFile(name)
    }

    suspend fun getLibraryList(): List<LibraryItemEntity> {
        return mFirebaseStoregeManager.getFileList()
    }

}
