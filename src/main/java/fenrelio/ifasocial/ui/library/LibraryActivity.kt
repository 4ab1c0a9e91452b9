/*
 * Hosts the library screens. It starts on the list fragment and, as the list's click callback,
 * swaps in the detail fragment for the chosen item. It keeps the toolbar title in step with
 * whichever screen is showing.
 */
package fenrelio.ifasocial.ui.library

import android.os.Bundle

import androidx.appcompat.widget.Toolbar

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.callbacks.OnClickListener
import fenrelio.ifasocial.data.model.entities.LibraryItemEntity
import fenrelio.ifasocial.ui.library.detail.LibraryDetailFragment
import fenrelio.ifasocial.ui.library.list.LibraryListFragment

class LibraryActivity : BaseActivity(), OnClickListener<LibraryItemEntity>
{
    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_library)

        setSupportActionBar(findViewById(R.id.toolbar))
        showFragment(LibraryListFragment::class.java, false)
    }

    override fun onItemClicked(item: LibraryItemEntity)
    {
        // The item name stays as the title until onBackPressed pops the stack and resets it to the
        // library label.
        findViewById<Toolbar>(R.id.toolbar).title = item.name
        // The key "name" must match what LibraryDetailFragment reads from its arguments in
        // onCreate.
        showFragment(LibraryDetailFragment::class.java, Bundle().apply { putString("name", item.name) })
    }

    override fun onBackPressed()
    {
        if(supportFragmentManager.backStackEntryCount > 0)
        {
            supportFragmentManager.popBackStack()
            findViewById<Toolbar>(R.id.toolbar).title = getString(R.string.nav_item_library)
        }
        else
            super.onBackPressed()
    }
}
