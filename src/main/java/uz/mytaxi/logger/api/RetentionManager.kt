/*
 * Turns a retention period into one cutoff time and clears both log kinds older than it.
 */
package uz.mytaxi.logger.api

import android.content.Context
import java.util.concurrent.TimeUnit
import uz.mytaxi.logger.internal.data.repository.RepositoryProvider

/**
 * Deletes the stored HTTP and simple logs older than the retention period.
 */
class RetentionManager(context: Context, private val period: Period) {

    enum class Period(val millis: Long) {
        ONE_WEEK(TimeUnit.DAYS.toMillis(7))
    }

    internal suspend fun doMaintenance() {
        // ONE_WEEK gives 604,800,000 ms, so a run at time T removes logs dated older than T minus
        // one week.
        val threshold = System.currentTimeMillis() - period.millis
        val loggerRepo = RepositoryProvider.logger()
        loggerRepo.deleteOldHttpLogs(threshold)
        loggerRepo.deleteOldSimpleLogs(threshold)
    }
}
