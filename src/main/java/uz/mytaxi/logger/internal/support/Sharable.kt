/*
 * Turns a Sharable's content into text or a file in the cache directory, and packs files into zip
 * archives. toSharableContent supplies an okio Source. toSharableUtf8Content reads that Source
 * fully as UTF-8, and toFile streams it into a file made by FileFactory. compressToZip then writes
 * one or more files as entries of an archive beside them. It wraps the streams with Sentry's file
 * instrumentation.
 */
package uz.mytaxi.logger.internal.support

import android.content.Context
import io.sentry.android.core.SentryLogcatAdapter
import io.sentry.instrumentation.file.SentryFileInputStream
import io.sentry.instrumentation.file.SentryFileOutputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.xml.parsers.ParserConfigurationException
import kotlin.io.copyTo
import kotlin.io.use
import okio.Source
import okio.buffer
import okio.sink
import org.xml.sax.SAXException

internal interface Sharable {
    /**
     * The declared XML parser exceptions are visible to Java callers and can propagate out of the
     * helpers below.
     */
    @Throws(ParserConfigurationException::class, SAXException::class)
    fun toSharableContent(context: Context): Source
}

/**
 * The source is buffered, read to the end and closed by use, even when reading throws.
 */
internal fun Sharable.toSharableUtf8Content(context: Context) = toSharableContent(context).buffer().use {
    it.readUtf8()
}

/**
 * Returns null after logging a warning when the cache directory or the file cannot be obtained.
 * Otherwise it returns the filled file.
 */
internal fun Sharable.toFile(context: Context, fileName: String): File? {
    val cacheDir = context.cacheDir
    if (cacheDir == null) {
        SentryLogcatAdapter.w("Logger", "Failed to obtain a valid cache directory for file export")
        return null
    }
    val file = FileFactory.create(cacheDir, fileName)
    if (file == null) {
        SentryLogcatAdapter.w("Logger", "Failed to create an export file")
        return null
    }
    val source = toSharableContent(context)
    // Closing the sink through use flushes the buffered bytes, so the file is complete when
    // returned.
    file.sink().buffer().use {
        it.writeAll(source)
    }
    return file
}

/** Creates a compressed zip archive for this file. */
internal fun File.compressToZip(zipFileName: String = "${nameWithoutExtension}.zip"): File {
    // The archive sits beside this file; for example, /cache/log.txt gives /cache/log.zip by
    // default.
    val zipFile = File(parentFile, zipFileName)
    val fos = SentryFileOutputStream.Factory.create(FileOutputStream(zipFile), zipFile)
    // Closing the ZipOutputStream finishes the archive and closes the buffered stream beneath it.
    ZipOutputStream(BufferedOutputStream(fos)).use { zos ->
        SentryFileInputStream.Factory.create(FileInputStream(this), this).use { inputStream ->
            zos.putNextEntry(ZipEntry(name))
            // The whole file goes into one entry named by its bare file name.
            inputStream.copyTo(zos)
            zos.closeEntry()
        }
    }
    return zipFile
}

/** Creates a compressed zip archive for files in this collection. */
internal fun List<File>.compressToZip(zipFileName: String): File {
    // An empty list has no parent directory, so the archive goes in the temporary directory and
    // holds no entries.
    val zipFile = File(firstOrNull()?.parentFile ?: File(System.getProperty("java.io.tmpdir")!!), zipFileName)
    val fos = SentryFileOutputStream.Factory.create(FileOutputStream(zipFile), zipFile)
    // Entry names drop directories, so two files sharing a name make putNextEntry throw a
    // ZipException for the duplicate.
    ZipOutputStream(BufferedOutputStream(fos)).use { zos ->
        forEach { file ->
            SentryFileInputStream.Factory.create(FileInputStream(file), file).use { bis ->
                zos.putNextEntry(ZipEntry(file.name))
                bis.copyTo(zos)
                zos.closeEntry()
            }
        }
    }
    return zipFile
}
