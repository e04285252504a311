/*
 * Forwards log text to an external logger, and also has a private routine that keeps one capped
 * log file per day in the app's external files directory. appendLog and appendException make the
 * same write call, so they differ only by name. A null tag goes through the string template as the
 * text "null". The file routine appends a framed entry to the day's file, then prunes the
 * directory, keeping only the newest files by modification time. Pair supplies the oldest-first
 * ordering for that pruning.
 */
package com.zenvinia.mytaxidriver.old.logger

import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import io.sentry.instrumentation.file.SentryFileWriter
import java.io.File
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date

object Logger {
    private const val LIMIT_LOG_FILES = 7


    fun appendLog(text: String, tag: String? = null) {
        uz.mytaxi.logger.api.Logger.write("$tag", text)
    }

    fun appendException(text: String, tag: String? = null) {
        uz.mytaxi.logger.api.Logger.write("$tag", text)
    }

    @Synchronized
    private fun appendLog1(text: String) {
        val dir = MyTaxiDriver.context.getExternalFilesDir("/mtd/")!!
        val fileName = dir.absolutePath + SimpleDateFormat("yyyy-MM-dd")
                .format(Date()) + ".txt"
        val logFile = File(fileName)
        if (logFile.exists()) {
            // Integer division in megabytes: a 10.9 MB file gives 10 and is kept, while an 11 MB
            // file gives 11 and is deleted, so the day's log starts over.
            val mb: Long = logFile.length() / 1024L / 1024L
            if (mb > 10) {
                logFile.delete()
            }
        }
        logFile.parentFile!!.mkdirs()
        try {
            // true to set append to file flag
            val buf = SentryFileWriter(logFile, true)
            buf.append("\n---------------")
            buf.appendLine().append(Calendar.getInstance().time.toString())
            buf.appendLine().append(text)
            buf.append("\n---------------")
            buf.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val dir1 = MyTaxiDriver.context.getExternalFilesDir("/mtd/")!!
        saveLastFiles(File(dir1.absolutePath), LIMIT_LOG_FILES)
    }

    private fun saveLastFiles(dir: File, limit: Int) {
        val listFiles = dir.listFiles()
        // With fewer files than the limit there is nothing to prune; with exactly the limit, the
        // loop below deletes none.
        if (listFiles == null || listFiles.size < limit) {
            return
        }
        val unsortedFiles = ArrayList<Pair>()
        for (file in listFiles) {
            unsortedFiles.add(Pair(file))
        }
        val files = unsortedFiles.toTypedArray()
        Arrays.sort(files)
        // After the oldest-first sort, the first size-minus-limit entries are deleted: with 9
        // files and a limit of 7, the two oldest go.
        for (i in listFiles.indices) {
            listFiles[i] = files[i].file
            if (i < listFiles.size - limit) {
                val deleted: Boolean = files[i].file.delete()
                if (!deleted) {
                    files[i].file.delete()
                }
            }
        }
    }

    private class Pair(var file: File) : Comparable<Any> {
        var lastModified: Long
        override operator fun compareTo(other: Any): Int {
            // The cast is unconditional, so comparing against anything other than a Pair throws;
            // lastModified is captured once in init, not at compare time.
            val olm: Long = (other as Pair).lastModified
            return if (lastModified < olm) -1 else if (lastModified == olm) 0 else 1
        }

        init {
            lastModified = file.lastModified()
        }
    }
}
