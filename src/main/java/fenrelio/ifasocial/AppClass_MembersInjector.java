/*
 * Fills AppClass's two injected fields from providers. injectMembers asks each provider for a
 * value and assigns it: the android injector first, then the preferences. The static inject
 * methods do the same assignment with a value the caller already holds.
 */
package fenrelio.ifasocial;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import fenrelio.ifasocial.data.manager.PreferencesManager;

import javax.inject.Provider;

public final class AppClass_MembersInjector implements MembersInjector<AppClass> {
  private final Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider;

  private final Provider<PreferencesManager> mPrefsProvider;

  public AppClass_MembersInjector(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> mPrefsProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
    this.mPrefsProvider = mPrefsProvider;
  }

  public static MembersInjector<AppClass> create(
      Provider<DispatchingAndroidInjector<Object>> androidInjectorProvider,
      Provider<PreferencesManager> mPrefsProvider) {
    return new AppClass_MembersInjector(androidInjectorProvider, mPrefsProvider);
  }

  @Override
  public void injectMembers(AppClass instance) {
    // get runs on the provider on every call, so what each field receives depends on how that
    // provider is scoped.
    injectAndroidInjector(instance, androidInjectorProvider.get());
    injectMPrefs(instance, mPrefsProvider.get());
  }

  public static void injectAndroidInjector(
      AppClass instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

  public static void injectMPrefs(AppClass instance, PreferencesManager mPrefs) {
    instance.mPrefs = mPrefs;
  }
}
