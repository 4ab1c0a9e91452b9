/*
 * Supplies a DetailContract.Presenter from the ui.detail.detail package, a different type from the
 * ui.detail one used by the activity module. get() takes a DetailPresenter from the held Provider,
 * hands it to DetailFragmentModule.provideDetailPresenter and rejects a null result. The static
 * create() and provideDetailPresenter() serve callers that have no factory instance.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.detail.detail.DetailContract;
import fenrelio.ifasocial.ui.detail.detail.DetailPresenter;

import javax.inject.Provider;

public final class DetailFragmentModule_ProvideDetailPresenterFactory implements Factory<DetailContract.Presenter> {
  private final DetailFragmentModule module;

  private final Provider<DetailPresenter> detailPresenterProvider;

  public DetailFragmentModule_ProvideDetailPresenterFactory(DetailFragmentModule module,
      Provider<DetailPresenter> detailPresenterProvider) {
    this.module = module;
    this.detailPresenterProvider = detailPresenterProvider;
  }

  @Override
  public DetailContract.Presenter get() {
    // This class caches nothing: each call repeats both the provider lookup and the module call.
    return provideDetailPresenter(module, detailPresenterProvider.get());
  }

  public static DetailFragmentModule_ProvideDetailPresenterFactory create(DetailFragmentModule module,
      Provider<DetailPresenter> detailPresenterProvider) {
    return new DetailFragmentModule_ProvideDetailPresenterFactory(module, detailPresenterProvider);
  }

  public static DetailContract.Presenter provideDetailPresenter(
      DetailFragmentModule instance, DetailPresenter detailPresenter) {
    // A null return from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        instance.provideDetailPresenter(detailPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
