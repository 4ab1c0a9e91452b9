/*
 * Signs the app in anonymously through Firebase Authentication and reads sign data from a Firebase
 * Realtime Database, reporting each outcome through a callback. Both reads use single-value
 * listeners, so each callback fires once per call and later changes are not reported. getAlias
 * turns each child under "alias" into a SignoReducido by passing the raw map through Gson into an
 * Alias. getSigno maps the node under "signos/<id>" straight to a Signo and copies the node key
 * into its id.
 */
package fenrelio.ifasocial.data.manager

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson

import fenrelio.ifasocial.data.callbacks.GetSignoCallback
import fenrelio.ifasocial.data.callbacks.GetSignosReducidosCallback
import fenrelio.ifasocial.data.callbacks.OnResultCallback
import fenrelio.ifasocial.data.model.Alias
import fenrelio.ifasocial.data.model.Signo
import fenrelio.ifasocial.data.model.SignoReducido

import javax.inject.Inject
import javax.inject.Provider

/**
 * The Gson provider is queried once per child snapshot in getAlias.
 */
class FirebaseDatabaseManager @Inject constructor(var mGsonProvider: Provider<Gson>) {

    private val databaseReference: DatabaseReference = FirebaseDatabase.getInstance().reference
    private val mFirebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    fun initRemote(callback: OnResultCallback<Boolean>) {
        mFirebaseAuth.signInAnonymously()
                .addOnCompleteListener(object : OnCompleteListener<AuthResult> {
                    override fun onComplete(it: Task<AuthResult>) {
                        // Failure is reported as onSuccess(false), not through an error path, so
                        // callers must check the flag.
                        callback.onSuccess(it.isSuccessful)
                    }
                })
    }

    fun getAlias(callback: GetSignosReducidosCallback) {
        // orderByKey makes children arrive in key order, and the result list keeps that order.
        // Keys that parse as 32-bit integers sort numerically before other keys, so "2" comes
        // before "10".
        databaseReference.child("alias")
                .orderByKey()
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        val result = ArrayList<SignoReducido>()
                        dataSnapshot.children.forEach { snapshot ->
                            if (snapshot != null) {
                                val gson = mGsonProvider.get()
                                // The node's map is serialised to JSON and parsed back as Alias,
                                // so the node's field names must match those of Alias.
                                val jsonSigno = gson.toJson(snapshot.value as HashMap<*, *>)
                                val alias = gson.fromJson(jsonSigno, Alias::class.java)
                                val signoReducido = SignoReducido()
                                signoReducido.nombre = alias.principal
                                signoReducido.alias = ArrayList()
                                signoReducido.alias.addAll(alias.alias)
                                // The child key becomes numero; a null key leaves the
                                // SignoReducido default in place.
                                val numero = snapshot.key
                                if (numero != null) {
                                    signoReducido.numero = numero
                                }
                                result.add(signoReducido)
                            }
                        }
                        // A node with no children is reported with the same message as a cancelled
                        // read, so the caller cannot tell the two apart.
                        if(result.size != 0) {
                            callback.onSuccess(result)
                        }else{
                            callback.onError("Error al leer el listado de signos")

                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        callback.onError("Error al leer el listado de signos")
                    }

                })
    }

    fun getSigno(id: String, callback: GetSignoCallback) {
        databaseReference.child("signos")
                .child(id)
                .addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // getValue gives null when the node does not exist or cannot be mapped,
                        // and that case goes to onError.
                        val signo = dataSnapshot.getValue(Signo::class.java)
                        val key = dataSnapshot.key
                        if (key != null && signo != null) {
                            signo.id = key
                        }
                        if (signo != null) {
                            callback.onSuccess(signo)
                        } else {
                            callback.onError("Error getting data from Firebase!")
                        }
                    }

                    override fun onCancelled(databaseError: DatabaseError) {
                        // Unlike getAlias, a cancelled read passes on Firebase's own error
                        // message.
                        callback.onError(databaseError.message)
                    }
                })
    }
}
