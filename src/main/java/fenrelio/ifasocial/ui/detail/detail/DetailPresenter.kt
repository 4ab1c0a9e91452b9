/*
 * Loads a sign through DatabaseManager and hands it to the attached view, or shows the error text
 * as a toast. Selection toggles and the emptiness check go straight to the database manager, so no
 * selection state is kept here.
 */
package fenrelio.ifasocial.ui.detail.detail

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.callbacks.GetSignoCallback
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.entities.SharingElementEntity

import javax.inject.Inject

class DetailPresenter @Inject constructor(

        private val mDatabaseManager: DatabaseManager) : BasePresenter<DetailContract.View>(),
        DetailContract.Presenter {

    private lateinit var mCurrentSign: Signo

    override fun getSign(id: String) {
        mDatabaseManager.getSign(id, object : GetSignoCallback {
            override fun onSuccess(signo: Signo) {
                mCurrentSign = signo
                // view?. drops the result if the view went inactive before the callback returned.
                view?.showSign(signo)
            }

            override fun onError(error: String) {
                view?.showToast(error)
            }

        })
    }

    override fun toggleSelection(elementData: SharingElementEntity) {
        mDatabaseManager.toggleSelection(elementData)
    }

    override fun emptySelection(): Boolean {
        // Reads the manager's current selection on every call instead of tracking a count.
        return mDatabaseManager.getCurrentSelection().isEmpty()
    }

}
