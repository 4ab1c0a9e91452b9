/*
 * Dagger factory that builds a new BillingManager through its no-argument constructor on each get
 * call. Its create method hands back one shared factory, held in a lazily loaded holder class.
 */
package fenrelio.ifasocial.data.manager;

import dagger.internal.Factory;

public final class BillingManager_Factory implements Factory<BillingManager> {
  @Override
  public BillingManager get() {
    return newInstance();
  }

  public static BillingManager_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BillingManager newInstance() {
    return new BillingManager();
  }

  private static final class InstanceHolder {
    private static final BillingManager_Factory INSTANCE = new BillingManager_Factory();
  }
}
