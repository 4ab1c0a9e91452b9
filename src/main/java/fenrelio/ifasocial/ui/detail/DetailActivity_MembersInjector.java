/*
 * Gives a DetailActivity its DetailPresenter through Dagger. injectMembers takes one from the
 * stored provider and writes it directly into the activity's mPresenter field, so that field must
 * be visible from this package.
 */
package fenrelio.ifasocial.ui.detail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DetailActivity_MembersInjector implements MembersInjector<DetailActivity> {
  private final Provider<DetailPresenter> mPresenterProvider;

  public DetailActivity_MembersInjector(Provider<DetailPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DetailActivity> create(
      Provider<DetailPresenter> mPresenterProvider) {
    return new DetailActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DetailActivity instance) {
    // The provider is queried on every call, so repeated injection replaces the field each time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(DetailActivity instance, DetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
