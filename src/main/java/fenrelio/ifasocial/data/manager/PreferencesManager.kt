/*
 * Stores app settings in a private SharedPreferences file and exposes each one as a property.
 * Reads return a fixed default when the key is absent. Writes commit synchronously before the
 * setter returns.
 */
package fenrelio.ifasocial.data.manager

import android.content.Context
import android.content.SharedPreferences
import androidx.appcompat.app.AppCompatDelegate
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesManager @Inject constructor(
    context: Context) {

    private val settings: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * One editor is created at construction and shared by every setter. Each setter commits right
     * after its put, so no pending edit is left waiting.
     */
    private val settingsEditor = settings.edit()


    /**
     * The default is MODE_NIGHT_NO until a value is stored.
     */
    var nightMode: Int
        get() = settings.getInt("nightMode", AppCompatDelegate.MODE_NIGHT_NO)
        set(nightMode) {
            settingsEditor.putInt("nightMode", nightMode)
            settingsEditor.commit()
        }

    /**
     * The default is 1f when no size has been saved.
     */
    var textSize: Float
        get() = settings.getFloat("textSize", 1f)
        set(textSize) {
            settingsEditor.putFloat("textSize", textSize)
            settingsEditor.commit()
        }

    /**
     * The value reads as 0 until a number is first stored.
     */
    var currentConsultNumber: Int
        get() = settings.getInt("currentConsultNumber", 0)
        set(currentConsultNumber) {
            settingsEditor.putInt("currentConsultNumber", currentConsultNumber)
            settingsEditor.commit()
        }

    /**
     * Both update flags read as false until set.
     */
    var updateShown: Boolean
        get() = settings.getBoolean("updateShown", false)
        set(updateShown) {
            settingsEditor.putBoolean("updateShown", updateShown)
            settingsEditor.commit()
        }

    var neverShowUpdateAgain: Boolean
        get() = settings.getBoolean("neverShowUpdateAgain", false)
        set(neverShowUpdateAgain) {
            settingsEditor.putBoolean("neverShowUpdateAgain", neverShowUpdateAgain)
            settingsEditor.commit()
        }

    companion object {
        private const val PREFS_NAME = "SharedPreferences"
    }

}
