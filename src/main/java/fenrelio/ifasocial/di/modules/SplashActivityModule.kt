/*
 * Binds SplashPresenter as SplashContract.Presenter for the SplashActivity subcomponent, so the
 * activity depends only on the contract.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.splash.SplashContract
import fenrelio.ifasocial.ui.splash.SplashPresenter

@Module
class SplashActivityModule {

    @Provides
    fun provideSplashPresenter(presenter: SplashPresenter): SplashContract.Presenter = presenter

}
