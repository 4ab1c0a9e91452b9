package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.entities.SharingElementEntity

/**
 * Passes the SharingElementEntity whose selection was toggled.
 */
interface OnSharingElementInteractorListener {
    fun updateSelected(sharingElementEntity: SharingElementEntity)
}
