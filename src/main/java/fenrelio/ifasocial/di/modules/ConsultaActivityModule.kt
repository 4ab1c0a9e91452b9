/*
 * Binds ConsultPresenter as ConsultContract.Presenter in the ConsultaActivity subcomponent,
 * letting the activity depend only on the contract.
 */
package fenrelio.ifasocial.di.modules

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.ui.consulta.consult.ConsultContract
import fenrelio.ifasocial.ui.consulta.consult.ConsultPresenter

@Module
class ConsultaActivityModule {

    @Provides
    fun provideConsultaPresenter(consultPresenter: ConsultPresenter): ConsultContract.Presenter = consultPresenter
}
