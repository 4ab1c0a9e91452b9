/*
 * Gives a NewMeetingFragment its MeetingPresenter through Dagger. injectMembers fetches one from
 * the stored provider and assigns it directly to the fragment's mPresenter field, so that field
 * must be reachable from this package.
 */
package fenrelio.ifasocial.ui.calendar.meeting;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewMeetingFragment_MembersInjector implements MembersInjector<NewMeetingFragment> {
  private final Provider<MeetingPresenter> mPresenterProvider;

  public NewMeetingFragment_MembersInjector(Provider<MeetingPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<NewMeetingFragment> create(
      Provider<MeetingPresenter> mPresenterProvider) {
    return new NewMeetingFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(NewMeetingFragment instance) {
    // The provider is queried on every call, so repeated injection replaces the field each time.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static void injectMPresenter(NewMeetingFragment instance, MeetingPresenter mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
