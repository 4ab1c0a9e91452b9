/*
 * Dagger factory for PreferencesManager. Each get resolves a Context from its provider and hands
 * it to AppModule.providePreferenceManager, so building a PreferencesManager relies on the Context
 * binding being available in the graph.
 */
package fenrelio.ifasocial.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.data.manager.PreferencesManager;

import javax.inject.Provider;

public final class AppModule_ProvidePreferenceManagerFactory implements Factory<PreferencesManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvidePreferenceManagerFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PreferencesManager get() {
    return providePreferenceManager(contextProvider.get());
  }

  public static AppModule_ProvidePreferenceManagerFactory create(
      Provider<Context> contextProvider) {
    return new AppModule_ProvidePreferenceManagerFactory(contextProvider);
  }

  public static PreferencesManager providePreferenceManager(Context context) {
    // A null result from the module method fails here with a NullPointerException carrying this
    // message, instead of being injected as null.
    return Preconditions.checkNotNull(
        AppModule.providePreferenceManager(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
