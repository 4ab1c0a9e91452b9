/*
 * Sets the mPresenter field of a SubscriptionsActivity to a SubscriptionsPresenter. injectMembers
 * fetches the presenter from the stored provider and delegates the assignment to the static
 * setter.
 */
package fenrelio.ifasocial.ui.suscriptions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SubscriptionsActivity_MembersInjector implements MembersInjector<SubscriptionsActivity> {
  private final Provider<SubscriptionsPresenter> mPresenterProvider;

  public SubscriptionsActivity_MembersInjector(
      Provider<SubscriptionsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SubscriptionsActivity> create(
      Provider<SubscriptionsPresenter> mPresenterProvider) {
    return new SubscriptionsActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SubscriptionsActivity instance) {
    // Each injection makes a fresh request to the provider, so any sharing of presenters is
    // decided by the provider.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(SubscriptionsActivity instance,
      SubscriptionsPresenter mPresenter) {
    // This direct write requires mPresenter to be reachable from this class in the same package.
    instance.mPresenter = mPresenter;
  }
}
