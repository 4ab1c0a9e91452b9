/*
 * Builds ConsultaListPresenter objects for Dagger. get() takes a DatabaseManager from the held
 * provider and passes it to newInstance, which hands it to the presenter's constructor.
 */
package fenrelio.ifasocial.ui.consulta.list;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class ConsultaListPresenter_Factory implements Factory<ConsultaListPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public ConsultaListPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public ConsultaListPresenter get() {
    // Nothing is kept between calls: each one queries the provider again and constructs a new
    // presenter.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static ConsultaListPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new ConsultaListPresenter_Factory(mDatabaseManagerProvider);
  }

  public static ConsultaListPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new ConsultaListPresenter(mDatabaseManager);
  }
}
