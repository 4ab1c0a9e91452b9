/*
 * Converts consult, sharing-element and meeting objects between the Room model classes and the
 * entity classes, in both directions. Going to entities, the consult data is passed through as is,
 * and each SharingElementData is rebuilt as a SharingElementEntity. Going back, each element gets
 * 0 as its first field and the parent consult's uid as its second. That uid is the value that
 * ConsultWithElements matches against uidConsult. The class holds no state, so one injected
 * instance can serve every caller.
 */
package fenrelio.ifasocial.data.model.mappers

import fenrelio.ifasocial.data.model.Meeting
import fenrelio.ifasocial.data.model.entities.ConsultWithElementsEntity
import fenrelio.ifasocial.data.model.entities.SharingElementEntity
import fenrelio.ifasocial.data.model.roommodel.ConsultWithElements
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.data.model.roommodel.SharingElementData
import javax.inject.Inject

class Mappers @Inject constructor() {

    //Mappers the SharingElementData objects to SharingElementEntity objects.
    private fun mapDataToEntity(items: ArrayList<SharingElementData>): ArrayList<SharingElementEntity> {
        var consultEntityList = ArrayList<SharingElementEntity>()
        items.forEach {
            // Kotlin resolves this call to the single-item overload, because `it` is one
            // SharingElementData.
            consultEntityList.add(mapDataToEntity(it))
        }
        return consultEntityList
    }

    //Data object to entity object mapper.
    private fun mapDataToEntity(item: SharingElementData): SharingElementEntity {
        // Every entity built here gets true as its fifth argument, whatever the source data held.
        return SharingElementEntity(
            item.sign, item.category, item.title, item.element, true
        )
    }

    fun mapDataToEntity(item: ConsultWithElements): ConsultWithElementsEntity {
        // advice is declared as a List, so it is copied into a new ArrayList to match the private
        // list overload.
        return ConsultWithElementsEntity(item.consultData, mapDataToEntity(ArrayList(item.advice)))
    }

    //SharingElementEntity to SharingElementData object mapper
    fun mapEntityToData(
        consultId: Long,
        items: ArrayList<SharingElementEntity>
    ): ArrayList<SharingElementData> {
        var elementsDataList = ArrayList<SharingElementData>()
        items.forEach {
            elementsDataList.add(mapEntityToData(consultId, it))
        }
        return elementsDataList
    }

    //SharingElementEntity to SharingElementData object mapper
    private fun mapEntityToData(
        consultId: Long,
        item: SharingElementEntity
    ): SharingElementData {
        // The 0 is fixed here, and consultId links the element to its consult.
        return SharingElementData(0, consultId, item.sign, item.category, item.title, item.element)
    }


    fun mapEntityToData(item: ConsultWithElementsEntity): ConsultWithElements {
        // consultData is lateinit, so it must be set before advice is built, because the next step
        // reads its uid.
        var data = ConsultWithElements()
        data.consultData = item.consultData
        // The cast requires advice to be an ArrayList at runtime; any other List type throws
        // ClassCastException.
        data.advice = mapEntityToData(item.consultData.uid, item.advice as ArrayList<SharingElementEntity>)
        return data
    }

    fun mapEntityToData(item: Meeting) : MeetingData{
        return MeetingData( 0,  item.date, item.title, item.client , item.description)
    }

}
