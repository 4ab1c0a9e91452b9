/*
 * Registers injection for LibraryDetailFragment. @Binds @IntoMap @ClassKey put
 * LibraryDetailFragmentSubcomponent.Factory into a map under LibraryDetailFragment.class, and the
 * subcomponent injects that fragment from LibraryFragmentModule bindings.
 */
package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.ui.library.detail.LibraryDetailFragment;

@dagger.Module(
  subcomponents = FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release.LibraryDetailFragmentSubcomponent.class
)
public abstract class FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release {
  private FragmentsModule_ProvideLibraryDetailFragmentFactory$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(LibraryDetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      LibraryDetailFragmentSubcomponent.Factory builder);

  /**
   * LibraryFragmentModule is also the module installed by the LibraryListFragment subcomponent, so
   * changes to it reach both fragments.
   */
  @Subcomponent(modules = LibraryFragmentModule.class)
  public interface LibraryDetailFragmentSubcomponent extends AndroidInjector<LibraryDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<LibraryDetailFragment> {}
  }
}
