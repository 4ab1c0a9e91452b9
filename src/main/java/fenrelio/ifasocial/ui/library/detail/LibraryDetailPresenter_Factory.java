/*
 * Creates LibraryDetailPresenter objects from a DatabaseManager provider. get resolves the
 * provider and passes the manager to newInstance, which runs the constructor.
 */
package fenrelio.ifasocial.ui.library.detail;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class LibraryDetailPresenter_Factory implements Factory<LibraryDetailPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public LibraryDetailPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public LibraryDetailPresenter get() {
    // The manager is fetched each time get runs, not when the factory is built, so the provider is
    // resolved only when a presenter is requested.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static LibraryDetailPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new LibraryDetailPresenter_Factory(mDatabaseManagerProvider);
  }

  /**
   * Lets a caller that already holds a DatabaseManager build a presenter without any provider.
   */
  public static LibraryDetailPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new LibraryDetailPresenter(mDatabaseManager);
  }
}
