/*
 * Dagger factory that binds CalendarContract.Presenter. On each get it takes a CalendarPresenter
 * from its provider and passes it to provideCalendarPresenter on the stored module object. The
 * interface binding therefore resolves to whatever presenter the module returns. The module
 * instance must be supplied at creation, because the provide method is called on it rather than
 * statically.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.calendar.CalendarContract;
import fenrelio.ifasocial.ui.calendar.CalendarPresenter;

import javax.inject.Provider;

public final class CalendarActivityModule_ProvideCalendarPresenterFactory
    implements Factory<CalendarContract.Presenter> {
  private final CalendarActivityModule module;

  private final Provider<CalendarPresenter> calendarPresenterProvider;

  public CalendarActivityModule_ProvideCalendarPresenterFactory(
      CalendarActivityModule module,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    this.module = module;
    this.calendarPresenterProvider = calendarPresenterProvider;
  }

  @Override
  public CalendarContract.Presenter get() {
    return provideCalendarPresenter(module, calendarPresenterProvider.get());
  }

  public static CalendarActivityModule_ProvideCalendarPresenterFactory create(
      CalendarActivityModule module,
      Provider<CalendarPresenter> calendarPresenterProvider) {
    return new CalendarActivityModule_ProvideCalendarPresenterFactory(
        module, calendarPresenterProvider);
  }

  public static CalendarContract.Presenter provideCalendarPresenter(
      CalendarActivityModule instance, CalendarPresenter calendarPresenter) {
    // Throws a NullPointerException with this message when the module returns null, so a missing
    // presenter surfaces at injection time rather than later in the activity.
    return Preconditions.checkNotNull(
        instance.provideCalendarPresenter(calendarPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
