/*
 * Shows one sign's details in two vertical lists: a fixed advice list built from the sign, and a
 * category list that is swapped in or out when a CategoriaMessage arrives on EventBus. onCreate
 * reads the sign id and builds both adapters, onCreateView attaches the presenter, and
 * onViewCreated asks it for the sign, which comes back through showSign and fills mSign. Selection
 * state moves over EventBus in both directions: a SelectingMessage sets selecting mode in both
 * adapters, and each item tap goes through the presenter to the database, then posts a
 * SelectingMessage telling whether anything is still selected. Dragging either list posts
 * HideMessage(true).
 */
package fenrelio.ifasocial.ui.detail.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import dagger.android.support.AndroidSupportInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseFragment
import fenrelio.ifasocial.data.callbacks.OnElementInteractorListener
import fenrelio.ifasocial.data.callbacks.OnItemClickedListener
import fenrelio.ifasocial.data.manager.PreferencesManager
import fenrelio.ifasocial.data.model.Elementos
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import fenrelio.ifasocial.data.model.messages.CategoriaMessage
import fenrelio.ifasocial.data.model.messages.HideMessage
import fenrelio.ifasocial.data.model.messages.SelectingMessage
import fenrelio.ifasocial.ui.detail.DetailActivity
import fenrelio.ifasocial.utils.TextUtils

