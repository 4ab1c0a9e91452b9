/*
 * Dagger factory that assembles a DatabaseManager from four dependencies: a local database
 * manager, a Firebase database manager, a Firebase storage manager and the mappers. Each get call
 * asks every provider for a value and passes the four results to newInstance. Whether the manager
 * receives shared or fresh instances therefore depends on how the supplied providers are scoped.
 */
package fenrelio.ifasocial.data.manager;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.model.mappers.Mappers;

import javax.inject.Provider;

public final class DatabaseManager_Factory implements Factory<DatabaseManager> {
  private final Provider<LocalDatabaseManager> mLocalDatabaseManagerProvider;

  private final Provider<FirebaseDatabaseManager> mFirebaseDatabaseManagerProvider;

  private final Provider<FirebaseStorageManager> mFirebaseStoregeManagerProvider;

  private final Provider<Mappers> mMapperProvider;

  public DatabaseManager_Factory(
      Provider<LocalDatabaseManager> mLocalDatabaseManagerProvider,
      Provider<FirebaseDatabaseManager> mFirebaseDatabaseManagerProvider,
      Provider<FirebaseStorageManager> mFirebaseStoregeManagerProvider,
      Provider<Mappers> mMapperProvider) {
    this.mLocalDatabaseManagerProvider = mLocalDatabaseManagerProvider;
    this.mFirebaseDatabaseManagerProvider = mFirebaseDatabaseManagerProvider;
    this.mFirebaseStoregeManagerProvider = mFirebaseStoregeManagerProvider;
    this.mMapperProvider = mMapperProvider;
  }

  @Override
  public DatabaseManager get() {
    // Java evaluates arguments left to right, so the local manager is resolved before the Firebase
    // managers and the mappers, and any side effects of building them follow that order.
    return newInstance(mLocalDatabaseManagerProvider.get(), mFirebaseDatabaseManagerProvider.get(), mFirebaseStoregeManagerProvider.get(), mMapperProvider.get());
  }

  public static DatabaseManager_Factory create(
      Provider<LocalDatabaseManager> mLocalDatabaseManagerProvider,
      Provider<FirebaseDatabaseManager> mFirebaseDatabaseManagerProvider,
      Provider<FirebaseStorageManager> mFirebaseStoregeManagerProvider,
      Provider<Mappers> mMapperProvider) {
    return new DatabaseManager_Factory(mLocalDatabaseManagerProvider, mFirebaseDatabaseManagerProvider, mFirebaseStoregeManagerProvider, mMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold all four instances. Arguments go to the
   * DatabaseManager constructor in the same order they are received.
   */
  public static DatabaseManager newInstance(LocalDatabaseManager mLocalDatabaseManager, FirebaseDatabaseManager mFirebaseDatabaseManager, FirebaseStorageManager mFirebaseStoregeManager, Mappers mMapper) {
    return new DatabaseManager(mLocalDatabaseManager, mFirebaseDatabaseManager, mFirebaseStoregeManager, mMapper);
  }
}
