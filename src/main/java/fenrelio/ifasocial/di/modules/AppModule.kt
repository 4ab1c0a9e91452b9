/*
 * Provides app-wide objects: the application as Context, the default Realm instance, a
 * PreferencesManager built on that Context, and a configured Gson. Context, Realm and
 * PreferencesManager are singletons, while provideGson has no scope, so each request builds a new
 * Gson. The Gson setup skips fields declared on RealmObject itself and reads RealmList<String>
 * values from JSON string arrays.
 */
package fenrelio.ifasocial.di.modules

import android.content.Context

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import dagger.Module
import dagger.Provides

import fenrelio.ifasocial.AppClass
import fenrelio.ifasocial.data.manager.PreferencesManager

import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmObject

import java.io.IOException

import javax.inject.Singleton

import kotlin.jvm.JvmStatic

@Module
object AppModule {

    @Provides
    @JvmStatic
    @Singleton
    fun provideContext(app: AppClass): Context {
        return app
    }

    @Provides
    @JvmStatic
    @Singleton
    fun provideRealm(): Realm {
        // Realm must be initialized with a default configuration before the first injection
        // requests this instance.
        return Realm.getDefaultInstance()
    }

    @Provides
    @JvmStatic
    @Singleton
    fun providePreferenceManager(context: Context): PreferencesManager {
        return PreferencesManager(context)
    }

    @Provides
    @JvmStatic
    fun provideGson(): Gson {
        return GsonBuilder()
            .setExclusionStrategies(object : ExclusionStrategy {
                override fun shouldSkipField(f: FieldAttributes): Boolean {
                    // Matches only fields declared by RealmObject, so fields of its subclasses are
                    // still serialized.
                    return f.declaringClass == RealmObject::class.java
                }

                override fun shouldSkipClass(clazz: Class<*>): Boolean {
                    return false
                }
            })
            .registerTypeAdapter(object : TypeToken<RealmList<String>>() {

            }.type, object : TypeAdapter<RealmList<String>>() {

                @Throws(IOException::class)
                override fun write(out: JsonWriter?, value: RealmList<String>?) {
                    // Ignore
                }

                // Reads a JSON array of strings, so ["a","b"] gives a two-element list; a null
                // reader returns an empty list.
                @Throws(IOException::class)
                override fun read(reader: JsonReader?): RealmList<String> {
                    val list = RealmList<String>()
                    reader?.let {
                        it.beginArray()
                        while (it.hasNext()) {
                            list.add(it.nextString())
                        }
                        it.endArray()
                    }

                    return list
                }
            })
            .create()
    }
}
