/*
 * Builds ConsultPresenter objects for Dagger. get() pulls a DatabaseManager from the held provider
 * and passes it through newInstance to the presenter's constructor.
 */
package fenrelio.ifasocial.ui.consulta.consult;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class ConsultPresenter_Factory implements Factory<ConsultPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public ConsultPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public ConsultPresenter get() {
    // No result is stored here: each call asks the provider again and constructs a separate
    // presenter.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static ConsultPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new ConsultPresenter_Factory(mDatabaseManagerProvider);
  }

  public static ConsultPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new ConsultPresenter(mDatabaseManager);
  }
}
