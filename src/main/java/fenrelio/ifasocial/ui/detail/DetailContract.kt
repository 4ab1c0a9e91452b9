/*
 * Pairs the detail screen with its presenter. The presenter is asked for signs by id and exposes
 * the current selection, and the view receives the loaded signs through showSigns.
 */
package fenrelio.ifasocial.ui.detail

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.entities.SharingElementEntity

interface DetailContract {

    interface View: IBaseView {

        fun showSigns(signos: ArrayList<Signo>)
    }

    interface Presenter: IBasePresenter<View> {

        fun getSignos(ids: ArrayList<String>)

        fun getCurrentSelection(): ArrayList<SharingElementEntity>
    }
}
