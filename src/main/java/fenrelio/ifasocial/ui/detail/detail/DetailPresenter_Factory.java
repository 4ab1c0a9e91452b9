/*
 * Builds the DetailPresenter declared in this package for Dagger. get() pulls a DatabaseManager
 * from the held provider and passes it to newInstance, which calls that presenter's constructor.
 */
package fenrelio.ifasocial.ui.detail.detail;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class DetailPresenter_Factory implements Factory<DetailPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public DetailPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public DetailPresenter get() {
    // No presenter is cached here, so every call asks the provider again and constructs a new one.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static DetailPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new DetailPresenter_Factory(mDatabaseManagerProvider);
  }

  public static DetailPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new DetailPresenter(mDatabaseManager);
  }
}
