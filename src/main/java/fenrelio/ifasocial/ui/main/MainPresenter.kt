/*
 * Presenter for the main screen: it loads the reduced sign list from DatabaseManager, then turns a
 * list of Selection states or a typed name into a SignoReducido and keeps the chosen signs in
 * selectedSigns, reporting each change to the attached view. Choosing a sign does nothing until
 * requestListaSignos has succeeded, because both ways of choosing read reducedSigns. It also
 * compares the installed version with remote config values and asks the view for a mandatory or an
 * optional update. A stored preference can mute only the optional one.
 */
package fenrelio.ifasocial.ui.main

import android.content.Context
import android.content.pm.PackageManager
import android.text.TextUtils

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import fenrelio.ifasocial.base.BasePresenter
import fenrelio.ifasocial.data.callbacks.GetSignosReducidosCallback
import fenrelio.ifasocial.data.manager.DatabaseManager
import fenrelio.ifasocial.data.manager.PreferencesManager
import fenrelio.ifasocial.data.model.Selection
import fenrelio.ifasocial.data.model.SignoReducido
import fenrelio.ifasocial.utils.Properties
import fenrelio.ifasocial.utils.SignoUtils

import javax.inject.Inject

import timber.log.Timber

class MainPresenter @Inject constructor(private val mDatabaseManager: DatabaseManager, private val mPreferencesManager: PreferencesManager) : BasePresenter<MainContract.View>(), MainContract.Presenter {
    /**
     * Set only by a successful requestListaSignos. It is read as an index table, so its order must
     * match the IDs that SignoUtils.calcularIDSigno returns.
     */
    private lateinit var reducedSigns : ArrayList<SignoReducido>

    /**
     * Chosen signs in the order they were picked, never more than three; removeSign takes
     * positions in this list.
     */
    private val selectedSigns = arrayListOf<SignoReducido>()

    override fun requestListaSignos() {
        view?.showProgressBar(true)
        // The callback hides the progress bar on success and on error alike. The view may have
        // detached by then, hence the safe calls.
        mDatabaseManager.getListaSignosReducidos(object: GetSignosReducidosCallback {
            override fun onSuccess(signos: ArrayList<SignoReducido>) {
                reducedSigns = signos
                view?.showProgressBar(false)
                view?.updateSuggestions(signos)
            }

            override fun onError(error: String) {
                view?.showProgressBar(false)
                view?.showToast(error)
            }
        })
    }

    override fun selectSign(selection: ArrayList<Selection>) {
        // Once three signs are held, a further pick is refused with a toast instead of being
        // added.
        if(selectedSigns.size < 3) {
            // If the list has not loaded yet, or came back empty, the pick is silently ignored.
            if (::reducedSigns.isInitialized && reducedSigns.isNotEmpty()){
                // The ID is used directly as a list position, so an ID of 5 picks reducedSigns[5];
                // the list must hold an entry for every ID.
                val signoReducido = reducedSigns[SignoUtils.calcularIDSigno(selection).toInt()]
                selectedSigns.add(signoReducido)
                view?.signSelected(signoReducido)
                view?.shouldShowPlaceHolder()
            }
        }else{
            view?.showToast("Haz click en consultar")
        }
    }

    override fun removeSign(posicion: Int) {
        // posicion indexes selectedSigns by pick order, not reducedSigns.
        selectedSigns.removeAt(posicion)
        view?.shouldShowPlaceHolder()
    }

    override fun checkForUpdate(context: Context) {
        val currentVersionName = getAppVersion(context)

        val firebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        val latestVersionName = firebaseRemoteConfig.getString(Properties.REMOTE_CONFIG_LATEST_APP_VERSION)
        val minVersionName = firebaseRemoteConfig.getString(Properties.REMOTE_CONFIG_MIN_APP_VERSION)

        // The mandatory check takes priority and ignores the never-show preference. Both versions
        // pass through getAppVersionWithoutAlphaNumeric so they compare as numbers of equal width.
        if (!TextUtils.isEmpty(minVersionName) && !TextUtils.isEmpty(currentVersionName) && checkMandateVersionApplicable(
                    getAppVersionWithoutAlphaNumeric(minVersionName),
                    getAppVersionWithoutAlphaNumeric(currentVersionName))) {
            view?.onUpdateAvailable(true)
        } else if (!TextUtils.isEmpty(latestVersionName) && (!TextUtils.isEmpty(currentVersionName) && !TextUtils.equals(latestVersionName, currentVersionName)) && !mPreferencesManager.neverShowUpdateAgain
        ) {
            // Optional prompt: any textual difference from the latest version triggers it, whether
            // that version is higher or lower, unless the user chose never to see it again.
            view?.onUpdateAvailable(false)
        }
    }

    /**
     * Example: min "2.1.0" becomes 0002000100000000 and app "2.0.5" 0002000000050000, so the update
     * is mandatory.
     * Non-numeric text returns false.
     */
    private fun checkMandateVersionApplicable(minVersion: String, appVersion: String): Boolean {
        try {
            return minVersion.toLong() > appVersion.toLong()
        } catch (ex: NumberFormatException) {
            return false
        }
    }

    private fun getAppVersion(context: Context): String {
        val result: String?
        try {
            // versionName can be null, and an unknown package is logged. Both cases give an empty
            // string, which turns off both update branches in checkForUpdate.
            result = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (ex: PackageManager.NameNotFoundException) {
            Timber.e(ex)
            return ""
        }
        return result ?: ""
    }

    // Drops the dots so the version can be compared as a number; each part takes four digits and
    // missing parts count as 0, so "1.1.0" stays above "1.0.14"
    private fun getAppVersionWithoutAlphaNumeric(result: String) =
            result.split(".").joinToString("") { it.padStart(4, '0') }.padEnd(16, '0')

    /**
     * Only shows the name of the sign the current selection maps to. Unlike selectSign it adds
     * nothing and has no limit.
     */
    fun onSignChanged(selecciones: ArrayList<Selection>) {
        if (::reducedSigns.isInitialized && reducedSigns.isNotEmpty()){
            val signoReducido = reducedSigns[SignoUtils.calcularIDSigno(selecciones).toInt()]
            view?.showSign(signoReducido.nombre)
        }
    }

    fun selectSignByName(name: String) {
        if(selectedSigns.size < 3) {
            // Every loaded sign whose nombre equals name, or whose alias contains it, is added
            // until three are held, so one call can add several signs. Nothing happens before the
            // list loads.
            if (::reducedSigns.isInitialized) reducedSigns.forEach { signoReducido ->
                if (signoReducido.nombre == name || signoReducido.alias.contains(name)) {
                    if (selectedSigns.size < 3) {
                        selectedSigns.add(signoReducido)
                        view?.signSelected(signoReducido)
                        view?.shouldShowPlaceHolder()
                    }
                }
            }
        }else{
            view?.showToast("Haz click en consultar")
        }
    }

    /**
     * Returns the live list, so a caller that changes it also changes the presenter's selection.
     */
    fun getSelectedSigns(): ArrayList<SignoReducido> {
        return selectedSigns
    }

    fun clearSelectedSigns() {
        selectedSigns.clear()
        view?.shouldShowPlaceHolder()
    }

    fun neverRequestUpdate() {
        // Only the optional update prompt honours this flag.
        mPreferencesManager.neverShowUpdateAgain = true
    }
}
