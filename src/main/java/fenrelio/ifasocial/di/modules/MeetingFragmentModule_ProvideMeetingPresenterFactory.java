/*
 * Supplies a MeetingContract.Presenter. get() obtains a MeetingPresenter from the held Provider,
 * passes it to the held MeetingFragmentModule's provideMeetingPresenter, and rejects a null
 * result. create() wires a module and a provider into a new factory. The static
 * provideMeetingPresenter() runs the same null-checked module call for callers holding both
 * pieces.
 */
package fenrelio.ifasocial.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fenrelio.ifasocial.ui.calendar.meeting.MeetingContract;
import fenrelio.ifasocial.ui.calendar.meeting.MeetingPresenter;

import javax.inject.Provider;

public final class MeetingFragmentModule_ProvideMeetingPresenterFactory implements Factory<MeetingContract.Presenter> {
  private final MeetingFragmentModule module;

  private final Provider<MeetingPresenter> meetingPresenterProvider;

  public MeetingFragmentModule_ProvideMeetingPresenterFactory(MeetingFragmentModule module,
      Provider<MeetingPresenter> meetingPresenterProvider) {
    this.module = module;
    this.meetingPresenterProvider = meetingPresenterProvider;
  }

  @Override
  public MeetingContract.Presenter get() {
    // No value is stored, so two get() calls mean two provider lookups and two module calls.
    return provideMeetingPresenter(module, meetingPresenterProvider.get());
  }

  public static MeetingFragmentModule_ProvideMeetingPresenterFactory create(
      MeetingFragmentModule module, Provider<MeetingPresenter> meetingPresenterProvider) {
    return new MeetingFragmentModule_ProvideMeetingPresenterFactory(module, meetingPresenterProvider);
  }

  public static MeetingContract.Presenter provideMeetingPresenter(
      MeetingFragmentModule instance, MeetingPresenter meetingPresenter) {
    // checkNotNull throws NullPointerException with this message when the module returns null, so
    // this method only ever returns a non-null presenter.
    return Preconditions.checkNotNull(
        instance.provideMeetingPresenter(meetingPresenter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
