// Stand-in for com.google.firebase.ktx.Firebase: the receiver of the Kotlin extensions
// (Firebase.storage in stubs/com/google/firebase/storage/ktx).
package com.google.firebase.ktx

object Firebase
