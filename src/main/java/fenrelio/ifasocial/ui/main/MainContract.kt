/*
 * Defines the contract between the main screen and its presenter. View holds the callbacks the
 * presenter uses to push selections, suggestions, progress and update prompts to the screen.
 * Presenter holds the requests the screen makes.
 */
package fenrelio.ifasocial.ui.main

import android.content.Context

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView
import fenrelio.ifasocial.data.model.Selection
import fenrelio.ifasocial.data.model.SignoReducido

interface MainContract {
    interface View : IBaseView {
        fun signSelected(sign: SignoReducido)
        fun updateSuggestions(signs: ArrayList<SignoReducido>)
        fun shouldShowPlaceHolder()
        fun showProgressBar(show : Boolean)
        fun showSign(name: String)
        fun onUpdateAvailable(mandatory : Boolean)
    }

    interface Presenter : IBasePresenter<View> {
        fun requestListaSignos()
        /**
         * Receives the grid adapter's whole current selection list.
         */
        fun selectSign(selecciones: ArrayList<Selection>)
        fun removeSign(posicion: Int)
        fun checkForUpdate(context: Context)
    }
}
