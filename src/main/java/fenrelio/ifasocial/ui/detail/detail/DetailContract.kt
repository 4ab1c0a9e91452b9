/*
 * Contract for the detail screen: the view shows one sign, and the presenter loads it by id,
 * toggles shared elements in the selection and reports whether the selection is empty.
 */
package fenrelio.ifasocial.ui.detail.detail

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.entities.SharingElementEntity

interface DetailContract {
    interface View: IBaseView {
        fun showSign(sign: Signo)
    }

    interface Presenter: IBasePresenter<View> {
        fun getSign(id: String)
        fun toggleSelection(elementData: SharingElementEntity)
        fun emptySelection(): Boolean
    }
}
