/*
 * Dagger factory for FirebaseDatabaseManager that hands the Gson provider itself, not a resolved
 * Gson, to the constructor. No Gson is created here, so the manager decides when and how often to
 * fetch one.
 */
package fenrelio.ifasocial.data.manager;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirebaseDatabaseManager_Factory implements Factory<FirebaseDatabaseManager> {
  private final Provider<Gson> mGsonProvider;

  public FirebaseDatabaseManager_Factory(Provider<Gson> mGsonProvider) {
    this.mGsonProvider = mGsonProvider;
  }

  @Override
  public FirebaseDatabaseManager get() {
    return newInstance(mGsonProvider);
  }

  public static FirebaseDatabaseManager_Factory create(Provider<Gson> mGsonProvider) {
    return new FirebaseDatabaseManager_Factory(mGsonProvider);
  }

  public static FirebaseDatabaseManager newInstance(Provider<Gson> mGson) {
    return new FirebaseDatabaseManager(mGson);
  }
}
