package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.calendar.CalendarActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 */
@Module(subcomponents = ActivitiesModule_BindCalendarActivity.CalendarActivitySubcomponent.class)
public abstract class ActivitiesModule_BindCalendarActivity {
  private ActivitiesModule_BindCalendarActivity() {
  }

  /**
   * Binds the {@link CalendarActivitySubcomponent.Factory factory} for {@link
   * CalendarActivitySubcomponent} as the builder used for {@link CalendarActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(CalendarActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      CalendarActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * CalendarActivity}s. It declares a subcomponent factory as a nested type and the modules to
   * install into the subcomponent.
   */
  @Subcomponent(modules = CalendarActivityModule.class)
  @ActivityScope
  public interface CalendarActivitySubcomponent extends AndroidInjector<CalendarActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<CalendarActivity> {}
  }
}