import java.util.ArrayList
import java.util.Locale

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailFragment : BaseFragment(), DetailContract.View, OnElementInteractorListener {

    @Inject
    lateinit var mPresenter: DetailPresenter

    @Inject
    lateinit var mPrefs: PreferencesManager
    private lateinit var mCategoriasAdapter: CategoriesAdapter
    private lateinit var mConsejosAdapter: CategoriesAdapter

    private var mListener: OnItemClickedListener<Elementos>? = null

    /**
     * Set only from the "signoId" argument in onCreate and read in onViewCreated to load the sign.
     */
    private lateinit var mSignId: String

    /**
     * Set only by showSign, so a category message or item tap must not be handled before the sign
     * has loaded.
     */
    private lateinit var mSign: Signo

    /**
     * Lowercased title of the open category, or "" while the advice list is shown; refreshScroll
     * uses it to pick the list to scroll.
     */
    private var mCurrentCategory = ""

    companion object {

        /**
         * Stores the id under "signoId", the same key onCreate reads back.
         */
        fun newInstance(signId: String): Fragment = DetailFragment().apply {
            arguments = Bundle().also {
                it.putString("signoId", signId)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so mPrefs and mPresenter are set before this method builds the
        // adapters.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        arguments?.let {
            mSignId = it.getString("signoId") ?: return@let
        }

        mCategoriasAdapter = CategoriesAdapter(mPrefs.textSize, this)
        mConsejosAdapter = CategoriesAdapter(mPrefs.textSize, this)
        // Registered for the fragment's whole lifetime, not just while a view exists, which is why
        // the handlers reach views through view?.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        // Detaches the presenter so later database callbacks find no view.
        mPresenter.viewInactive()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a DetailActivity host receives item clicks; otherwise mListener stays null and
        // updateSelected skips that call.
        if (context is DetailActivity) {
            mListener = context
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.detalle_fragment, container, false)

        view.findViewById<RecyclerView>(R.id.lista_categoria).adapter = mCategoriasAdapter
        view.findViewById<RecyclerView>(R.id.lista_consejos).adapter = mConsejosAdapter

        view.findViewById<RecyclerView>(R.id.lista_categoria).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        view.findViewById<RecyclerView>(R.id.lista_consejos).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

        view.findViewById<RecyclerView>(R.id.lista_categoria).addOnScrollListener(onScrollListener)
        view.findViewById<RecyclerView>(R.id.lista_consejos).addOnScrollListener(onScrollListener)

        // Attached here, before onViewCreated calls getSign, so the presenter has a view to hand
        // the sign to.
        mPresenter.viewActive(this)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter.getSign(mSignId)
    }


    /**
     * One listener shared by both lists.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                EventBus.getDefault().post(HideMessage(true))
            }
        }
    }

    private fun changeCategory(visible: Boolean, position: Int) {
        if (visible) {
            view?.findViewById<RecyclerView>(R.id.lista_categoria)?.visibility =
                    View.VISIBLE
            view?.findViewById<TextView>(R.id.texto_categoria)?.visibility =
                    View.VISIBLE
            view?.findViewById<RecyclerView>(R.id.lista_consejos)?.visibility =
                    View.GONE

            // position indexes mSign.categorias as found by onMessageEvent.
            val list = mSign.categorias[position].elementos
            mCategoriasAdapter.setCategory(mSign.categorias[position].titulo, list)
            view?.findViewById<RecyclerView>(R.id.lista_categoria)?.smoothScrollToPosition(0)
            // mCurrentCategory is already lowercased, so the header shows it re-capitalized.
            view?.findViewById<TextView>(R.id.texto_categoria)?.text =
                    TextUtils.capitalize(mCurrentCategory)

        } else {
            view?.findViewById<RecyclerView>(R.id.lista_categoria)?.visibility =
                    View.GONE
            view?.findViewById<TextView>(R.id.texto_categoria)?.visibility =
                    View.GONE
            view?.findViewById<RecyclerView>(R.id.lista_consejos)?.visibility =
                    View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CategoriaMessage) {
        // The message toggles: with titles ["Salud", "Amor"], a first "amor" sets position 1 and
        // mCurrentCategory to "amor" and shows that category; a second "amor" resets
        // mCurrentCategory to "" and swaps back to the advice list; an empty string always shows
        // the advice list.
        var newCategory = true
        var position = -1

        if (event.categoria != "") {
            for ((index, categoria) in mSign.categorias.withIndex()) {
                // The title is lowercased but the message text is compared as sent, so only a
                // lowercase message finds a position.
                if (categoria.titulo.toLowerCase(Locale.getDefault()) == event.categoria) {
                    position = index
                    break
                }
            }

            if (event.categoria.toLowerCase(Locale.getDefault()) != mCurrentCategory) {
                mCurrentCategory = event.categoria.toLowerCase(Locale.getDefault())
            } else {
                mCurrentCategory = ""
                newCategory = false
            }

        } else {
            newCategory = false
        }

        changeCategory(newCategory, position)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectingMessageEvent(event: SelectingMessage) {
        // Both lists share one selecting mode; the clear flag also empties their current
        // selections.
        mCategoriasAdapter.mSelecting = event.selecting
        mConsejosAdapter.mSelecting = event.selecting

        if (event.clear) {
            mCategoriasAdapter.clearSelection()
            mConsejosAdapter.clearSelection()
        }
    }

    override fun updateSelected(category: String, element: Elementos) {
        mPresenter.toggleSelection(SharingElementEntity(mSign.nombre, category, element.titulo,
                element.texto))

        mListener?.onItemClicked(element)
        // This fragment is subscribed too, so it receives its own message and sets both adapters'
        // selecting mode to whether any selection remains.
        EventBus.getDefault().post(SelectingMessage(!mPresenter.emptySelection(), false))
    }

    override fun refreshScroll(adapterPosition: Int) {
        // Scrolls whichever list is visible, as decided by whether a category is open.
        if (mCurrentCategory == "") {
            view?.findViewById<RecyclerView>(R.id.lista_consejos)?.smoothScrollToPosition(adapterPosition)
        } else {
            view?.findViewById<RecyclerView>(R.id.lista_categoria)?.smoothScrollToPosition(adapterPosition)
        }
    }

    override fun showSign(sign: Signo) {
        mSign = sign
        // Each advice string becomes an element with empty text, not selected and collapsed.
        val consejos = sign.consejos.map {
            Elementos(
                    texto = "", titulo = it, isSeleccionado = false, isExpandido = false
            )
        } as ArrayList<Elementos>

        view?.findViewById<TextView>(R.id.odu_nombre)?.text = sign.nombre

        // Only the advice list is filled on load; the category list is filled when a
        // CategoriaMessage opens a category.
        mConsejosAdapter.setCategory("Consejos", consejos)
    }
}
