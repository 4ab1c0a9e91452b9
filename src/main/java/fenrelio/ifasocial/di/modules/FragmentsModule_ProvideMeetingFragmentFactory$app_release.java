/*
 * Registers injection for NewMeetingFragment. An entry keyed by NewMeetingFragment.class maps to
 * NewMeetingFragmentSubcomponent.Factory, whose injector fills the fragment from
 * MeetingFragmentModule bindings.
 */
package fenrelio.ifasocial.di.modules;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import fenrelio.ifasocial.ui.calendar.meeting.NewMeetingFragment;

@dagger.Module(
  subcomponents = FragmentsModule_ProvideMeetingFragmentFactory$app_release.NewMeetingFragmentSubcomponent.class
)
public abstract class FragmentsModule_ProvideMeetingFragmentFactory$app_release {
  private FragmentsModule_ProvideMeetingFragmentFactory$app_release() {}

  @Binds
  @IntoMap
  @ClassKey(NewMeetingFragment.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NewMeetingFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = MeetingFragmentModule.class)
  public interface NewMeetingFragmentSubcomponent extends AndroidInjector<NewMeetingFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NewMeetingFragment> {}
  }
}
