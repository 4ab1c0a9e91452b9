/*
 * Dagger factory that exposes the application object as a Context. Its get method asks the
 * AppClass provider for the app and passes it to AppModule.provideContext.
 */
package fenrelio.ifasocial.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.AppClass;

import javax.inject.Provider;

public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final Provider<AppClass> appProvider;

  public AppModule_ProvideContextFactory(Provider<AppClass> appProvider) {
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideContext(appProvider.get());
  }

  public static AppModule_ProvideContextFactory create(Provider<AppClass> appProvider) {
    return new AppModule_ProvideContextFactory(appProvider);
  }

  public static Context provideContext(AppClass app) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, because the binding is not marked nullable.
    return Preconditions.checkNotNull(
        AppModule.provideContext(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
