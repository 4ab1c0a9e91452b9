/*
 * Holds two string keys naming the latest and minimum app version settings.
 */
package fenrelio.ifasocial.utils

object Properties {
    const val REMOTE_CONFIG_LATEST_APP_VERSION = "latest_version_app"
    const val REMOTE_CONFIG_MIN_APP_VERSION = "min_version_app"

}
