/*
 * Gives a ConsultaListActivity its ConsultaListPresenter through Dagger. injectMembers asks the
 * stored provider for a presenter and writes it straight into the activity's mPresenter field, so
 * that field must be visible from this package.
 */
package fenrelio.ifasocial.ui.consulta.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ConsultaListActivity_MembersInjector implements MembersInjector<ConsultaListActivity> {
  private final Provider<ConsultaListPresenter> mPresenterProvider;

  public ConsultaListActivity_MembersInjector(Provider<ConsultaListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ConsultaListActivity> create(
      Provider<ConsultaListPresenter> mPresenterProvider) {
    return new ConsultaListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ConsultaListActivity instance) {
    // The provider is asked again each time this runs, so a repeated injection overwrites
    // mPresenter with the newly returned value.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(ConsultaListActivity instance,
      ConsultaListPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
