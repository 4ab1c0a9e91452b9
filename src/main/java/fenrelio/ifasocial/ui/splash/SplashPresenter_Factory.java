/*
 * Creates SplashPresenter objects that depend on both a DatabaseManager and a BillingManager. The
 * two providers are stored at construction. get resolves them, database first and then billing,
 * and newInstance passes both managers positionally to the SplashPresenter constructor.
 */
package fenrelio.ifasocial.ui.splash;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.BillingManager;
import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class SplashPresenter_Factory implements Factory<SplashPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<BillingManager> mBillingManagerProvider;

  public SplashPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<BillingManager> mBillingManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mBillingManagerProvider = mBillingManagerProvider;
  }

  @Override
  public SplashPresenter get() {
    // Both providers are asked on every get, so no manager is held between calls by this factory
    // itself.
    return newInstance(mDatabaseManagerProvider.get(), mBillingManagerProvider.get());
  }

  public static SplashPresenter_Factory create(Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<BillingManager> mBillingManagerProvider) {
    return new SplashPresenter_Factory(mDatabaseManagerProvider, mBillingManagerProvider);
  }

  public static SplashPresenter newInstance(DatabaseManager mDatabaseManager,
      BillingManager mBillingManager) {
    // The two parameters have distinct types, so their order here is fixed by the constructor
    // signature and cannot be swapped without a compile error.
    return new SplashPresenter(mDatabaseManager, mBillingManager);
  }
}
