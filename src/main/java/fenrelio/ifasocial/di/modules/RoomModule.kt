/*
 * Builds the single Room database named ifa-social-db from the injected Context and exposes its
 * DAO, also as a singleton, for other classes to inject.
 */
package fenrelio.ifasocial.di.modules

import android.content.Context

import androidx.room.Room

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.data.db.IfaSocialDAO
import fenrelio.ifasocial.data.db.IfaSocialDatabase

import javax.inject.Singleton

@Module
object RoomModule {
    @Provides
    @Singleton
    fun providesRoomDatabase(context: Context): IfaSocialDatabase {
        // The destructive fallback drops all tables and their data whenever the schema version
        // changes without a matching migration.
        return Room.databaseBuilder(
            context,
            IfaSocialDatabase::class.java,
            "ifa-social-db"
        ).fallbackToDestructiveMigration().build()
    }

    @Provides
    @Singleton
    fun providesIfaSocialDAO(demoDatabase: IfaSocialDatabase): IfaSocialDAO {
        return demoDatabase.getIfaSocialDao()
    }
}
