package fenrelio.ifasocial.data.callbacks

import fenrelio.ifasocial.data.model.entities.SharingElementEntity

/**
 * Passes the selected SharingElementEntity, which may be null.
 */
interface OnSharingElementInteractorListener {
    fun updateSelected(sharingElementEntity: SharingElementEntity?)
}
