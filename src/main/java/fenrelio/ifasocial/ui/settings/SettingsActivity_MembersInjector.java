/*
 * Sets the mPrefsManager field of a SettingsActivity to a PreferencesManager taken from a
 * provider. injectMembers resolves the provider and then calls the static setter. The setter can
 * also receive a manager directly.
 */
package fenrelio.ifasocial.ui.settings;

import dagger.MembersInjector;

import fenrelio.ifasocial.data.manager.PreferencesManager;

import javax.inject.Provider;

public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  private final Provider<PreferencesManager> mPrefsManagerProvider;

  public SettingsActivity_MembersInjector(Provider<PreferencesManager> mPrefsManagerProvider) {
    this.mPrefsManagerProvider = mPrefsManagerProvider;
  }

  public static MembersInjector<SettingsActivity> create(
      Provider<PreferencesManager> mPrefsManagerProvider) {
    return new SettingsActivity_MembersInjector(mPrefsManagerProvider);
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // The provider is consulted on each injection, so whether activities share one manager depends
    // only on what the provider returns.
    injectMPrefsManager(instance, mPrefsManagerProvider.get());
  }

  public static void injectMPrefsManager(SettingsActivity instance,
      PreferencesManager mPrefsManager) {
    // This assignment needs mPrefsManager to be non-private, because it is written directly from
    // this class.
    instance.mPrefsManager = mPrefsManager;
  }
}
