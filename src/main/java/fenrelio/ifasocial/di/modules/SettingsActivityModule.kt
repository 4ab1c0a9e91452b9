/*
 * Declares no bindings, so SettingsActivity's subcomponent only sees app-wide objects.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module

@Module
class SettingsActivityModule {
}
