package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.calendar.meeting.MeetingContract
import fenrelio.ifasocial.ui.calendar.meeting.MeetingPresenter

/**
 * Binds MeetingPresenter as MeetingContract.Presenter in the NewMeetingFragment subcomponent, so
 * the fragment injects only the contract.
 */
@Module
class MeetingFragmentModule {

    @Provides
    fun provideMeetingPresenter(meetingPresenter: MeetingPresenter) : MeetingContract.Presenter = meetingPresenter

}
