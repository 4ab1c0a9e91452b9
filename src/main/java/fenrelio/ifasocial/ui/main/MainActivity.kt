/*
 * Runs the main screen, where the user builds a list of selected signs from a grid or a search box
 * and then opens their content, with a navigation drawer to other screens and an update prompt.
 * The activity is the view for an injected MainPresenter. Search submits, suggestion taps, the
 * select button, the clear menu item and removals are forwarded to the presenter, which answers
 * through MainContract.View methods such as signSelected, updateSuggestions and
 * shouldShowPlaceHolder. The presenter is attached in onCreate, detached in onDestroy and asked to
 * check for updates on every resume.
 */
package fenrelio.ifasocial.ui.main

import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AlertDialog
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.miguelcatalan.materialsearchview.MaterialSearchView

import dagger.android.AndroidInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.model.SignoReducido
import fenrelio.ifasocial.ui.calendar.CalendarActivity
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity
import fenrelio.ifasocial.ui.contact.ContactActivity
import fenrelio.ifasocial.ui.detail.DetailActivity
import fenrelio.ifasocial.ui.library.LibraryActivity
import fenrelio.ifasocial.ui.settings.SettingsActivity
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity
import fenrelio.ifasocial.ui.web.WebActivity
import fenrelio.ifasocial.utils.SignoUtils

import javax.inject.Inject

/**
 * Also acts as the callback target for its two sign adapters and as the click listener for every
 * drawer entry, which onClick tells apart by view id.
 */
class MainActivity : BaseActivity(), SeleccionadosListener, SignosListener, MainContract.View, View.OnClickListener {
    @Inject
    lateinit var mPresenter: MainPresenter

    private lateinit var mSignsAdapter : SignosAdapter
    private lateinit var mSelectedSignsAdapter : SignosSeleccionadosAdapter
    private lateinit var mSearchAdapter : ExtendedSearchAdapter
    private lateinit var mMenu : Menu

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that mPresenter is already set when the rest of
        // this method uses it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.navigation_main)

        setSupportActionBar(findViewById(R.id.toolbar))

        // The toggle links the toolbar's navigation button to the drawer so that tapping it opens
        // and closes the drawer.
        val toggle = ActionBarDrawerToggle(
                this, /* host Activity */
                findViewById(R.id.drawer_layout), /* DrawerLayout object */
                findViewById(R.id.toolbar),
                R.string.app_name, /* "open drawer" description */
                R.string.close /* "close drawer" description */
            )

        // Returns the ActionBar that SHOULD be associated with this window, or null if there is no such ActionBar.
        supportActionBar?.setDisplayShowTitleEnabled(true)
        supportActionBar?.setDisplayUseLogoEnabled(true)
        findViewById<DrawerLayout>(R.id.drawer_layout).addDrawerListener(toggle)
        // Called after the toggle is registered as a drawer listener, so the toolbar icon matches
        // the drawer's current state.
        toggle.syncState()
        setNavigationItemSelectedListener()

