/*
 * Supplies a LibraryDetailContract.Presenter. get() pulls a LibraryDetailPresenter from the held
 * Provider, passes it to the held LibraryFragmentModule's provideLibraryDetailPresenter, and
 * rejects a null result. create() builds the factory from a module and a provider. The static
 * provideLibraryDetailPresenter() performs the same null-checked call for callers that already
 * hold both objects.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.library.detail.LibraryDetailContract;
import fenrelio.ifasocial.ui.library.detail.LibraryDetailPresenter;

import javax.inject.Provider;

public final class LibraryFragmentModule_ProvideLibraryDetailPresenterFactory implements Factory<LibraryDetailContract.Presenter> {
  private final LibraryFragmentModule module;

  private final Provider<LibraryDetailPresenter> presenterProvider;

  public LibraryFragmentModule_ProvideLibraryDetailPresenterFactory(LibraryFragmentModule module,
      Provider<LibraryDetailPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LibraryDetailContract.Presenter get() {
    // Nothing is kept between calls, so each get() asks the provider again and reruns the module
    // method.
    return provideLibraryDetailPresenter(module, presenterProvider.get());
  }

  public static LibraryFragmentModule_ProvideLibraryDetailPresenterFactory create(
      LibraryFragmentModule module, Provider<LibraryDetailPresenter> presenterProvider) {
    return new LibraryFragmentModule_ProvideLibraryDetailPresenterFactory(module, presenterProvider);
  }

  public static LibraryDetailContract.Presenter provideLibraryDetailPresenter(
      LibraryFragmentModule instance, LibraryDetailPresenter presenter) {
    // checkNotNull turns a null from the module into a NullPointerException with this message,
    // rather than handing null to the caller.
    return Preconditions.checkNotNull(
        instance.provideLibraryDetailPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
