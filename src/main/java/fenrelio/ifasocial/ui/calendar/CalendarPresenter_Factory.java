/*
 * Builds CalendarPresenter objects for Dagger. get() pulls a DatabaseManager from the held
 * provider and passes it to newInstance, which calls the presenter's constructor with it.
 */
package fenrelio.ifasocial.ui.calendar;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class CalendarPresenter_Factory implements Factory<CalendarPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public CalendarPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public CalendarPresenter get() {
    // Nothing is cached here, so every call asks the provider again and constructs a separate
    // presenter.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static CalendarPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new CalendarPresenter_Factory(mDatabaseManagerProvider);
  }

  public static CalendarPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new CalendarPresenter(mDatabaseManager);
  }
}
