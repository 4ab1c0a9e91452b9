/*
 * Defines how a consult screen and its presenter talk to each other. The presenter loads client
 * info, signs by their string ids and a consult by uid, keeps a current selection of sharing
 * elements, and saves consults. The view receives results through its show methods and
 * onConsultSaved.
 */
package fenrelio.ifasocial.ui.consulta.consult

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.entities.ConsultWithElementsEntity
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData

import java.util.ArrayList

interface ConsultContract {

    interface View : IBaseView {
        fun showSigns(signs: ArrayList<SignReducedData>)
        fun showSelectedItems(items: ArrayList<SharingElementEntity>)
        fun showConsult(consultData: ConsultData)
        fun showConsult(consultWithElements: ConsultWithElementsEntity)
        fun onConsultSaved()
    }

    interface Presenter : IBasePresenter<View> {
        fun getClientInfo()

        fun clearSelection()

        /**
         * The default value lives on the interface, so callers may omit override, and
         * implementations inherit the default rather than redeclaring it.
         */
        fun saveConsult(consult: ConsultData, override: Boolean = false)

        fun getConsult(uid: Long)

        fun getCurrentSelection() : ArrayList<SharingElementEntity>

        fun getSigns(signsId: ArrayList<String>)
    }
}
