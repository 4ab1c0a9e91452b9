/*
 * Holds preference key names and the default night mode.
 */
package fenrelio.ifasocial.utils

import android.os.Build

import androidx.appcompat.app.AppCompatDelegate

object Settings {

    const val SIZE_TEXT = "size_text"
    const val NIGHT_MODE = "night_mode"

    /**
     * Above API 28 the default follows the system theme; below, it follows battery saver.
     */
    @JvmField
    val MODE_NIGHT_DEFAULT = if (Build.VERSION.SDK_INT > 28)
        AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
    else
        AppCompatDelegate.MODE_NIGHT_AUTO_BATTERY
}
