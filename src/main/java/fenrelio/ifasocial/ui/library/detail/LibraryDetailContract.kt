/*
 * Defines the detail screen's view and presenter. The presenter fetches a file by name, and the
 * view toggles progress and displays the file as a File or a Uri.
 */
package fenrelio.ifasocial.ui.library.detail

import android.net.Uri

import fenrelio.ifasocial.base.IBasePresenter
import fenrelio.ifasocial.base.IBaseView

import java.io.File

interface LibraryDetailContract
{
    interface View : IBaseView
    {
        fun showFile(file: File)
        fun showFile(uri: Uri)
        fun showProgressBar(show: Boolean)
    }

    interface Presenter : IBasePresenter<View>
    {
        fun getFile(name: String)
    }
}
