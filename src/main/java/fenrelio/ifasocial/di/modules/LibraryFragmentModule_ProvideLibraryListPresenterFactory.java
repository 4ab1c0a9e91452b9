/*
 * Supplies a LibraryListContract.Presenter. get() fetches a LibraryListPresenter from the held
 * Provider and passes it through the held LibraryFragmentModule's provideLibraryListPresenter,
 * failing on null. The same module class also backs the library detail presenter factory. The
 * static create() and provideLibraryListPresenter() let callers work without an instance.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.library.list.LibraryListContract;
import fenrelio.ifasocial.ui.library.list.LibraryListPresenter;

import javax.inject.Provider;

public final class LibraryFragmentModule_ProvideLibraryListPresenterFactory implements Factory<LibraryListContract.Presenter> {
  private final LibraryFragmentModule module;

  private final Provider<LibraryListPresenter> presenterProvider;

  public LibraryFragmentModule_ProvideLibraryListPresenterFactory(LibraryFragmentModule module,
      Provider<LibraryListPresenter> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public LibraryListContract.Presenter get() {
    // Every call repeats the provider lookup and the module call, because no instance is cached
    // here.
    return provideLibraryListPresenter(module, presenterProvider.get());
  }

  public static LibraryFragmentModule_ProvideLibraryListPresenterFactory create(
      LibraryFragmentModule module, Provider<LibraryListPresenter> presenterProvider) {
    return new LibraryFragmentModule_ProvideLibraryListPresenterFactory(module, presenterProvider);
  }

  public static LibraryListContract.Presenter provideLibraryListPresenter(
      LibraryFragmentModule instance, LibraryListPresenter presenter) {
    // A null from the module raises NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideLibraryListPresenter(presenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
