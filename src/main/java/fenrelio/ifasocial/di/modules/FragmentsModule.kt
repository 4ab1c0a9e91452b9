/*
 * Registers Dagger Android injectors for four fragments, each with the module that binds its
 * presenter contract, and none carries a scope annotation. LibraryDetailFragment and
 * LibraryListFragment share LibraryFragmentModule, so each of their subcomponents can provide both
 * library presenters. Because AppComponent installs this module, these fragment subcomponents are
 * children of the app graph rather than of any activity's.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.android.ContributesAndroidInjector

import fenrelio.ifasocial.ui.calendar.meeting.NewMeetingFragment
import fenrelio.ifasocial.ui.detail.detail.DetailFragment
import fenrelio.ifasocial.ui.library.detail.LibraryDetailFragment
import fenrelio.ifasocial.ui.library.list.LibraryListFragment

@Module
abstract class FragmentsModule {

    /**
     * Generate InjectionFactory for DetailFragment
     */
    @ContributesAndroidInjector(modules = [DetailFragmentModule::class])
    internal abstract fun provideDetailFragmentFactory(): DetailFragment

    /**
     * Generate InjectionFactory for LibraryDetailFragment
     */
    @ContributesAndroidInjector(modules = [LibraryFragmentModule::class])
    internal abstract fun provideLibraryDetailFragmentFactory(): LibraryDetailFragment

    /**
     * Generate InjectionFactory for LibraryListFragment
     */
    @ContributesAndroidInjector(modules = [LibraryFragmentModule::class])
    internal abstract fun provideLibraryListFragmentFactory(): LibraryListFragment

    /**
     * Generate InjectionFactory for NewMeetingFragment
     */
    @ContributesAndroidInjector(modules = [MeetingFragmentModule::class])
    internal abstract fun provideMeetingFragmentFactory(): NewMeetingFragment
}
