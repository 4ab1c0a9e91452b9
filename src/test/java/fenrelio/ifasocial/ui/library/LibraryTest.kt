/*
 * Opens the library screen and waits until its list shows, in sorted order, the names of the files
 * in the directory given by the stubs.storage.dir property. It then taps the second entry. The
 * toolbar must take the file's name, and the PDF view's source must be a File with the same bytes.
 * Pressing back must restore the list fragment and the first title. The local names helper idles
 * the main looper for 500 ms before each read, so every poll lets posted layout work run.
 */
package fenrelio.ifasocial.ui.library

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.github.barteksc.pdfviewer.PDFView
import fenrelio.ifasocial.R
import fenrelio.ifasocial.ui.library.list.LibraryListFragment
import fenrelio.ifasocial.waitFor
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubsupport.StubFiles
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LibraryTest {

    @Test
    fun tapLoadsTheFileUnderItsNameAndBackRestoresTheList() {
        // Reached from MainActivity's drawer (nav_library) with a plain intent.
        val activity = Robolectric.buildActivity(LibraryActivity::class.java,
                Intent(RuntimeEnvironment.getApplication(), LibraryActivity::class.java)).setup().get()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        val listTitle = toolbar.title
        // The expected names are sorted, so the list must show the files in name order.
        val files = StubFiles.file("stubs.storage.dir", "storage").listFiles()!!.map { it.name }.sorted()
        fun names(): List<String> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // The list is looked up again on every call and gives an empty result while it is not
            // in the view tree, for example while the PDF is shown.
            val list = activity.findViewById<RecyclerView>(R.id.library_list) ?: return emptyList()
            return (0 until list.childCount).map {
                list.getChildAt(it).findViewById<TextView>(R.id.library_item_name).text.toString() }
        }
        waitFor("the file names") { names() == files }
        assertEquals(activity.getString(R.string.nav_item_library), listTitle)

        // The test needs at least two files, and the second row must match the second sorted name.
        val name = files[1]
        val list = activity.findViewById<RecyclerView>(R.id.library_list)
        list.getChildAt(1).performClick()
        assertEquals(name, toolbar.title)
        // The source can still be null right after the click, so it is polled until it is set.
        waitFor("the file in the PDF view") { activity.findViewById<PDFView>(R.id.pdfView)?.source != null }
        val shown = activity.findViewById<PDFView>(R.id.pdfView).source as File
        // The bytes are compared with the file on disk, not only the name.
        assertArrayEquals(File(StubFiles.file("stubs.storage.dir", "storage"), name).readBytes(), shown.readBytes())
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progress_bar_layout).visibility)

        activity.onBackPressed()
        waitFor("the list again") { names() == files }
        // After back the container must hold the list fragment again.
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is LibraryListFragment)
        assertEquals(listTitle, toolbar.title)
    }
}
