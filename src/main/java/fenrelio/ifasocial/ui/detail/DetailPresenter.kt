/*
 * Fetches one sign per requested id from DatabaseManager, collects each success in mSigns, and
 * passes the view the whole list once every id has answered, in the order the ids were requested.
 * getSignos must run first, because the other private steps read the lateinit fields it sets.
 */
package fenrelio.ifasocial.ui.detail

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.callbacks.GetSignoCallback
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import javax.inject.Inject

class DetailPresenter @Inject
constructor(private val mDatabaseManager: DatabaseManager) : BasePresenter<DetailContract.View>(), DetailContract.Presenter {

    private lateinit var mIds: ArrayList<String>
    private lateinit var mSigns: ArrayList<Signo>

    override fun getSignos(ids: ArrayList<String>) {
        mIds = ids
        mSigns = ArrayList()
        mDatabaseManager.clearSigns()
        for (id in ids) {
            mDatabaseManager.getSign(id, object : GetSignoCallback {
                override fun onSuccess(signo: Signo) {
                    mSigns.add(signo)
                    checkConsulta()
                }

                override fun onError(error: String) {
                    view?.showToast(error)
                }
            })
        }
    }

    override fun getCurrentSelection(): ArrayList<SharingElementEntity> {
        return mDatabaseManager.getCurrentSelection()
    }

    private fun checkConsulta() {
        val size = mSigns.size
        // A failed lookup only shows a toast and adds nothing, so the count never reaches
        // mIds.size and showSigns is not called for that request.
        if (size == mIds.size) {
            view?.showSigns(reorderSigns())
        }
    }

    // Puts the results, which arrive in callback order, back into id order: ids [a, b, c] arriving
    // as c, a, b become a, b, c.
    private fun reorderSigns(): ArrayList<Signo> {
        val orderedSigns = ArrayList<Signo>()
        for (i in mIds.indices) {
            for (j in mSigns.indices) {
                if (mIds[i] == mSigns[j].id) {
                    orderedSigns.add(mSigns[j])
                    break
                }
            }
        }
        return orderedSigns
    }

    fun clearSelection() {
        mDatabaseManager.clearSelection()
    }
}
