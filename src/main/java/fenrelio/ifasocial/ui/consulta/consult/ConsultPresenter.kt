/*
 * Loads either a set of signs or a stored consult into presenter state, then writes a consult back
 * through DatabaseManager together with the shared-element selection. getSigns and getConsult set
 * the toyale and witness names that saveConsult copies onto the consult, so one of them must
 * finish before a save. An override save also needs getConsult to have set the loaded consult.
 * Database calls run on the IO dispatcher inside launch, and the view is updated only after they
 * return.
 */
package fenrelio.ifasocial.ui.consulta.consult

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.model.entities.ConsultWithElementsEntity
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ConsultPresenter @Inject constructor(
        private val mDatabaseManager: DatabaseManager
) : BasePresenter<ConsultContract.View>(), ConsultContract.Presenter {

    private lateinit var mSigns: ArrayList<SignReducedData>
    private lateinit var mToyale: String
    private var mFirstWitness: String? = null
    private var mSecondWitness: String? = null
    private lateinit var mCurrentConsult: ConsultWithElementsEntity
    /**
     * Read once when the presenter is built. toggleSelection edits this same list, and both save
     * paths pass it to insertConsult.
     */
    private val mCurrentSelection = mDatabaseManager.getCurrentSelection()

    override fun saveConsult(consult: ConsultData, override: Boolean) {

        consult.toyale = mToyale
        consult.firstWitness = mFirstWitness
        consult.secondWitness = mSecondWitness

        // With override, the loaded consult is deleted before the edited one is inserted, so a -1
        // from that insert would leave neither stored without the restore below.
        if(override){
            launch {
                val insertResult = withContext(Dispatchers.IO){
                    // replace the loaded consult with the edited one
                    mDatabaseManager.deleteConsult(mCurrentConsult)
                    mDatabaseManager.insertConsult(consult, mCurrentSelection).also {
                        // A number that another consult holds puts the loaded one back under its
                        // uid, where its advice rows still are.
                        if (it == -1L) mDatabaseManager.insertConsult(mCurrentConsult.consultData, arrayListOf())
                    }
                }
                // Only a result other than -1 counts as saved. A result of -1 shows the
                // consult_already_exists message.
                if (insertResult != -1L){
                    getView()?.onConsultSaved()
                } else getView()?.showToast(R.string.consult_already_exists)
            }
        }else {
            launch {
                val insertResult = withContext(Dispatchers.IO) {
                    mDatabaseManager.insertConsult(consult, mCurrentSelection)
                }
                if (insertResult != -1L) {
                    getView()?.onConsultSaved()
                } else getView()?.showToast(R.string.consult_already_exists)
            }
        }
    }

    override fun getSigns(signsId: ArrayList<String>) {
        launch {
            mSigns = withContext(Dispatchers.IO){
                mDatabaseManager.getSignsReduced(signsId)
            }
            // Names fill roles by position in the returned list, so at least one sign is needed:
            // with three, they go to toyale, first witness and second witness; with one, both
            // witnesses keep their earlier values.
            mToyale = mSigns[0].name
            if (mSigns.size > 1) {
                mFirstWitness = mSigns[1].name
            }
            if (mSigns.size > 2) {
                mSecondWitness = mSigns[2].name
            }
            getView()?.showSigns(mSigns)
        }
        // These lines do not wait for the launch above, so the selection is shown before the signs
        // arrive.
        var currentSelection = mDatabaseManager.getCurrentSelection()
        currentSelection.forEach { it.selected = true }
        getView()?.showSelectedItems(currentSelection)
    }

    override fun clearSelection(){
        mDatabaseManager.clearSelection()
    }

    override fun getCurrentSelection(): ArrayList<SharingElementEntity>{
        return mDatabaseManager.getCurrentSelection()
    }

    override fun getClientInfo() {
    }

    override fun getConsult(uid: Long) {
        launch {
            val consult = withContext(Dispatchers.IO) {
                mDatabaseManager.getExtentedConsult(uid)
            }
            mCurrentConsult = consult
            val data = consult.consultData
            // Loaded names replace whatever getSigns set earlier, so a later save keeps the
            // consult's own toyale and witnesses.
            mToyale = data.toyale
            mFirstWitness = data.firstWitness
            mSecondWitness = data.secondWitness
            getView()?.showConsult(consult)
        }
    }


    fun toggleSelection(sharingElementEntity: SharingElementEntity){
        // contains and remove match by the entity's equals, so an equal copy toggles the same
        // entry.
        if(mCurrentSelection.contains(sharingElementEntity)) {
            mCurrentSelection.remove(sharingElementEntity)
        } else {
            mCurrentSelection.add(sharingElementEntity)
        }
    }

    fun emptySelection(): Boolean{
        return mCurrentSelection.isEmpty()
    }
}
