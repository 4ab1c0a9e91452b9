/*
 * Registers how a DetailFragment gets its dependencies. The binding adds an entry keyed by
 * DetailFragment.class whose value is DetailFragmentSubcomponent.Factory, and that subcomponent's
 * AndroidInjector fills the fragment from DetailFragmentModule bindings.
 */
package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.ui.detail.detail.DetailFragment;

@dagger.Module(
  subcomponents = FragmentsModule_ProvideDetailFragmentFactory$app_release.DetailFragmentSubcomponent.class
)
public abstract class FragmentsModule_ProvideDetailFragmentFactory$app_release {
  /**
   * The class only carries annotations; being abstract with a private constructor, it cannot be
   * instantiated.
   */
  private FragmentsModule_ProvideDetailFragmentFactory$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(DetailFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      DetailFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = DetailFragmentModule.class)
  public interface DetailFragmentSubcomponent extends AndroidInjector<DetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<DetailFragment> {}
  }
}
