/*
 * Feeds a ViewPager one DetailFragment per sign, built from the sign's id, and takes each tab
 * title by position from a fixed three-entry array.
 */
package fenrelio.ifasocial.ui.detail

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.ui.detail.detail.DetailFragment

class SignosPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {

    private val tabs = arrayOf("Toyale", "1º testigo", "2º testigo")
    private val signos = ArrayList<Signo>()
    private var fragments = arrayOfNulls<Fragment>(signos.size)

    override fun getItem(i: Int): Fragment {
        val fragment = DetailFragment.newInstance(signos[i].id)
        fragments[i] = fragment
        return fragment
    }

    override fun getCount(): Int {
        return signos.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return tabs[position]
    }

    /**
     * Copies the given signs into the adapter's own list, resizes the fragment slots to match, and
     * refreshes the pager.
     */
    fun addSignos(signos: ArrayList<Signo>) {
        this.signos.clear()
        this.signos.addAll(signos)
        fragments = arrayOfNulls(signos.size)
        notifyDataSetChanged()
    }


}
