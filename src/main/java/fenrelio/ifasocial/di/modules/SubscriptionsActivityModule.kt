/*
 * Binds SubscriptionsPresenter as SubscriptionsContract.Presenter in SubscriptionsActivity's
 * subcomponent, so the activity can inject the presenter through its contract.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.suscriptions.SubscriptionsContract
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsPresenter

@Module
class SubscriptionsActivityModule {

    @Provides
    fun provideSubscriptionsPresenter(presenter: SubscriptionsPresenter): SubscriptionsContract.Presenter = presenter
}
