/*
 * Dagger factory that binds ConsultaListContract.Presenter. On each get it takes a
 * ConsultaListPresenter from its provider and passes it to provideConsultaListPresenter on the
 * stored module object. The contract interface therefore resolves to whatever presenter the module
 * returns. The module instance must be supplied at creation, because the provide method is called
 * on it rather than statically.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.consulta.list.ConsultaListContract;
import fenrelio.ifasocial.ui.consulta.list.ConsultaListPresenter;

import javax.inject.Provider;

public final class ConsultaListActivityModule_ProvideConsultaListPresenterFactory
    implements Factory<ConsultaListContract.Presenter> {
  private final ConsultaListActivityModule module;

  private final Provider<ConsultaListPresenter> consultaListPresenterProvider;

  public ConsultaListActivityModule_ProvideConsultaListPresenterFactory(
      ConsultaListActivityModule module,
      Provider<ConsultaListPresenter> consultaListPresenterProvider) {
    this.module = module;
    this.consultaListPresenterProvider = consultaListPresenterProvider;
  }

  @Override
  public ConsultaListContract.Presenter get() {
    // The presenter provider is queried on every call, so repeated gets share one presenter only
    // if that provider is scoped.
    return provideConsultaListPresenter(module, consultaListPresenterProvider.get());
  }

  public static ConsultaListActivityModule_ProvideConsultaListPresenterFactory create(
      ConsultaListActivityModule module,
      Provider<ConsultaListPresenter> consultaListPresenterProvider) {
    return new ConsultaListActivityModule_ProvideConsultaListPresenterFactory(
        module, consultaListPresenterProvider);
  }

  public static ConsultaListContract.Presenter provideConsultaListPresenter(
      ConsultaListActivityModule instance, ConsultaListPresenter consultaListPresenter) {
    // Throws a NullPointerException with this message when the module returns null, so a missing
    // presenter surfaces at injection time.
    return Preconditions.checkNotNull(
        instance.provideConsultaListPresenter(consultaListPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
