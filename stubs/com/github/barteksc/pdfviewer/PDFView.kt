// Stand-in for AndroidPdfViewer's PDFView (a renderer): a plain view that keeps what it was asked
// to load, readable as `source` (the File or Uri of the last load(), null before).
package com.github.barteksc.pdfviewer

import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import java.io.File

class PDFView(context: Context, set: AttributeSet?) : View(context, set) {

    var source: Any? = null
        private set

    fun fromFile(file: File): Configurator = Configurator(file)

    fun fromUri(uri: Uri): Configurator = Configurator(uri)

    inner class Configurator internal constructor(private val given: Any) {
        fun load() {
            source = given
        }
    }
}
