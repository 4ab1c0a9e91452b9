/*
 * Bundles one ConsultData with its list of SharingElementEntity items.
 */
package fenrelio.ifasocial.data.model.entities

import fenrelio.ifasocial.data.model.roommodel.ConsultData

data class ConsultWithElementsEntity(
        var consultData: ConsultData,
        var advice: List<SharingElementEntity>
)
