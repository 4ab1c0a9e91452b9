/*
 * Dagger factory that returns a new FirebaseStorageManager from its no-argument constructor on
 * every get. The factory itself is a single instance, created on first use of the nested holder
 * class.
 */
package fenrelio.ifasocial.data.manager;

import dagger.internal.Factory;

public final class FirebaseStorageManager_Factory implements Factory<FirebaseStorageManager> {
  @Override
  public FirebaseStorageManager get() {
    return newInstance();
  }

  public static FirebaseStorageManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseStorageManager newInstance() {
    return new FirebaseStorageManager();
  }

  private static final class InstanceHolder {
    private static final FirebaseStorageManager_Factory INSTANCE = new FirebaseStorageManager_Factory();
  }
}
