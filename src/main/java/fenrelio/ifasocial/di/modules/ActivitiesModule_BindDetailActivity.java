package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.detail.DetailActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 *
 */
@Module(subcomponents = ActivitiesModule_BindDetailActivity.DetailActivitySubcomponent.class)
public abstract class ActivitiesModule_BindDetailActivity {
  private ActivitiesModule_BindDetailActivity() {
  }

  /**
   * Binds the {@link DetailActivitySubcomponent.Factory factory} for {@link
   * DetailActivitySubcomponent} as the builder used for {@link DetailActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(DetailActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * DetailActivity}s. It declares a subcomponent factory as a nested type and the modules to
   * install into the subcomponent.
   */
  @Subcomponent(modules = DetailActivityModule.class)
  @ActivityScope
  public interface DetailActivitySubcomponent extends AndroidInjector<DetailActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailActivity> {}
  }
}
