/*
 * Produces LibraryListPresenter objects from a DatabaseManager provider. create wraps the
 * provider, get resolves it, and newInstance passes the resulting manager to the constructor.
 */
package fenrelio.ifasocial.ui.library.list;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class LibraryListPresenter_Factory implements Factory<LibraryListPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public LibraryListPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public LibraryListPresenter get() {
    // Resolving here rather than in the constructor delays the lookup of the DatabaseManager until
    // a presenter is actually needed.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static LibraryListPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new LibraryListPresenter_Factory(mDatabaseManagerProvider);
  }

  /**
   * Can be called directly with an existing manager when no provider is involved.
   */
  public static LibraryListPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new LibraryListPresenter(mDatabaseManager);
  }
}
