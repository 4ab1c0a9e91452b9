// Shared helper of the stand-ins in stubs/ (replaces nothing): finds their data files.
// Base folder: system property "stubs.dir", else ../stubs or stubs from the working dir;
// each file can be named by its own property (stubs.database.file, stubs.remoteconfig.file,
// stubs.storage.dir, stubs.billing.catalogue).
package stubsupport

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File

object StubFiles {

    private fun baseDir(): File = System.getProperty("stubs.dir")?.let { File(it) }
        ?: listOf(File("../stubs"), File("stubs")).firstOrNull { File(it, "data").isDirectory }
        ?: File("stubs")

    /** The path given by [property], else [relative] under the stubs folder. Read on every call. */
    @JvmStatic
    fun file(property: String, relative: String): File =
        System.getProperty(property)?.let { File(it) } ?: File(baseDir(), relative)

    /** Parses that file as JSON; throws if it is missing or malformed. */
    @JvmStatic
    fun json(property: String, relative: String): JsonElement =
        JsonParser.parseString(file(property, relative).readText())
}
