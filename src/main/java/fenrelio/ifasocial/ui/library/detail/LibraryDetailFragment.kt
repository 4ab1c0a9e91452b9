/*
 * Shows one library document in a PDF viewer. onCreate injects the presenter and reads the
 * document name from the arguments. onCreateView attaches this view to the presenter,
 * onViewCreated asks it for the file, and the presenter then calls back into showProgressBar and
 * showFile. onDestroy detaches the view again.
 */
package fenrelio.ifasocial.ui.library.detail

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.github.barteksc.pdfviewer.PDFView

import dagger.android.support.AndroidSupportInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseFragment

import java.io.File

import javax.inject.Inject

class LibraryDetailFragment : BaseFragment(), LibraryDetailContract.View
{
    @Inject
    lateinit var mPresenter: LibraryDetailPresenter
    private var mFileName: String? = null

    companion object
    {
        // The arguments here are empty, so mFileName stays null and onViewCreated never requests a
        // file.
        fun newInstance(): androidx.fragment.app.Fragment
        {
            val args = Bundle()
            val fragment = LibraryDetailFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        // Injection runs before super.onCreate so that mPresenter is set before any later
        // lifecycle step uses it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        mFileName = arguments?.getString("name")
    }

    override fun onDestroy()
    {
        mPresenter.viewInactive()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        val view = inflater.inflate(R.layout.fragment_library_detail, container, false)
        mPresenter.viewActive(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        // The file is requested only after the view exists, since showProgressBar and showFile
        // look up views through requireView.
        mFileName?.let { mPresenter.getFile(it) }
    }

    override fun showFile(file: File)
    {
        // Both overloads load into the same PDFView; only the source differs.
        requireView().findViewById<PDFView>(R.id.pdfView).fromFile(file).load()
    }

    override fun showFile(uri: Uri)
    {
        requireView().findViewById<PDFView>(R.id.pdfView).fromUri(uri).load()
    }

    override fun showProgressBar(show: Boolean)
    {
        if(show)
            requireView().findViewById<View>(R.id.progress_bar_layout).visibility = View.VISIBLE
        else
            requireView().findViewById<View>(R.id.progress_bar_layout).visibility = View.GONE
    }
}
