/*
 * Defines the view and presenter sides of the consult list screen. The presenter loads, deletes,
 * fetches one consult by uid and saves, and it hands results back through the view's show methods.
 */
package fenrelio.ifasocial.ui.consulta.list

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements

interface ConsultaListContract{

    interface View: IBaseView {
        fun showConsultList(results : ArrayList<ConsultData>)

        fun showConsult(item : ConsultData)

        fun showConsults(results : ArrayList<ConsultWithElements>)
    }
    interface Presenter: IBasePresenter<View> {
        fun getConsultList()

        fun deleteConsult(item: ConsultData)

        fun getConsult(mUid: Long)

        fun saveConsult()
    }
}
