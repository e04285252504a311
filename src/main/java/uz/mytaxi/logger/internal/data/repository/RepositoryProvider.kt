/*
 * Holds one process-wide LoggerRepository built from an application Context. initialize must run
 * before logger(), which otherwise throws IllegalStateException. Later initialize calls keep the
 * first instance.
 */
package uz.mytaxi.logger.internal.data.repository

import android.content.Context
import uz.mytaxi.logger.internal.data.room.LoggerDatabase

internal object RepositoryProvider {

    private var loggerRepository: LoggerRepository? = null

    fun logger(): LoggerRepository =
        loggerRepository ?: error("You can't access the logger repository if you don't initialize it!")

    fun initialize(
        applicationContext: Context
    ) {
        if (loggerRepository == null) {
            val database = LoggerDatabase.create(applicationContext)
            loggerRepository = LoggerDatabaseRepository(database)
        }
    }

}
