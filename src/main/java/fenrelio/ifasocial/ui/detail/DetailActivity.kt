/*
 * Shows a tabbed pager of signs that the injected presenter fetches for the ids in the launching
 * intent, with a grid of the first sign's categories above it. Category focus, the grid's
 * visibility and the selection state pass as EventBus messages between this screen and its pages.
 * Clicking an element opens a contextual action mode titled with the selection count. From that
 * mode, as from the options menu, the selection can be shared or the ordered signs saved through
 * the consult screen, and a successful save clears the selection.
 */
package fenrelio.ifasocial.ui.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.appcompat.view.ActionMode
import androidx.recyclerview.widget.GridLayoutManager

import com.google.android.material.tabs.TabLayout

import dagger.android.AndroidInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.callbacks.OnItemClickedListener
import fenrelio.ifasocial.data.model.Elementos
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.messages.CategoriaMessage
import fenrelio.ifasocial.data.model.messages.HideMessage
import fenrelio.ifasocial.data.model.messages.SelectingMessage
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity
import fenrelio.ifasocial.utils.TextUtils

import java.util.Locale

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_detalle.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DetailActivity : BaseActivity(), OnItemClickedListener<Elementos>, DetailContract.View {

    /**
     * Filled by AndroidInjection.inject in onCreate, so nothing may touch it before that call.
     */
    @Inject
    lateinit var mPresenter: DetailPresenter

    /**
     * Lowercased name of the focused category, or empty when no category is focused; onBackPressed
     * reads it to decide whether back leaves the screen.
     */
    private var mCurrentCategory: String = ""
    /**
     * True while showFullScreen(true) has hidden the bars, and back then restores them instead of
     * leaving.
     */
    private var mFullScreen: Boolean = false
    /**
     * Replaced by the list handed to showSigns; until then it is empty, so saving would pass no
     * ids.
     */
    private lateinit var orderedSignos: ArrayList<Signo>
    private lateinit var adapter: SeleccionCategoriaAdapter
    private lateinit var pagerAdapter: SignosPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {

        // Must run before super.onCreate and before the getSignos call below, or mPresenter is
        // still uninitialised.
        AndroidInjection.inject(this)

        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detalle)

        setSupportActionBar(toolbar)
        setBackButton()

        orderedSignos = ArrayList()
        pagerAdapter = SignosPagerAdapter(supportFragmentManager)
        view_pager.adapter = pagerAdapter
        // Keeps two pages on each side of the current one alive, so nearby sign pages are not
        // rebuilt when swiping.
        view_pager.offscreenPageLimit = 2
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // Tapping the tab that is already selected clears the category focus, the same way
            // back does while a category is focused.
            override fun onTabReselected(tab: TabLayout.Tab) {
                showAdvices()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabSelected(tab: TabLayout.Tab) {
            }
        })

        adapter = SeleccionCategoriaAdapter()
        seleccion_categoria.adapter = adapter
        // Five columns on devices flagged portrait_only, ten on all others.
        if (resources.getBoolean(R.bool.portrait_only)) {
            seleccion_categoria.layoutManager = GridLayoutManager(this, 5)
        } else {
            seleccion_categoria.layoutManager = GridLayoutManager(this, 10)
        }

        val ids = intent.getStringArrayListExtra("ids")

        // showSigns is the contract callback that fills the tabs and hides the progress layout.
        mPresenter.getSignos(ids)

        // Created once here and reused for every action mode that onItemClicked starts.
        actionModeCallback = ActionModeCallback()

        mostrar_categorias.setOnClickListener { showCategories() }
    }

    override fun onStart() {
        super.onStart()
        // Pairs with onStop, so HideMessage and CategoriaMessage reach this activity only while it
        // is started.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onResume() {
        super.onResume()

        // The presenter holds this view only between onResume and onPause.
        mPresenter.viewActive(this)
    }

    override fun onPause() {

        mPresenter.viewInactive()

        super.onPause()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: HideMessage) {

        // The grid and its show button are always set opposite to each other.
        if (event.isHide) {
            seleccion_categoria.visibility = View.GONE
            mostrar_categorias.visibility = View.VISIBLE

        } else {
            seleccion_categoria.visibility = View.VISIBLE
            mostrar_categorias.visibility = View.GONE
        }
    }

    /**
     * The comparison uses lowercased names: with "salud" focused, a message "Salud" clears the
     * focus, and a second "Salud" focuses it again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: CategoriaMessage) {

        // Si está seleccionada se des-focaliza la categoría con un string vacío
        if (event.categoria.toLowerCase(Locale.getDefault()) == mCurrentCategory) {
            mCurrentCategory = ""
        } else {
            mCurrentCategory = event.categoria.toLowerCase(Locale.getDefault())
        }
    }

    override fun onBackPressed() {

        // Back first leaves full screen, then clears a focused category, and leaves the activity
        // only when neither applies.
        if (mFullScreen) {
            showFullScreen(false)
        } else if (mCurrentCategory == "") {
            super.onBackPressed()
        } else {
            showAdvices()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_detalle, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.compartir -> {
                shareSelection()
                return true
            }
            R.id.pantalla_completa -> {
                showFullScreen(true)
                return true
            }
            R.id.guardar -> {
                saveCurrentConsulta()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    private fun saveCurrentConsulta() {
        val intent = Intent(this, ConsultaActivity::class.java)
        // Only the sign ids are passed, in the order showSigns received them.
        intent.putStringArrayListExtra("signos", ArrayList(orderedSignos.map { it.id }))
        startActivityForResult(intent, REQUEST_CODE_CONSULT)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == REQUEST_CODE_CONSULT && resultCode == Activity.RESULT_OK) {
            // Only a successful save clears the selection; a cancelled consult leaves the
            // selection and the action mode as they were.
            EventBus.getDefault().post(SelectingMessage(selecting = false, clear = true))
            // finish() also runs onDestroyActionMode, which clears the presenter's selection.
            actionMode?.finish()
            actionMode = null
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private var actionMode: ActionMode? = null
    private var actionModeCallback: ActionMode.Callback? = null
    private inner class ActionModeCallback : ActionMode.Callback {
        override fun onCreateActionMode(mode: ActionMode, menu: Menu?): Boolean {
            mode.menuInflater.inflate(R.menu.menu_detail_action, menu)
            return true
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            // Returning false reports that invalidate changed nothing in the menu.
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {

            return when (item.itemId) {
                R.id.compartir -> {
                    shareSelection()
                    true
                }
                R.id.guardar -> {
                    saveCurrentConsulta()
                    true
                }
                else -> false
            }
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
            // Runs both when the user closes the mode and when finish() is called in code, so the
            // presenter selection is cleared and a clearing SelectingMessage is posted in either
            // case.
            actionMode = null
            mPresenter.clearSelection()
            EventBus.getDefault().post(SelectingMessage(selecting = false, clear = true))
        }
    }


    private fun shareSelection() {
        val elements = mPresenter.getCurrentSelection()
        // The share text is built from the presenter's selection as it stands at the moment of
        // sharing.
        val message = TextUtils.getSelectionText(elements)

        val intent = Intent(android.content.Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name))
        intent.putExtra(Intent.EXTRA_TEXT, message)
        startActivity(Intent.createChooser(intent, resources.getString(R.string.share_using)))
    }

    override fun showSigns(signos: ArrayList<Signo>) {

        orderedSignos = signos

        // The grid lists the categories of the first sign only.
        adapter.mCategories = signos[0].categorias
        pagerAdapter.addSignos(signos)

        progress_bar_layout.visibility = View.GONE
        tab_layout.visibility = View.VISIBLE
    }

    private fun showCategories() {
        if (seleccion_categoria.visibility == View.GONE) {
            seleccion_categoria.visibility = View.VISIBLE
            mostrar_categorias.visibility = View.GONE
        }
    }

    /**
     * Leaving full screen shows the show-categories button but not the grid, so the grid stays
     * collapsed until that button is tapped.
     */
    private fun showFullScreen(show: Boolean) {

        mFullScreen = show

        if (show) {
            mostrar_categorias.visibility = View.GONE
            seleccion_categoria.visibility = View.GONE
            tab_layout.visibility = View.GONE
            toolbar.visibility = View.GONE
        } else {
            mostrar_categorias.visibility = View.VISIBLE
            tab_layout.visibility = View.VISIBLE
            toolbar.visibility = View.VISIBLE
        }
    }

    private fun showAdvices() {
        mCurrentCategory = ""
        // An empty category tells subscribers that no category is focused.
        val message = CategoriaMessage("")
        EventBus.getDefault().post(message)
    }

    override fun onItemClicked(item: Elementos) {

        // The mode starts on the first click, and the count is then read from the presenter. With
        // two elements selected the title is "2", and a click that leaves the selection empty
        // finishes the mode at once.
        if (actionMode == null) {
            actionMode = actionModeCallback?.let { startSupportActionMode(it) }
        }

        val size = mPresenter.getCurrentSelection().size

        if (size == 0) {
            actionMode?.finish()
            actionMode = null
        } else {

            actionMode?.title = size.toString()
            actionMode?.invalidate()
        }
    }

    companion object {

        /**
         * Identifies the consult screen's result in onActivityResult.
         */
        private const val REQUEST_CODE_CONSULT = 101
    }
}
