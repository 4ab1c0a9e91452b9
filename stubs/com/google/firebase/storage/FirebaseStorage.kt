// Stand-in for Firebase Storage (com.google.firebase.storage): serves the files of the folder
// stubs/storage/ (property "stubs.storage.dir"). Results are real play-services Tasks, already
// completed, so kotlinx-coroutines-play-services await() works. Only the members the app calls.
package com.google.firebase.storage

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import stubsupport.StubFiles

class FirebaseStorage private constructor() {

    val reference: StorageReference
        get() = StorageReference("")

    companion object {
        @JvmStatic
        fun getInstance(): FirebaseStorage = FirebaseStorage()
    }
}

/** [relative] is the object's path below the root, "" for the root itself. */
class StorageReference internal constructor(private val relative: String) {

    val name: String
        get() = relative.substringAfterLast('/')

    val path: String
        get() = "/$relative"

    val root: StorageReference
        get() = StorageReference("")

    private val file: File
        get() = File(StubFiles.file("stubs.storage.dir", "storage"), relative)

    fun child(pathString: String): StorageReference =
        StorageReference(listOf(relative, pathString.trim('/')).filter { it.isNotEmpty() }.joinToString("/"))

    /** The files directly in this folder, by name (sub-folders would be prefixes, not items). */
    fun listAll(): Task<ListResult> {
        val files = file.listFiles()?.filter { it.isFile }?.sortedBy { it.name }.orEmpty()
        return Tasks.forResult(ListResult(files.map { child(it.name) }))
    }

    val downloadUrl: Task<Uri>
        get() = if (file.isFile) Tasks.forResult(Uri.fromFile(file))
        else Tasks.forException(FileNotFoundException("Object does not exist at location: $path"))

    /** Copies the object into [destinationFile]. */
    fun getFile(destinationFile: File): Task<FileDownloadTask.TaskSnapshot> {
        val source = TaskCompletionSource<FileDownloadTask.TaskSnapshot>()
        try {
            file.copyTo(destinationFile, overwrite = true)
            source.setResult(FileDownloadTask.TaskSnapshot(source.task))
        } catch (e: IOException) {
            source.setException(e)
        }
        return source.task
    }
}

class ListResult internal constructor(val items: List<StorageReference>)

/** Holds the result type of getFile; the download itself is the Task that getFile returns. */
class FileDownloadTask private constructor() {
    class TaskSnapshot internal constructor(val task: Task<TaskSnapshot>)
}
