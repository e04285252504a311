package uz.mytaxi.logger.internal.support

import java.io.File
import java.io.IOException

internal object FileFactory {
    /**
     * Creates an empty file with this name in directory, replacing any file already there.
     * Returns null when it cannot be created.
     */
    fun create(directory: File, fileName: String): File? = try {
        File(directory, fileName).apply {
            if (exists() && !delete()) throw IOException("Failed to delete $this")
            parentFile?.mkdirs()
            if (!createNewFile()) throw IOException("Failed to create $this")
        }
    } catch (e: IOException) {
        null
    }
}
