/*
 * Dagger factory for Realm that calls AppModule.provideRealm with no inputs on every get. The
 * factory is a lazily created single instance, but each call returns whatever that module method
 * yields.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.realm.Realm;

public final class AppModule_ProvideRealmFactory implements Factory<Realm> {
  @Override
  public Realm get() {
    return provideRealm();
  }

  public static AppModule_ProvideRealmFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Realm provideRealm() {
    return Preconditions.checkNotNull(
        AppModule.provideRealm(), "Cannot return null from a non-@Nullable @Provides method");
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideRealmFactory INSTANCE = new AppModule_ProvideRealmFactory();
  }
}
