/*
 * Lets ConsultaListActivity inject ConsultaListContract.Presenter; Dagger supplies the
 * ConsultaListPresenter it creates and returns it unchanged as that interface.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.consulta.list.ConsultaListContract
import fenrelio.ifasocial.ui.consulta.list.ConsultaListPresenter

@Module
class ConsultaListActivityModule {
    @Provides
    fun provideConsultaListPresenter(consultaListPresenter: ConsultaListPresenter) : ConsultaListContract.Presenter = consultaListPresenter
}
