/*
 * Registers one Dagger Android injector per activity, each marked with ActivityScope so bindings
 * in that scope live as long as the activity's subcomponent. Each subcomponent installs the
 * activity's own module, which binds a presenter contract to its implementation; LibraryActivity
 * lists no module, and MainActivityModule declares no bindings. AppComponent includes
 * AndroidSupportInjectionModule, so these injectors are found when an activity asks to be
 * injected. A new activity needs a method here and, if it uses a presenter, a matching module.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import fenrelio.ifasocial.di.scope.ActivityScope
import fenrelio.ifasocial.ui.calendar.CalendarActivity
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity
import fenrelio.ifasocial.ui.detail.DetailActivity
import fenrelio.ifasocial.ui.library.LibraryActivity
import fenrelio.ifasocial.ui.main.MainActivity
import fenrelio.ifasocial.ui.settings.SettingsActivity
import fenrelio.ifasocial.ui.splash.SplashActivity
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity

/**
 * ContributesAndroidInjector methods are never called; Dagger generates a subcomponent from each
 * abstract signature.
 */
@Module
abstract class ActivitiesModule {

    /**
     * Generate AndroidInjector for the MainActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(
        modules = [
            MainActivityModule::class
        ]
    )
    /**
     * The return type alone decides which activity class this injector serves.
     */
    abstract fun bindMainActivity(): MainActivity

    /**
     * Generate AndroidInjector for the SplashActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SplashActivityModule::class])
    abstract fun bindSplashActivity(): SplashActivity


    /**
     * Generate AndroidInjector for the ConsultaActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ConsultaActivityModule::class])
    abstract fun bindConsultaActivity(): ConsultaActivity


    /**
     * Generate AndroidInjector for the ConsultaListActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [ConsultaListActivityModule::class])
    abstract fun bindConsultaListActivity(): ConsultaListActivity


    /**
     * Generate AndroidInjector for the SubscriptionsActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SubscriptionsActivityModule::class])
    abstract fun bindSubscriptionsActivity(): SubscriptionsActivity

    /**
     * Generate AndroidInjector for the SettingsActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [SettingsActivityModule::class])
    abstract fun bindSettingsActivity(): SettingsActivity

    /**
     * Generate AndroidInjector for the LibraryActivity
     */
    @ActivityScope
    @ContributesAndroidInjector
    abstract fun bindLibraryActivity(): LibraryActivity

    /**
     * Generate AndroidInjector for the CalendarActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [CalendarActivityModule::class])
    abstract fun bindCalendarActivity(): CalendarActivity

    /**
     * Generate AndroidInjector for the DetailActivity
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = [DetailActivityModule::class])
    abstract fun bindDetailActivity(): DetailActivity
}
