package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.di.scope.ActivityScope;
import fenrelio.ifasocial.ui.library.LibraryActivity;

/**
 * This is "the module module". Since subcomponents need to be installed to the component in
 * order to be used, we need to bind the subcomponent factories into the graph. You can do this
 * with {@link dagger.Binds} methods inside of a module.
 *
 */
@Module(subcomponents = ActivitiesModule_BindLibraryActivity.LibraryActivitySubcomponent.class)
public abstract class ActivitiesModule_BindLibraryActivity {
  private ActivitiesModule_BindLibraryActivity() {
  }

  /**
   * Binds the {@link LibraryActivitySubcomponent.Factory factory} for {@link
   * LibraryActivitySubcomponent} as the builder used for {@link LibraryActivity}.
   */
  @Binds
  @IntoMap
  @ClassKey(LibraryActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LibraryActivitySubcomponent.Factory builder);

  /**
   * This is a subcomponent of the application component. It is used to inject {@link
   * LibraryActivity}s. It declares a subcomponent factory as a nested type and installs no
   * modules.
   */
  @Subcomponent
  @ActivityScope
  public interface LibraryActivitySubcomponent extends AndroidInjector<LibraryActivity> {
    /**
     * No modules are installed here, so LibraryActivity can receive only bindings from the parent
     * component. Each create call yields a new subcomponent.
     */
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LibraryActivity> {}
  }
}
