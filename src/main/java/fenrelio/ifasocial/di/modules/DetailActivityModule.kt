/*
 * Binds the ui.detail DetailPresenter to its contract for DetailActivity; a same-named pair in
 * ui.detail.detail serves DetailFragment.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.detail.DetailContract
import fenrelio.ifasocial.ui.detail.DetailPresenter

@Module
class DetailActivityModule {

    @Provides
    fun provideDetailPresenter(detailPresenter: DetailPresenter): DetailContract.Presenter = detailPresenter
}
