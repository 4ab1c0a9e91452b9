/*
 * Gives a CalendarActivity its presenter through Dagger. injectMembers asks the stored provider
 * for a CalendarPresenter and writes it straight into the activity's mPresenter field, so that
 * field must be visible from this package.
 */
package fenrelio.ifasocial.ui.calendar;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CalendarActivity_MembersInjector implements MembersInjector<CalendarActivity> {
  private final Provider<CalendarPresenter> mPresenterProvider;

  public CalendarActivity_MembersInjector(Provider<CalendarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CalendarActivity> create(
      Provider<CalendarPresenter> mPresenterProvider) {
    return new CalendarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CalendarActivity instance) {
    // The provider is asked again on every call, so a second injection overwrites the field with
    // whatever the provider returns then.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(CalendarActivity instance, CalendarPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
