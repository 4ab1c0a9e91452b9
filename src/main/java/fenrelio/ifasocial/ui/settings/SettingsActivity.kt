/*
 * Settings screen for a text-size scale and night mode, both saved through PreferencesManager.
 * Text size steps through three fixed factors: a label shows the factor's 1-based index, and a
 * sample text shows 18sp times the factor. The switch writes the chosen night mode to preferences
 * and applies it app-wide. Injection runs before super.onCreate, so mPrefsManager is set before
 * anything reads it.
 */
package fenrelio.ifasocial.ui.settings

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.CompoundButton
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode
import androidx.appcompat.widget.Toolbar

import dagger.android.AndroidInjection

import fenrelio.ifasocial.R
import fenrelio.ifasocial.base.BaseActivity
import fenrelio.ifasocial.data.manager.PreferencesManager

import javax.inject.Inject

class SettingsActivity : BaseActivity() {

    @Inject
    lateinit var mPrefsManager: PreferencesManager

    /**
     * Taken from the current app-wide default when the activity is built, so the switch shows the
     * mode in effect rather than reading the stored preference.
     */
    private var mDarkMode = getDefaultNightMode()
    private var mSize: Float = 1.0f
    /**
     * Allowed scale factors; a stored size is found here only by exact float equality.
     */
    private val mSizes = arrayOf(1.0f, 1.25f, 1.5f)

    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setBackButton()

        mSize = mPrefsManager.textSize
        var tv: TextView = findViewById(R.id.size)
        // For example, a stored 1.25 is index 1, so the label shows "2"; a value not in mSizes
        // gives index -1 and the label shows "0".
        tv.text = (mSizes.indexOf(mSize) + 1).toString()
        tv = findViewById(R.id.size_example)
        // The sample is 18sp scaled, e.g. 1.5 gives 27sp.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSize * 18)

        val tb: Switch = findViewById(R.id.dark_mode)
        tb.isChecked = mDarkMode == MODE_NIGHT_YES
        tb.setOnCheckedChangeListener(object : CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(button: CompoundButton, state: Boolean) {
                if (state) setNightMode(MODE_NIGHT_YES) else setNightMode(MODE_NIGHT_NO)
            }
        })


        val lessSize: TextView = findViewById(R.id.less_size)
        lessSize.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setSize(false)
            }
        })
        val moreSize: TextView = findViewById(R.id.more_size)
        moreSize.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                setSize(true)
            }
        })
    }

    /**
     * Moves one step up or down and stops at either end; starting from 1.25, up gives 1.5 with
     * label "3". At an end the factor stays the same, but the sample is redrawn and the preference
     * is written again.
     */
    private fun setSize(up: Boolean) {
        val size: Int
        if (up) {
            size = mSizes.indexOf(mSize)
            if (size < mSizes.size - 1) {
                mSize = mSizes[size + 1]
                val tv: TextView = findViewById(R.id.size)
                tv.text = (mSizes.indexOf(mSize) + 1).toString()
            }
        } else {
            size = mSizes.indexOf(mSize)
            if (size > 0) {
                mSize = mSizes[size - 1]
                val tv: TextView = findViewById(R.id.size)
                tv.text = (mSizes.indexOf(mSize) + 1).toString()
            }
        }
        val tv: TextView = findViewById(R.id.size_example)
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, mSize * 18)
        mPrefsManager.textSize = mSize
    }

    /**
     * The mode is stored first and then applied; AppCompat's setDefaultNightMode recreates running
     * activities whose mode changes.
     */
    private fun setNightMode(mode: Int) {
        mDarkMode = mode
        mPrefsManager.nightMode = mode
        setDefaultNightMode(mDarkMode)
    }
}
