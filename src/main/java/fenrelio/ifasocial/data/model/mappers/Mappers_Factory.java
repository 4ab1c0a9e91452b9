/*
 * Dagger factory that constructs a new Mappers on each get. It is served through one shared
 * factory instance from the holder class.
 */
package fenrelio.ifasocial.data.model.mappers;

import dagger.internal.Factory;

public final class Mappers_Factory implements Factory<Mappers> {
  @Override
  public Mappers get() {
    return newInstance();
  }

  public static Mappers_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Mappers newInstance() {
    return new Mappers();
  }

  private static final class InstanceHolder {
    private static final Mappers_Factory INSTANCE = new Mappers_Factory();
  }
}
