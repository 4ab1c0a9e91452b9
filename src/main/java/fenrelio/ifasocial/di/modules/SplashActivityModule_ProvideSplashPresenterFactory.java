/*
 * Supplies a SplashContract.Presenter. get() pulls a SplashPresenter from the held Provider,
 * passes it to the held SplashActivityModule's provideSplashPresenter, and refuses a null result.
 * create() builds the factory. The static provideSplashPresenter() runs the null-checked module
 * call for callers that already have a module and a presenter.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.splash.SplashContract;
import fenrelio.ifasocial.ui.splash.SplashPresenter;

import javax.inject.Provider;

public final class SplashActivityModule_ProvideSplashPresenterFactory implements Factory<SplashContract.Presenter> {
  private final SplashActivityModule module;

  private final Provider<SplashPresenter> presenterProvider;

  public SplashActivityModule_ProvideSplashPresenterFactory(SplashActivityModule module,
      Provider<SplashPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SplashContract.Presenter get() {
    // No result is stored, so every call asks the provider again and reruns the module method.
    return provideSplashPresenter(module, presenterProvider.get());
  }

  public static SplashActivityModule_ProvideSplashPresenterFactory create(
      SplashActivityModule module, Provider<SplashPresenter> presenterProvider) {
    return new SplashActivityModule_ProvideSplashPresenterFactory(module, presenterProvider);
  }

  public static SplashContract.Presenter provideSplashPresenter(
      SplashActivityModule instance, SplashPresenter presenter) {
    // A null return from the module becomes a NullPointerException with this message, never a null
    // presenter.
    return Preconditions.checkNotNull(
        instance.provideSplashPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
