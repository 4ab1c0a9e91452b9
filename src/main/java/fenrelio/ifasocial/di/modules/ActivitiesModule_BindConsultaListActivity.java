package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.consulta.list.ConsultaListActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 *
 */
@Module(subcomponents = ActivitiesModule_BindConsultaListActivity.ConsultaListActivitySubcomponent.class)
public abstract class ActivitiesModule_BindConsultaListActivity {
  private ActivitiesModule_BindConsultaListActivity() {
  }

  /**
   * Binds the {@link ConsultaListActivitySubcomponent.Factory factory} for {@link
   * ConsultaListActivitySubcomponent} as the builder used for {@link ConsultaListActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(ConsultaListActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConsultaListActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * ConsultaListActivity}s. It declares a subcomponent factory as a nested type and the modules to
   * install into the subcomponent.
   */
  @Subcomponent(modules = ConsultaListActivityModule.class)
  @ActivityScope
  public interface ConsultaListActivitySubcomponent extends AndroidInjector<ConsultaListActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsultaListActivity> {}
  }
}
