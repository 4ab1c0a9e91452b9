/*
 * Supplies a DetailContract.Presenter: get() takes a DetailPresenter from the held Provider,
 * passes it to the held DetailActivityModule's provideDetailPresenter, and refuses a null result.
 * The static create() builds the factory, and the static provideDetailPresenter() runs the
 * null-checked module call without needing a factory instance.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.detail.DetailContract;
import fenrelio.ifasocial.ui.detail.DetailPresenter;

import javax.inject.Provider;

public final class DetailActivityModule_ProvideDetailPresenterFactory implements Factory<DetailContract.Presenter> {
  private final DetailActivityModule module;

  private final Provider<DetailPresenter> detailPresenterProvider;

  public DetailActivityModule_ProvideDetailPresenterFactory(DetailActivityModule module,
      Provider<DetailPresenter> detailPresenterProvider) {
    this.module = module;
    this.detailPresenterProvider = detailPresenterProvider;
  }

  @Override
  public DetailContract.Presenter get() {
    // No result is stored, so every get() asks the provider for a DetailPresenter again and calls
    // the module again.
    return provideDetailPresenter(module, detailPresenterProvider.get());
  }

  public static DetailActivityModule_ProvideDetailPresenterFactory create(
      DetailActivityModule module, Provider<DetailPresenter> detailPresenterProvider) {
    return new DetailActivityModule_ProvideDetailPresenterFactory(module, detailPresenterProvider);
  }

  public static DetailContract.Presenter provideDetailPresenter(
      DetailActivityModule instance, DetailPresenter detailPresenter) {
    // checkNotNull throws a NullPointerException with this message when the module returns null,
    // so a caller never receives a null presenter.
    return Preconditions.checkNotNull(
        instance.provideDetailPresenter(detailPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
