// Stand-in for Firebase Remote Config: string values from stubs/data/remote_config.json
// (property "stubs.remoteconfig.file"), re-read on every getString; "" where a key is absent.
package com.google.firebase.remoteconfig

import stubsupport.StubFiles

class FirebaseRemoteConfig private constructor() {

    fun getString(key: String): String = try {
        val value = StubFiles.json("stubs.remoteconfig.file", "data/remote_config.json").asJsonObject.get(key)
        if (value != null && value.isJsonPrimitive) value.asString else ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = FirebaseRemoteConfig()
    }
}
