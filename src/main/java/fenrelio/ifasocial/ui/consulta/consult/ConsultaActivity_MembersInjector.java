/*
 * Fills the two injected fields of a ConsultaActivity for Dagger. injectMembers gets a
 * ConsultPresenter and a PreferencesManager from their providers and assigns them directly to
 * mPresenter and mPrefsManager. Each static inject method sets one field, so a caller can supply
 * either value without going through a provider.
 */
package fenrelio.ifasocial.ui.consulta.consult;

import dagger.MembersInjector;

import fenrelio.ifasocial.data.manager.PreferencesManager;

import javax.inject.Provider;

public final class ConsultaActivity_MembersInjector implements MembersInjector<ConsultaActivity> {
  private final Provider<ConsultPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPrefsManagerProvider;

  public ConsultaActivity_MembersInjector(Provider<ConsultPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefsManagerProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsManagerProvider = mPrefsManagerProvider;
  }

  public static MembersInjector<ConsultaActivity> create(
      Provider<ConsultPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefsManagerProvider) {
    return new ConsultaActivity_MembersInjector(mPresenterProvider, mPrefsManagerProvider);
  }

  @Override
  public void injectMembers(ConsultaActivity instance) {
    // The presenter is assigned before the preferences manager, and both fields are set on every
    // call, replacing any earlier values.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefsManager(instance, mPrefsManagerProvider.get());
  }

  public static void injectMPresenter(ConsultaActivity instance, ConsultPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefsManager(ConsultaActivity instance,
      PreferencesManager mPrefsManager) {
    instance.mPrefsManager = mPrefsManager;
  }
}
