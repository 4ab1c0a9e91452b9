package fenrelio.ifasocial.base

import android.os.Bundle
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import fenrelio.ifasocial.R

abstract class BaseActivity : AppCompatActivity(), IBaseView {

    override fun showToast(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    override fun showToast(message: Int) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Shows the up arrow on the action bar set by setSupportActionBar; its click acts as back.
     */
    fun setBackButton() {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Puts a new fragment of the given class in R.id.container, on the back stack if asked.
     */
    fun showFragment(fragmentClass: Class<out Fragment>, addToBackStack: Boolean) {
        replaceFragment(fragmentClass, null, addToBackStack)
    }

    /**
     * Puts a new fragment with these arguments in R.id.container, on the back stack, so that
     * back (popBackStack) returns to what was shown before.
     */
    fun showFragment(fragmentClass: Class<out Fragment>, args: Bundle) {
        replaceFragment(fragmentClass, args, true)
    }

    private fun replaceFragment(fragmentClass: Class<out Fragment>, args: Bundle?, addToBackStack: Boolean) {
        val transaction = supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragmentClass, args)
        if (addToBackStack) {
            transaction.addToBackStack(null)
        }
        transaction.commit()
    }
}
