/*
 * Builds a MainPresenter from two providers, one for DatabaseManager and one for
 * PreferencesManager. The factory stores both providers, and get resolves each one before handing
 * the two managers to newInstance. newInstance calls the constructor with the database manager
 * first and the preferences manager second.
 */
package fenrelio.ifasocial.ui.main;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;
import fenrelio.ifasocial.data.manager.PreferencesManager;

import javax.inject.Provider;

public final class MainPresenter_Factory implements Factory<MainPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  private final Provider<PreferencesManager> mPreferencesManagerProvider;

  public MainPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
    this.mPreferencesManagerProvider = mPreferencesManagerProvider;
  }

  @Override
  public MainPresenter get() {
    // The database provider is resolved before the preferences provider, and the values reach the
    // constructor in that same order.
    return newInstance(mDatabaseManagerProvider.get(), mPreferencesManagerProvider.get());
  }

  public static MainPresenter_Factory create(Provider<DatabaseManager> mDatabaseManagerProvider,
      Provider<PreferencesManager> mPreferencesManagerProvider) {
    return new MainPresenter_Factory(mDatabaseManagerProvider, mPreferencesManagerProvider);
  }

  public static MainPresenter newInstance(DatabaseManager mDatabaseManager,
      PreferencesManager mPreferencesManager) {
    // The argument order must match the MainPresenter constructor; because the two parameter types
    // differ, a mismatch would fail to compile rather than swap silently.
    return new MainPresenter(mDatabaseManager, mPreferencesManager);
  }
}
