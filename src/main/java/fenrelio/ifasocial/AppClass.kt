/*
 * Starts the app: initialises Realm, builds the app's Dagger component and injects this
 * Application, then applies the saved night mode. dagger.android asks androidInjector for the
 * injected DispatchingAndroidInjector when activities and fragments request injection.
 */
package fenrelio.ifasocial

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import fenrelio.ifasocial.data.manager.PreferencesManager
import fenrelio.ifasocial.di.component.DaggerAppComponent

import io.realm.Realm

import javax.inject.Inject

/**
 * Builds the Dagger graph that injects every screen, opens Realm and applies the saved night mode.
 */
class AppClass : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var mPrefs: PreferencesManager

    override fun onCreate() {
        super.onCreate()
        Realm.init(this)
        DaggerAppComponent.builder().application(this).build().inject(this)
        // mPrefs is lateinit and is set only by the inject call above, so reading it before that
        // call throws UninitializedPropertyAccessException.
        AppCompatDelegate.setDefaultNightMode(mPrefs.nightMode)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
