/*
 * Records HTTP exchanges in the logger repository and exports stored HTTP and simple logs as text
 * files. A request is inserted in onRequestSent and updated later in onResponseReceived. Each runs
 * on a main-scope coroutine that switches to IO while holding one shared mutex, so no two
 * repository writes overlap. After each insert the retention manager runs maintenance outside the
 * lock. The write methods query the repository on the calling thread and render the list into a
 * named file through a sharable.
 */
package uz.mytaxi.logger.api

import android.content.Context
import android.util.Log
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity
import uz.mytaxi.logger.internal.data.repository.RepositoryProvider
import uz.mytaxi.logger.internal.support.HttpListDetailsSharable
import uz.mytaxi.logger.internal.support.SimpleListDetailsSharable
import uz.mytaxi.logger.internal.support.toFile

class LoggerCollector(
    context: Context,
    retentionPeriod: RetentionManager.Period = RetentionManager.Period.ONE_WEEK
) {

    /**
     * Built from the constructor's period, one week by default; asked for maintenance after every
     * inserted request.
     */
    private val retentionManager: RetentionManager = RetentionManager(context, retentionPeriod)
    private val scope = MainScope()
    /**
     * Shared by insert and update so repository writes from the two callbacks never run at the
     * same time.
     */
    private val writeMutex = Mutex()

    init {
        // Initialize the Repo with the context
        RepositoryProvider.initialize(context)
    }

    /**
     * Returns at once; the insert happens later on the coroutine, so the row may not exist yet
     * when this returns.
     */
    internal fun onRequestSent(httpLog: HttpLogEntity) {
        scope.launch {
            // Insert into database
            writeMutex.withLock {
                withContext(Dispatchers.IO) {
                    val loggerRepo = RepositoryProvider.logger()
                    loggerRepo.insertHttpLog(httpLog)
                }
            }
            // Do any necessary maintenance
            withContext(Dispatchers.IO) { retentionManager.doMaintenance() }
        }
    }

    /**
     * Updates the record stored by onRequestSent, waiting on the mutex if another write currently
     * holds it.
     */
    internal fun onResponseReceived(httpLog: HttpLogEntity) {
        scope.launch {
            writeMutex.withLock {
                withContext(Dispatchers.IO) {
                    val loggerRepo = RepositoryProvider.logger()
                    loggerRepo.updateHttpLog(httpLog)
                }
            }
        }
    }

    /**
     * Runs the query on the caller's thread and returns null when nothing is found from
     * startTimestamp onward, rather than an empty file.
     */
    fun writeHttpLogs(context: Context, startTimestamp: Long?): File? {
        val loggerRepo = RepositoryProvider.logger()
        val list = loggerRepo.getHttpLogsInTimeRange(startTimestamp)
        if (list.isEmpty()) return null
        return HttpListDetailsSharable(list, false).toFile(context, "http_logs.txt")
    }


    /**
     * Same as the single-bound version but also bounded by endTimeStamp; an empty result still
     * gives null.
     */
    fun writeHttpLogs(context: Context, startTimestamp: Long?, endTimeStamp: Long?): File? {
        val loggerRepo = RepositoryProvider.logger()
        val list = loggerRepo.getHttpLogsInRange(startTimestamp, endTimeStamp)
        if (list.isEmpty()) return null
        return HttpListDetailsSharable(list, false).toFile(context, "http_logs.txt")
    }

    fun writeSimpleLogs(context: Context, startTimestamp: Long?): File? {
        val loggerRepo = RepositoryProvider.logger()
        val list = loggerRepo.getSimpleLogsInTimeRange(startTimestamp)
        // Prints the whole fetched list to Logcat before the empty check, so even an empty result
        // is logged.
        Log.d(Logger.TAG, "sendSimpleLog $list")
        if (list.isEmpty()) return null
        return SimpleListDetailsSharable(list).toFile(context, "simple_logs.txt")
    }


    /**
     * Range variant for simple logs; returns null on an empty list, like the other range methods.
     */
    fun writeSimpleLogs(context: Context, startTime: Long?, endTime: Long?): File? {
        val loggerRepo = RepositoryProvider.logger()
        val list = loggerRepo.getSimpleLogsInRange(startTime, endTime)
        if (list.isEmpty()) return null
        return SimpleListDetailsSharable(list).toFile(context, "simple_logs.txt")
    }

    /**
     * Unlike the range variants there is no empty check, so a date with no logs still passes an
     * empty list to toFile.
     */
    fun writeHttpLogsFromDate(context: Context, date: String?): File? {
        val loggerRepo = RepositoryProvider.logger()
        val list = loggerRepo.getHttpLogsFromDate(date)
        return HttpListDetailsSharable(list, false).toFile(context, "http_logs.txt")
    }

    /**
     * Simple-log counterpart of writeHttpLogsFromDate, also handing an empty list straight to
     * toFile.
     */
    fun writeSimpleLogsFromDate(context: Context, date: String?): File? {
        val loggerRepo = RepositoryProvider.logger()
        val list = loggerRepo.getSimpleLogsFromDate(date)
        return SimpleListDetailsSharable(list).toFile(context, "simple_logs.txt")
    }


}
