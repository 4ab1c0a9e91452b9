/*
 * Sets the mPresenter field of a LibraryDetailFragment to a LibraryDetailPresenter taken from a
 * Provider. The fragment is created elsewhere, and injectMembers fills its field afterwards.
 */
package fenrelio.ifasocial.ui.library.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryDetailFragment_MembersInjector implements MembersInjector<LibraryDetailFragment> {
  private final Provider<LibraryDetailPresenter> mPresenterProvider;

  public LibraryDetailFragment_MembersInjector(Provider<LibraryDetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<LibraryDetailFragment> create(Provider<LibraryDetailPresenter> mPresenterProvider) {
    return new LibraryDetailFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LibraryDetailFragment instance) {
    // The provider is queried on every call, so each injected fragment gets whatever instance the
    // provider returns at that moment.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(LibraryDetailFragment instance,
      LibraryDetailPresenter mPresenter) {
    // The direct assignment works only because mPresenter is not private; making it private would
    // break this line.
    instance.mPresenter = mPresenter;
  }
}
