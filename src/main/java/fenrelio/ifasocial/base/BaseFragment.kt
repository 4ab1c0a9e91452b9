package fenrelio.ifasocial.base

import android.widget.Toast

import androidx.fragment.app.Fragment

abstract class BaseFragment : Fragment(), IBaseView {

    // A fragment no longer attached has no context, and the message is dropped.
    override fun showToast(message: String) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }

    override fun showToast(message: Int) {
        context?.let { Toast.makeText(it, message, Toast.LENGTH_LONG).show() }
    }
}
