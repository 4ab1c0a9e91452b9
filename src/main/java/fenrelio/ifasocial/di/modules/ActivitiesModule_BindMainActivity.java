package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.main.MainActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 */
@Module(subcomponents = ActivitiesModule_BindMainActivity.MainActivitySubcomponent.class)
public abstract class ActivitiesModule_BindMainActivity {
  private ActivitiesModule_BindMainActivity() {
  }

  /**
   * Binds the {@link MainActivitySubcomponent.Factory factory} for {@link
   * MainActivitySubcomponent} as the builder used for {@link MainActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(MainActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      MainActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * MainActivity}s. It declares a subcomponent factory as a nested type and the modules to
   * install into the subcomponent.
   */
  @Subcomponent(modules = MainActivityModule.class)
  @ActivityScope
  public interface MainActivitySubcomponent extends AndroidInjector<MainActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<MainActivity> {}
  }
}
