/*
 * Binds the ui.detail.detail DetailPresenter to its contract for DetailFragment, separate from the
 * activity-level pair with the same names.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.detail.detail.DetailContract
import fenrelio.ifasocial.ui.detail.detail.DetailPresenter

@Module
class DetailFragmentModule {

    @Provides
    fun provideDetailPresenter(detailPresenter: DetailPresenter): DetailContract.Presenter = detailPresenter
}
