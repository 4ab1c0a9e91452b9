/*
 * Dagger factory that binds ConsultContract.Presenter. On each get it takes a ConsultPresenter
 * from its provider and passes it to provideConsultaPresenter on the stored module object. The
 * contract interface therefore resolves to whatever presenter the module returns. The module
 * instance must be supplied at creation, because the provide method is called on it rather than
 * statically.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.consulta.consult.ConsultContract;
import fenrelio.ifasocial.ui.consulta.consult.ConsultPresenter;

import javax.inject.Provider;

public final class ConsultaActivityModule_ProvideConsultaPresenterFactory
    implements Factory<ConsultContract.Presenter> {
  private final ConsultaActivityModule module;

  private final Provider<ConsultPresenter> consultPresenterProvider;

  public ConsultaActivityModule_ProvideConsultaPresenterFactory(
      ConsultaActivityModule module,
      Provider<ConsultPresenter> consultPresenterProvider) {
    this.module = module;
    this.consultPresenterProvider = consultPresenterProvider;
  }

  @Override
  public ConsultContract.Presenter get() {
    return provideConsultaPresenter(module, consultPresenterProvider.get());
  }

  public static ConsultaActivityModule_ProvideConsultaPresenterFactory create(
      ConsultaActivityModule module,
      Provider<ConsultPresenter> consultPresenterProvider) {
    return new ConsultaActivityModule_ProvideConsultaPresenterFactory(
        module, consultPresenterProvider);
  }

  public static ConsultContract.Presenter provideConsultaPresenter(
      ConsultaActivityModule instance, ConsultPresenter consultPresenter) {
    // Throws a NullPointerException with this message when the module returns null, so a missing
    // presenter surfaces at injection time rather than later in the activity.
    return Preconditions.checkNotNull(
        instance.provideConsultaPresenter(consultPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
