/*
 * Loads the library list for the attached view. The progress bar is shown, DatabaseManager is
 * queried on Dispatchers.IO, then the bar is hidden and the items are passed on; each view call is
 * skipped if no view is attached.
 */
package fenrelio.ifasocial.ui.library.list

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.DatabaseManager
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryListPresenter @Inject constructor(private val mDatabaseManager: DatabaseManager): BasePresenter<LibraryListContract.View>(), LibraryListContract.Presenter {

    override fun getLibraryList() {
        launch {
            view?.showProgressBar(true)
            // Only the query switches to IO, while the view calls before and after it run in the
            // launch's own context.
            val items = withContext(Dispatchers.IO) {
                mDatabaseManager.getLibraryList()
            }
            view?.showProgressBar(false)
            view?.showItems(items)
        }
    }
}
