package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.suscriptions.SubscriptionsActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 *
 */
@Module(subcomponents = ActivitiesModule_BindSubscriptionsActivity.SubscriptionsActivitySubcomponent.class)
public abstract class ActivitiesModule_BindSubscriptionsActivity {
  private ActivitiesModule_BindSubscriptionsActivity() {
  }

  /**
   * Binds the {@link SubscriptionsActivitySubcomponent.Factory factory} for {@link
   * SubscriptionsActivitySubcomponent} as the builder used for {@link SubscriptionsActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(SubscriptionsActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SubscriptionsActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * SubscriptionsActivity}s. It declares a subcomponent factory as a nested type and the modules to
   * install into the subcomponent.
   */
  @Subcomponent(modules = SubscriptionsActivityModule.class)
  @ActivityScope
  public interface SubscriptionsActivitySubcomponent extends AndroidInjector<SubscriptionsActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SubscriptionsActivity> {}
  }
}
