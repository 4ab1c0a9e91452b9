/*
 * Injects a DetailFragment's presenter and preferences for Dagger. injectMembers reads one value
 * from each provider and writes them into the mPresenter and mPrefs fields. The DetailPresenter
 * used here is the one in this package, not the class of the same name in ui.detail, because no
 * import names it.
 */
package fenrelio.ifasocial.ui.detail.detail;

import dagger.MembersInjector;

import fenrelio.ifasocial.data.manager.PreferencesManager;

import javax.inject.Provider;

public final class DetailFragment_MembersInjector implements MembersInjector<DetailFragment> {
  private final Provider<DetailPresenter> mPresenterProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  public DetailFragment_MembersInjector(Provider<DetailPresenter> mPresenterProvider,
      Provider<PreferencesManager> mPrefsProvider) {
    this.mPresenterProvider = mPresenterProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<DetailFragment> create(
      Provider<DetailPresenter> mPresenterProvider, Provider<PreferencesManager> mPrefsProvider) {
    return new DetailFragment_MembersInjector(mPresenterProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(DetailFragment instance) {
    // The presenter is assigned before the preferences, and each call overwrites both fields with
    // fresh provider results.
    injectMPresenter(instance, mPresenterProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectMPresenter(DetailFragment instance, DetailPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }

  public static void injectMPrefs(DetailFragment instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
