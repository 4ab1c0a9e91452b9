/*
 * Hosts the library list screen: it gets its presenter injected, binds a RecyclerView to an
 * adapter, and asks the presenter to load items once the view exists. Clicked items go to the host
 * activity when that activity implements the same click callback. The fragment calls the
 * presenter's viewActive in onCreateView and viewInactive in onDestroy, so presenter callbacks can
 * reach it between those two points.
 */
package fenrelio.ifasocial.ui.library.list

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.android.support.AndroidSupportInjection
import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseFragment
import fenrelio.ifasocial.data.callbacks.OnClickListener
import fenrelio.ifasocial.data.model.entities.LibraryItemEntity
import javax.inject.Inject

/**
 * A simple [Fragment] subclass.
 * Use the [LibraryListFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LibraryListFragment : BaseFragment(), LibraryListContract.View, OnClickListener<LibraryItemEntity> {

    /**
     * Callback to pass the data to main Activity
     */
    private var mListener: OnClickListener<LibraryItemEntity>? = null

    /**
     * Adapter used to show the list on screen
     */
    private lateinit var mAdapter: LibraryAdapter

    /**
     * Presenter component
     */
    @Inject
    lateinit var mPresenter: LibraryListPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mPresenter is assigned before onCreateView
        // and onDestroy read it.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
        // The fragment itself is the adapter's click callback, so item clicks come back through
        // onItemClicked below.
        mAdapter = LibraryAdapter(this)
    }

    override fun onDestroy() {
        mPresenter.viewInactive()
        super.onDestroy()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = inflater.inflate(R.layout.fragment_library_list, container, false)
        mPresenter.viewActive(this)
        return v
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity is OnClickListener<*>) {
            // If the host activity does not implement the callback, mListener stays null.
            mListener = activity as OnClickListener<LibraryItemEntity>
        }
    }

    override fun onDetach() {
        mListener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<RecyclerView>(R.id.library_list).adapter = mAdapter
        requireView().findViewById<RecyclerView>(R.id.library_list).layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        // Loading starts only after the adapter is attached, because showItems and showProgressBar
        // depend on this view.
        mPresenter.getLibraryList()
    }

    override fun showItems(items: List<LibraryItemEntity>) {
        mAdapter.addAll(items)
    }

    override fun showProgressBar(show: Boolean) {
        if (show) {
            // requireView throws when the fragment has no view, so this may only be called while
            // the view exists.
            requireView().findViewById<View>(R.id.progress_bar_layout).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.progress_bar_layout).visibility = View.GONE
        }
    }

    override fun onItemClicked(item: LibraryItemEntity) {
        // With no listener attached, the click is ignored.
        mListener?.onItemClicked(item)
    }

    companion object {
        /**
         * Create new instance
         */
        fun newInstance(): Fragment =
            LibraryListFragment().apply {
                arguments = Bundle()
            }
    }
}
