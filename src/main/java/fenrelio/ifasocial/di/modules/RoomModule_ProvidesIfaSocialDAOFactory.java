/*
 * Supplies an IfaSocialDAO. get() takes an IfaSocialDatabase from the held Provider and passes it
 * to providesIfaSocialDAO on the shared RoomModule.INSTANCE, failing on null. The factory calls
 * that single shared object, so it keeps only the database provider and no module field.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.data.db.IfaSocialDAO;
import fenrelio.ifasocial.data.db.IfaSocialDatabase;

import javax.inject.Provider;

public final class RoomModule_ProvidesIfaSocialDAOFactory implements Factory<IfaSocialDAO> {
  private final Provider<IfaSocialDatabase> demoDatabaseProvider;

  public RoomModule_ProvidesIfaSocialDAOFactory(Provider<IfaSocialDatabase> demoDatabaseProvider) {
    this.demoDatabaseProvider = demoDatabaseProvider;
  }

  @Override
  public IfaSocialDAO get() {
    // Nothing is cached here, so each get() fetches the database from the provider and calls the
    // module again.
    return providesIfaSocialDAO(demoDatabaseProvider.get());
  }

  public static RoomModule_ProvidesIfaSocialDAOFactory create(
      Provider<IfaSocialDatabase> demoDatabaseProvider) {
    return new RoomModule_ProvidesIfaSocialDAOFactory(demoDatabaseProvider);
  }

  public static IfaSocialDAO providesIfaSocialDAO(IfaSocialDatabase ifaSocialDatabase) {
    // A null DAO from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        RoomModule.INSTANCE.providesIfaSocialDAO(ifaSocialDatabase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
