/*
 * Reads preferences from a file until close sets a shared flag, after which every read fails.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.util.concurrent.atomic.AtomicBoolean
import androidx.datastore.core.Closeable
import androidx.datastore.preferences.core.emptyPreferences

open class FileSource(val file: File) : Closeable {
    val closed = AtomicBoolean(false)

    open suspend fun readBytes(): Any? {
        // Once closed, error throws IllegalStateException before the file is touched.
        if (closed.get()) {
            error("This scope has already been closed.")
            return null
        }
        try {
            return FileInputStream(file).use { AppUtils.readPreferences(it) }
        } catch (ignored: FileNotFoundException) {
            // fall through
        }
        // Reached after a FileNotFoundException from the first open; if the file exists by now, it
        // is read a second time.
        return if (file.exists()) {
            FileInputStream(file).use { AppUtils.readPreferences(it) }
        } else {
            // A missing file yields empty preferences, not null or an exception.
            emptyPreferences()
        }
    }

    override fun close() {
        // Closing only sets the flag, because each read opens and closes its own stream.
        closed.set(true)
    }
}
