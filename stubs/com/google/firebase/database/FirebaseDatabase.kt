// Stand-in for Firebase Realtime Database (com.google.firebase.database): serves the JSON tree of
// stubs/data/database.json (property "stubs.database.file"), read on each query. Callbacks are
// posted on the main looper, as Firebase gives them. Only the members the app calls.
package com.google.firebase.database

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import stubsupport.StubFiles

class FirebaseDatabase private constructor() {

    val reference: DatabaseReference
        get() = DatabaseReference(emptyList())

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseDatabase = FirebaseDatabase()
    }
}

class DatabaseReference internal constructor(private val path: List<String>) {

    fun child(pathString: String): DatabaseReference =
        DatabaseReference(path + pathString.split('/').filter { it.isNotEmpty() })

    /** Children always come in key order here, so this is the same query. */
    fun orderByKey(): DatabaseReference = this

    fun addListenerForSingleValueEvent(listener: ValueEventListener) {
        val main = Handler(Looper.getMainLooper())
        val tree = try {
            StubFiles.json("stubs.database.file", "data/database.json")
        } catch (e: Exception) {
            main.post { listener.onCancelled(DatabaseError(e.toString())) }
            return
        }
        var node: JsonElement? = tree
        path.forEach { node = (node as? JsonObject)?.get(it) }
        val snapshot = DataSnapshot(path.lastOrNull(), node)
        main.post { listener.onDataChange(snapshot) }
    }
}

interface ValueEventListener {
    fun onDataChange(dataSnapshot: DataSnapshot)
    fun onCancelled(databaseError: DatabaseError)
}

class DatabaseError internal constructor(val message: String)

/** A node of the tree; a missing node has a null value. */
class DataSnapshot internal constructor(val key: String?, private val json: JsonElement?) {

    /** The node as Firebase gives it: HashMap, ArrayList, String, Long, Double, Boolean or null. */
    val value: Any?
        get() = toJava(json)

    val children: Iterable<DataSnapshot>
        get() = when (json) {
            is JsonObject -> json.keySet().sorted().map { DataSnapshot(it, json.get(it)) }
            is JsonArray -> json.mapIndexed { i, e -> DataSnapshot(i.toString(), e) }
            else -> emptyList()
        }

    fun <T> getValue(valueType: Class<T>): T? =
        if (json == null || json.isJsonNull) null else Gson().fromJson(json, valueType)

    private fun toJava(e: JsonElement?): Any? {
        if (e == null || e.isJsonNull) return null
        return when {
            e is JsonObject ->
                HashMap<String, Any?>().also { map -> e.entrySet().forEach { map[it.key] = toJava(it.value) } }
            e is JsonArray -> e.mapTo(ArrayList<Any?>()) { toJava(it) }
            e.asJsonPrimitive.isBoolean -> e.asBoolean
            e.asJsonPrimitive.isNumber -> e.asString.toLongOrNull() ?: e.asDouble
            else -> e.asString
        }
    }
}
