/*
 * Supplies an IfaSocialDatabase. get() takes a Context from the held Provider and passes it to
 * providesRoomDatabase on the shared RoomModule.INSTANCE, rejecting a null result. The module is a
 * single shared object, so only the Context provider is held.
 */
package fenrelio.ifasocial.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.data.db.IfaSocialDatabase;

import javax.inject.Provider;

public final class RoomModule_ProvidesRoomDatabaseFactory implements Factory<IfaSocialDatabase> {
  private final Provider<Context> contextProvider;

  public RoomModule_ProvidesRoomDatabaseFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public IfaSocialDatabase get() {
    // This class caches nothing, so each get() makes a fresh module call with a freshly provided
    // Context.
    return providesRoomDatabase(contextProvider.get());
  }

  public static RoomModule_ProvidesRoomDatabaseFactory create(
      Provider<Context> contextProvider) {
    return new RoomModule_ProvidesRoomDatabaseFactory(contextProvider);
  }

  public static IfaSocialDatabase providesRoomDatabase(Context context) {
    // checkNotNull throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        RoomModule.INSTANCE.providesRoomDatabase(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
