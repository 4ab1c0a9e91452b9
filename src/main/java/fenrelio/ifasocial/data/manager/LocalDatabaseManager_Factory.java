/*
 * Dagger factory that builds a LocalDatabaseManager from a Realm and an IfaSocialDAO, pulling one
 * of each from its providers on every get call.
 */
package fenrelio.ifasocial.data.manager;

import dagger.internal.Factory;

import fenrelio.ifasocial.data.db.IfaSocialDAO;

import io.realm.Realm;

import javax.inject.Provider;

public final class LocalDatabaseManager_Factory implements Factory<LocalDatabaseManager> {
  private final Provider<Realm> mRealmProvider;

  private final Provider<IfaSocialDAO> mDaoProvider;

  public LocalDatabaseManager_Factory(Provider<Realm> mRealmProvider,
      Provider<IfaSocialDAO> mDaoProvider) {
    this.mRealmProvider = mRealmProvider;
    this.mDaoProvider = mDaoProvider;
  }

  @Override
  public LocalDatabaseManager get() {
    // Both providers are queried on each call. Whether successive managers share one Realm or each
    // get their own depends on how the Realm provider is scoped.
    return newInstance(mRealmProvider.get(), mDaoProvider.get());
  }

  public static LocalDatabaseManager_Factory create(Provider<Realm> mRealmProvider,
      Provider<IfaSocialDAO> mDaoProvider) {
    return new LocalDatabaseManager_Factory(mRealmProvider, mDaoProvider);
  }

  public static LocalDatabaseManager newInstance(Realm mRealm, IfaSocialDAO mDao) {
    return new LocalDatabaseManager(mRealm, mDao);
  }
}
