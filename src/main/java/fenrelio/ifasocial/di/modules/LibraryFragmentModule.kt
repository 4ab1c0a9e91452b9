/*
 * Binds the list and detail library presenters to their contracts; both library fragment
 * subcomponents install this module, so each can provide either contract.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.library.detail.LibraryDetailContract
import fenrelio.ifasocial.ui.library.detail.LibraryDetailPresenter
import fenrelio.ifasocial.ui.library.list.LibraryListContract
import fenrelio.ifasocial.ui.library.list.LibraryListPresenter

@Module
class LibraryFragmentModule {

    @Provides
    fun provideLibraryListPresenter(presenter: LibraryListPresenter) : LibraryListContract.Presenter = presenter

    @Provides
    fun provideLibraryDetailPresenter(presenter: LibraryDetailPresenter): LibraryDetailContract.Presenter = presenter
}
