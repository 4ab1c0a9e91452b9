/*
 * Sets the mPresenter field of a LibraryListFragment to a LibraryListPresenter. injectMembers
 * fetches the presenter from the stored provider and then delegates to the static setter.
 */
package fenrelio.ifasocial.ui.library.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryListFragment_MembersInjector implements MembersInjector<LibraryListFragment> {
  private final Provider<LibraryListPresenter> mPresenterProvider;

  public LibraryListFragment_MembersInjector(Provider<LibraryListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LibraryListFragment> create(
      Provider<LibraryListPresenter> mPresenterProvider) {
    return new LibraryListFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LibraryListFragment instance) {
    // The provider is asked anew on each injection, so this method adds no caching of its own.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LibraryListFragment instance,
      LibraryListPresenter mPresenter) {
    // This requires mPresenter to be visible within the package, because the value is written
    // straight to the field.
    instance.mPresenter = mPresenter;
  }
}