        val recycler = findViewById<RecyclerView>(R.id.lista_signos)
        val viewTreeObserver = recycler.viewTreeObserver
        // The grid's height is only known after layout, so a global layout listener reads it and
        // hands it to the signs adapter. The listener removes itself first so that later layout
        // passes do not resize the items again. Layout happens after onCreate returns, so
        // mSignsAdapter is assigned by the time this runs.
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    findViewById<RecyclerView>(R.id.lista_signos).viewTreeObserver.removeOnGlobalLayoutListener(this)
                    val max_heigh = findViewById<RecyclerView>(R.id.lista_signos).height
                    updateAdapterItems(max_heigh)
                }
            })
        }
        // The view is registered before the sign list is requested so that the presenter has a
        // view to deliver results to.
        mPresenter.viewActive(this)
        mPresenter.requestListaSignos()

        mSignsAdapter = SignosAdapter(this)

        mSearchAdapter = ExtendedSearchAdapter()
        findViewById<MaterialSearchView>(R.id.search_view).setAdapter(mSearchAdapter)
        findViewById<RecyclerView>(R.id.lista_signos).adapter = mSignsAdapter
        // Two columns in the sign grid.
        findViewById<RecyclerView>(R.id.lista_signos).layoutManager = GridLayoutManager(applicationContext, 2)
        mSelectedSignsAdapter = SignosSeleccionadosAdapter(this)
        findViewById<RecyclerView>(R.id.signos_seleccionados).adapter = mSelectedSignsAdapter

        // The selected list is vertical when the portrait_only resource is true or the device is
        // in portrait. Otherwise it is horizontal with reverseLayout set, so items are laid out
        // starting from the end.
        if (resources.getBoolean(R.bool.portrait_only) || resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            findViewById<RecyclerView>(R.id.signos_seleccionados).layoutManager = LinearLayoutManager( applicationContext, LinearLayoutManager.VERTICAL, false)
        } else {
            findViewById<RecyclerView>(R.id.signos_seleccionados).layoutManager = LinearLayoutManager( applicationContext, LinearLayoutManager.HORIZONTAL, true)
        }
        findViewById<MaterialSearchView>(R.id.search_view).setOnQueryTextListener(object : MaterialSearchView.OnQueryTextListener{
            // A null query is ignored. Returning true marks the submit as handled by this
            // listener.
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.let {
                    mPresenter.selectSignByName(it)
                }
                return true
            }

            // Returning false leaves text changes to the search view's own handling.
            override fun onQueryTextChange(newText: String?): Boolean {
                return false
            }

        })
        findViewById<MaterialSearchView>(R.id.search_view).setSubmitOnClick(true)
        // position indexes the strings that updateSuggestions put into mSearchAdapter. The chosen
        // name is sent to the presenter just like a typed query, and then the search closes.
        findViewById<MaterialSearchView>(R.id.search_view).setOnItemClickListener { _, _, position, _ ->
            val suggestion = mSearchAdapter.suggestions[position]
            mPresenter.selectSignByName(suggestion)
            findViewById<MaterialSearchView>(R.id.search_view).closeSearch()
        }

        findViewById<Button>(R.id.mostrar_contenido).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                showContent()
            }
        })
        findViewById<ImageView>(R.id.seleccionar_signo).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Passes the grid adapter's current selection to the presenter. The sign reaches
                // the selected list only when the presenter calls back signSelected.
                mPresenter.selectSign(mSignsAdapter.mCurrentSelection)
            }

        })
    }

    /**
     * When mandatory is true, the dialog cannot be cancelled and has only the update button. When
     * it is false, it also offers later, which just dismisses, and never show again, which first
     * tells the presenter.
     */
    override fun onUpdateAvailable(mandatory: Boolean) {
        var builder = AlertDialog.Builder(this)
            .setTitle(getString(R.string.update_app))
            .setCancelable(false)
            .setMessage(getString(if (mandatory) R.string.dialog_update_mandatory_available_message else R.string.dialog_update_available_message))
            .setPositiveButton(getString(R.string.update_now), DialogInterface.OnClickListener { _, _ ->
                openAppOnPlayStore() })

        if (!mandatory) {
            builder.setNegativeButton(getString(R.string.later), DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() })
                .setNeutralButton(getString(R.string.never_show_again), DialogInterface.OnClickListener { dialog, i ->
                    mPresenter.neverRequestUpdate()
                    dialog.dismiss()
                })
        }

        builder.create().show()
    }

    private fun openAppOnPlayStore() {
        // market URI built from this app's own package name.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${this.packageName}"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)

        // Starts the store only if some activity can handle the intent. Otherwise it shows a
        // toast, because startActivity would throw when there is no handler.
        if (packageManager.queryIntentActivities(intent, 0).size > 0) {
            startActivity(intent)
        }
        else {
            Toast.makeText(this, R.string.no_play_services_available, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Drawer entries are plain LinearLayouts rather than menu items, so each one registers this
     * activity as its click listener. The version label is filled from a fixed string.
     */
    private fun setNavigationItemSelectedListener() {
        findViewById<LinearLayout>(R.id.nav_meeting).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nav_library).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nav_settings).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nav_consults).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nav_subscriptions).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nav_contact).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.nav_web).setOnClickListener(this)
        findViewById<TextView>(R.id.version).text = String.format(getString(R.string.version_label), "1.0.14")
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume rather than once, so the check repeats each time the screen returns
        // to the foreground.
        mPresenter.checkForUpdate(this)
    }

    override fun onDestroy() {
        // Detaches the view that viewActive attached in onCreate.
        mPresenter.viewInactive()
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Kept so that shouldShowPlaceHolder can toggle the clear item, which means that method
        // needs this one to have run first.
        mMenu = menu
        menuInflater.inflate(R.menu.menu_main, menu)
        val item = menu.findItem(R.id.action_search)
        // The search view opens from the action_search menu item.
        findViewById<MaterialSearchView>(R.id.search_view).setMenuItem(item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                // The adapter and the presenter are cleared together so that both selected lists
                // stay empty and matching.
                mSelectedSignsAdapter.clear()
                mPresenter.clearSelectedSigns()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    private fun updateAdapterItems(max_heigh : Int) {
        // max_heigh is the grid's measured height from the one-shot layout listener in onCreate.
        mSignsAdapter.updateAdapterItems(max_heigh)
    }

    private fun showContent() {
        val intent = Intent(this, DetailActivity::class.java)
        // Collects each selected sign's numero in the presenter's order and passes them under the
        // key "ids".
        val ids = ArrayList<String?>()
        (mPresenter.getSelectedSigns()).forEach { ids.add(it.numero) }
        intent.putStringArrayListExtra("ids", ids)
        startActivity(intent)
    }

    override fun onBackPressed() {
        // Back closes an open drawer first, and only falls through to the default behaviour when
        // the drawer is closed.
        if (findViewById<DrawerLayout>(R.id.drawer_layout).isDrawerOpen(GravityCompat.START)) {
            findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * posicion indexes the selected list. The same index is removed from the adapter and from the
     * presenter so that both keep the same order.
     */
    override fun onSignoClicked(posicion: Int) {
        mSelectedSignsAdapter.remove(posicion)
        mPresenter.removeSign(posicion)
    }

    override fun onSignoCambiado() {
        // Forwards the grid adapter's current selection whenever it changes.
        mPresenter.onSignChanged(mSignsAdapter.mCurrentSelection)
    }

    override fun showSign(name: String) {
        findViewById<TextView>(R.id.nombre_signo).text = name
    }

    override fun signSelected(sign: SignoReducido) {
        mSelectedSignsAdapter.add(sign)
    }

    override fun updateSuggestions(signs: ArrayList<SignoReducido>) {
        // The signs are turned into strings by SignoUtils.parseNamesWithAlias. A tapped suggestion
        // is later sent back through selectSignByName.
        mSearchAdapter.setSuggestions(SignoUtils.parseNamesWithAlias(signs))
    }

    /**
     * Enables the show-content button and shows the clear item only while the selected adapter
     * holds at least one sign. With zero signs, both are turned off.
     */
    override fun shouldShowPlaceHolder() {
        if (mSelectedSignsAdapter.itemCount > 0) {
            findViewById<Button>(R.id.mostrar_contenido).isEnabled =  true
            mMenu.findItem(R.id.action_clear).setVisible(true)
        } else {
            findViewById<Button>(R.id.mostrar_contenido).isEnabled =  false
            mMenu.findItem(R.id.action_clear).setVisible(false)
        }
    }

    override fun showProgressBar(show: Boolean) {
        if (show) {
            findViewById<View>(R.id.progress_bar_layout).visibility = View.VISIBLE
        } else {
            // GONE also removes the overlay from layout, not just from sight.
            findViewById<View>(R.id.progress_bar_layout).visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.nav_meeting -> {
                startActivity(Intent(this, CalendarActivity::class.java))
            }
            R.id.nav_library -> {
                startActivity(Intent(this, LibraryActivity::class.java))
            }
            R.id.nav_settings -> {
                startActivity(Intent(this, SettingsActivity::class.java))
            }
            R.id.nav_consults -> {
                startActivity(Intent(this, ConsultaListActivity::class.java))
            }
            R.id.nav_subscriptions -> {
                startActivity(Intent(this, SubscriptionsActivity::class.java))
            }
            R.id.nav_contact -> {
                startActivity(Intent(this, ContactActivity::class.java))
            }
            R.id.nav_web -> {
                startActivity(Intent(this, WebActivity::class.java))
            }
        }
        // The drawer closes after any click, even one whose id matches no branch.
        findViewById<DrawerLayout>(R.id.drawer_layout).closeDrawer(GravityCompat.START)
    }
}
