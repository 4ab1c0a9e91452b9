/*
 * Registers injection for LibraryListFragment. The map entry keyed by LibraryListFragment.class
 * points to LibraryListFragmentSubcomponent.Factory, which creates an AndroidInjector that fills
 * the fragment from LibraryFragmentModule bindings.
 */
package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.ui.library.list.LibraryListFragment;

@dagger.Module(
  subcomponents = FragmentsModule_ProvideLibraryListFragmentFactory$app_release.LibraryListFragmentSubcomponent.class
)
public abstract class FragmentsModule_ProvideLibraryListFragmentFactory$app_release {
  private FragmentsModule_ProvideLibraryListFragmentFactory$app_release() {}

  /**
   * The key has to be the concrete fragment class, and Dagger rejects two map entries with the
   * same key.
   */
  @Binds
  @IntoMap
  @ClassKey(LibraryListFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LibraryListFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = LibraryFragmentModule.class)
  public interface LibraryListFragmentSubcomponent extends AndroidInjector<LibraryListFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LibraryListFragment> {}
  }
}
