/*
 * Builds the DetailPresenter of this package for Dagger. get() pulls a DatabaseManager from the
 * held provider and passes it through newInstance to the presenter's constructor.
 */
package fenrelio.ifasocial.ui.detail;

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
    // Each call asks the provider again and constructs a separate presenter, because no instance
    // is stored here.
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
