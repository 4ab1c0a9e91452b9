// Stand-in for Firebase Auth, a sign-in service that is not here: anonymous sign-in always
// succeeds, as an already completed play-services Task.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

interface AuthResult

class FirebaseAuth private constructor() {

    fun signInAnonymously(): Task<AuthResult> = Tasks.forResult(object : AuthResult {})

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseAuth = FirebaseAuth()
    }
}
