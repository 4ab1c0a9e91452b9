/*
 * Supplies a SubscriptionsContract.Presenter from the ui.suscriptions package. get() takes a
 * SubscriptionsPresenter from the held Provider, passes it to the held
 * SubscriptionsActivityModule's provideSubscriptionsPresenter, and rejects a null result. create()
 * wires a module and a provider into a new factory. The static provideSubscriptionsPresenter()
 * performs the same checked call without an instance.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.suscriptions.SubscriptionsContract;
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsPresenter;

import javax.inject.Provider;

public final class SubscriptionsActivityModule_ProvideSubscriptionsPresenterFactory implements Factory<SubscriptionsContract.Presenter> {
  private final SubscriptionsActivityModule module;

  private final Provider<SubscriptionsPresenter> presenterProvider;

  public SubscriptionsActivityModule_ProvideSubscriptionsPresenterFactory(
      SubscriptionsActivityModule module, Provider<SubscriptionsPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SubscriptionsContract.Presenter get() {
    // Each get() repeats the provider lookup and the module call, since this class keeps no cached
    // presenter.
    return provideSubscriptionsPresenter(module, presenterProvider.get());
  }

  public static SubscriptionsActivityModule_ProvideSubscriptionsPresenterFactory create(
      SubscriptionsActivityModule module, Provider<SubscriptionsPresenter> presenterProvider) {
    return new SubscriptionsActivityModule_ProvideSubscriptionsPresenterFactory(module, presenterProvider);
  }

  public static SubscriptionsContract.Presenter provideSubscriptionsPresenter(
      SubscriptionsActivityModule instance, SubscriptionsPresenter presenter) {
    // checkNotNull throws NullPointerException carrying this message when the module returns null,
    // so callers receive either a presenter or an exception.
    return Preconditions.checkNotNull(
        instance.provideSubscriptionsPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
