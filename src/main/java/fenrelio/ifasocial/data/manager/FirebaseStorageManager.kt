/*
 * Reads from the Firebase Storage root reference: it lists the stored files as library entries,
 * gets a file's download URL, or downloads a file into a temporary local file. Each method is a
 * suspend function that awaits the Storage task, so failures reach the caller as exceptions.
 */
package fenrelio.ifasocial.data.manager

import android.net.Uri
import com.google.firebase.ktx.Firebase
import com.google.firebase.storage.StorageReference
import com.google.firebase.storage.ktx.storage
import fenrelio.ifasocial.data.model.entities.LibraryItemEntity
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class FirebaseStorageManager @Inject constructor() {
    private val mReference: StorageReference = Firebase.storage.reference

    /**
     * Only the root's direct items are mapped, and folders returned as prefixes are dropped; each
     * entry keeps the item's name and full path.
     */
    suspend fun getFileList() : List<LibraryItemEntity> = mReference.root
        .listAll().await()
        .items.map { LibraryItemEntity(it.name, it.path) }

    suspend fun getFileUri(name: String) : Uri = mReference.child(name).downloadUrl.await()

    suspend fun getFile(name: String) : File {
        // The suffix has no leading dot, so the generated name ends in "pdf" directly.
        val temp = File.createTempFile("ifa_social", "pdf")
        // await() throws the task's exception when the download fails; the temp file goes first.
        val result = try { mReference.child(name).getFile(temp).await() } catch (e: Exception) { temp.delete(); throw e }
        if (result.task.isSuccessful)
            return temp
        else
            throw IllegalAccessError()
    }
}
