/*
 * Builds MeetingPresenter objects for Dagger. get() takes a DatabaseManager from the held provider
 * and hands it to newInstance, which passes it to the presenter's constructor.
 */
package fenrelio.ifasocial.ui.calendar.meeting;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.manager.DatabaseManager;

import javax.inject.Provider;

public final class MeetingPresenter_Factory implements Factory<MeetingPresenter> {
  private final Provider<DatabaseManager> mDatabaseManagerProvider;

  public MeetingPresenter_Factory(Provider<DatabaseManager> mDatabaseManagerProvider) {
    this.mDatabaseManagerProvider = mDatabaseManagerProvider;
  }

  @Override
  public MeetingPresenter get() {
    // Each call asks the provider again and constructs a new presenter, because this factory keeps
    // no instance of its own.
    return newInstance(mDatabaseManagerProvider.get());
  }

  public static MeetingPresenter_Factory create(
      Provider<DatabaseManager> mDatabaseManagerProvider) {
    return new MeetingPresenter_Factory(mDatabaseManagerProvider);
  }

  public static MeetingPresenter newInstance(DatabaseManager mDatabaseManager) {
    return new MeetingPresenter(mDatabaseManager);
  }
}
