/*
 * Registers the six Room entity tables at schema version 1 and exposes the single DAO that reads
 * and writes them.
 */
package fenrelio.ifasocial.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import fenrelio.ifasocial.data.model.roommodel.ConsultCrossRef
import fenrelio.ifasocial.data.model.roommodel.ConsultData
import fenrelio.ifasocial.data.model.roommodel.MeetingData
import fenrelio.ifasocial.data.model.roommodel.SharingElementData
import fenrelio.ifasocial.data.model.roommodel.SignReducedData
import fenrelio.ifasocial.data.model.roommodel.SystemControlValues

/**
 * Raise this value whenever an entity's schema changes, because Room refuses to open a database
 * whose stored schema no longer matches.
 */
const val DATABASE_VERSION = 1

@Database(entities = [
    (SignReducedData::class),
    (ConsultCrossRef::class),
    (ConsultData::class),
    (SharingElementData::class),
    (MeetingData::class),
    (SystemControlValues::class)
], version = DATABASE_VERSION)
abstract class IfaSocialDatabase : RoomDatabase() {
    abstract fun getIfaSocialDao(): IfaSocialDAO
}
