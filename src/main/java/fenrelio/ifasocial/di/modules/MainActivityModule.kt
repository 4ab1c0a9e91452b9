package fenrelio.ifasocial.di.modules

import dagger.Module

/**
 * Declares no bindings, so MainActivity's subcomponent only inherits app-wide objects.
 */
@Module
abstract class MainActivityModule
