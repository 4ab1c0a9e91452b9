/*
 * Declares the library list screen contract: the presenter loads the list, and the view toggles a
 * progress indicator and receives the loaded items.
 */
package fenrelio.ifasocial.ui.library.list

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.entities.LibraryItemEntity

interface LibraryListContract {

    interface View : IBaseView {

        fun showItems(items: List<LibraryItemEntity>)

        fun showProgressBar(show: Boolean)
    }

    interface Presenter : IBasePresenter<View> {

        fun getLibraryList()
    }
}
