package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.consulta.consult.ConsultaActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 *
 */
@Module(subcomponents = ActivitiesModule_BindConsultaActivity.ConsultaActivitySubcomponent.class)
public abstract class ActivitiesModule_BindConsultaActivity {
  private ActivitiesModule_BindConsultaActivity() {
  }

  /**
   * Binds the {@link ConsultaActivitySubcomponent.Factory factory} for {@link
   * ConsultaActivitySubcomponent} as the builder used for {@link ConsultaActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(ConsultaActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ConsultaActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * ConsultaActivity}s. It declares a subcomponent factory as a nested type and the modules to
   * install into the subcomponent.
   */
  @Subcomponent(modules = ConsultaActivityModule.class)
  @ActivityScope
  public interface ConsultaActivitySubcomponent extends AndroidInjector<ConsultaActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ConsultaActivity> {}
  }
}
