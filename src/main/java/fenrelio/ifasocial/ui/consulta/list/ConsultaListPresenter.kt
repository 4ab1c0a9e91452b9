/*
 * Reads, deletes and restores consults through the database manager, running each call on the IO
 * dispatcher and passing results to the view. A deleted consult is kept in one field so
 * saveConsult can write it back; only the most recent deletion is kept.
 */
package fenrelio.ifasocial.ui.consulta.list

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

class ConsultaListPresenter @Inject constructor(private val mDatabaseManager: DatabaseManager) :
    BasePresenter<ConsultaListContract.View>(), ConsultaListContract.Presenter {

    /**
     * Overwritten by each deleteConsult; while it is still null, saveConsult writes nothing.
     */
    private var mPreviousItem: ConsultData? = null
    override fun getConsultList() {
        launch {
            val list = withContext(Dispatchers.IO) {
                mDatabaseManager.getConsults()
            }

            // If no view is set when the query finishes, the list is dropped.
            view?.showConsults(list as ArrayList<ConsultWithElements>)
        }
    }

    override fun deleteConsult(item: ConsultData) {
        /** Remember the item so it can be saved again, then delete it **/
        launch {
            mPreviousItem = item
            withContext(Dispatchers.IO) {
                mDatabaseManager.deleteConsult(item)
            }
        }
    }

    /** Saves the last deleted consult again, if there is one **/
    override fun saveConsult() {
        launch {
            withContext(Dispatchers.IO) {
                mPreviousItem?.let { mDatabaseManager.saveConsult(it) }
            }
        }
    }

    override fun getConsult(mUid: Long) {
        launch {
            val consult = withContext(Dispatchers.IO) {
                mDatabaseManager.getConsult(mUid)
            }

            // Shown only if a view is still set.
            view?.showConsult(consult)
        }
    }
}
