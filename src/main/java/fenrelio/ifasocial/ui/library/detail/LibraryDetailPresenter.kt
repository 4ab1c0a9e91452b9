/*
 * Loads a library file by name through DatabaseManager in a coroutine and reports progress and the
 * result to the attached view.
 */
package fenrelio.ifasocial.ui.library.detail

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.manager.DatabaseManager

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LibraryDetailPresenter @Inject constructor(private val mDatabaseManager: DatabaseManager) :
        BasePresenter<LibraryDetailContract.View>(), LibraryDetailContract.Presenter
{
    override fun getFile(name: String)
    {
        launch {
            // Each view call is null-safe, so any update made while no view is attached is
            // skipped.
            view?.showProgressBar(true)
            // The file is loaded off the main thread
            val file = withContext(Dispatchers.IO) { mDatabaseManager.getFile(name) }
            view?.showProgressBar(false)
            view?.showFile(file)
        }
    }
}
