/*
 * Declares the app-wide Dagger singleton graph built from Android support injection and the app,
 * Room, activity and fragment modules; the application is handed in through the builder before
 * build.
 */
package fenrelio.ifasocial.di.component

import dagger.BindsInstance
import dagger.Component
import dagger.android.support.AndroidSupportInjectionModule

import fenrelio.ifasocial.AppClass
import fenrelio.ifasocial.di.modules.ActivitiesModule
import fenrelio.ifasocial.di.modules.AppModule
import fenrelio.ifasocial.di.modules.FragmentsModule
import fenrelio.ifasocial.di.modules.RoomModule

import javax.inject.Singleton

@Singleton
@Component(modules = [AndroidSupportInjectionModule::class,
    AppModule::class,
    RoomModule::class,
    ActivitiesModule::class,
    FragmentsModule::class]
)
interface AppComponent {
    @Component.Builder
    interface Builder {
        fun build(): AppComponent
        /**
         * Makes the AppClass instance injectable, and AppModule exposes it as Context.
         */
        @BindsInstance
        fun application(application: AppClass): Builder
    }

    fun inject(android: AppClass?)
}
