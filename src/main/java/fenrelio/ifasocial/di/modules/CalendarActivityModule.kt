/*
 * Binds CalendarPresenter as CalendarContract.Presenter in the CalendarActivity subcomponent, so
 * the activity injects only the contract.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.calendar.CalendarContract
import fenrelio.ifasocial.ui.calendar.CalendarPresenter

@Module
class CalendarActivityModule {

    @Provides
    fun provideCalendarPresenter(calendarPresenter: CalendarPresenter): CalendarContract.Presenter = calendarPresenter
}
