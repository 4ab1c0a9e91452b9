/*
 * Produces SubscriptionsPresenter objects from a BillingManager provider. create wraps the
 * provider, get resolves it, and newInstance hands the manager to the constructor.
 */
package fenrelio.ifasocial.ui.suscriptions;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.BillingManager;

import javax.inject.Provider;

public final class SubscriptionsPresenter_Factory implements Factory<SubscriptionsPresenter> {
  private final Provider<BillingManager> mBillingManagerProvider;

  public SubscriptionsPresenter_Factory(Provider<BillingManager> mBillingManagerProvider) {
    this.mBillingManagerProvider = mBillingManagerProvider;
  }

  @Override
  public SubscriptionsPresenter get() {
    // The BillingManager is looked up only when a presenter is requested, not when the factory is
    // built.
    return newInstance(mBillingManagerProvider.get());
  }

  public static SubscriptionsPresenter_Factory create(
      Provider<BillingManager> mBillingManagerProvider) {
    return new SubscriptionsPresenter_Factory(mBillingManagerProvider);
  }

  /**
   * Lets a caller build a presenter directly from an existing BillingManager, without going
   * through a provider.
   */
  public static SubscriptionsPresenter newInstance(BillingManager mBillingManager) {
    return new SubscriptionsPresenter(mBillingManager);
  }
}
