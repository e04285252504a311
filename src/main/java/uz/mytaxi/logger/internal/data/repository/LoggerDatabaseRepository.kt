/*
 * Implements LoggerRepository on a Room LoggerDatabase by passing each call to the HTTP log DAO or
 * the simple log DAO. Inserts write the generated row id back into the entity the caller passed
 * in. Before a query reaches a DAO, nullable time bounds become 0 and nullable dates become an
 * empty string. Both DAOs are fetched from the database on every access rather than held in
 * fields.
 */
package uz.mytaxi.logger.internal.data.repository

import java.text.ParsePosition
import java.text.SimpleDateFormat
import uz.mytaxi.logger.internal.data.entity.HttpLogEntity
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity
import uz.mytaxi.logger.internal.data.room.HttpLogDao
import uz.mytaxi.logger.internal.data.room.LoggerDatabase
import uz.mytaxi.logger.internal.data.room.SimpleLogDao

internal class LoggerDatabaseRepository(
    private val database: LoggerDatabase,
) : LoggerRepository {

    private val httpLogDao: HttpLogDao get() = database.getHttpLogDao()

    private val simpleLogDao: SimpleLogDao get() = database.getSimpleLogDao()

    override suspend fun insertHttpLog(httpLog: HttpLogEntity) {
        // Stores the DAO's returned row id on the caller's object; a null result sets the id to 0.
        httpLog.id = httpLogDao.insert(httpLog) ?: 0
    }

    override suspend fun insertSimpleLog(simpleLog: SimpleLogEntity) {
        simpleLog.id = simpleLogDao.insert(simpleLog) ?: 0
    }

    override suspend fun updateHttpLog(httpLog: HttpLogEntity): Int {
        return httpLogDao.update(httpLog)
    }

    override suspend fun deleteOldHttpLogs(threshold: Long) {
        httpLogDao.deleteBefore(threshold)
    }

    override suspend fun deleteOldSimpleLogs(threshold: Long) {
        simpleLogDao.deleteBefore(threshold)
    }

    override fun getHttpLogsInTimeRange(minTimestamp: Long?): List<HttpLogEntity> {
        // A null minimum becomes 0, the start of the epoch, so all rows from that point are
        // eligible.
        return httpLogDao.getHttpLogsInTimeRange(minTimestamp ?: 0)
    }

    override fun getHttpLogsInRange(startTime: Long?, endTime: Long?): List<HttpLogEntity> {
        // Each null bound is replaced by 0 on its own, so passing only one bound still sends 0 for
        // the other.
        return httpLogDao.getHttpLogsInRange(startTime ?: 0, endTime ?: 0)
    }

    override fun getSimpleLogsInTimeRange(minTimestamp: Long?): List<SimpleLogEntity> {
        return simpleLogDao.getSimpleLogsInTimeRange(minTimestamp ?: 0)
    }

    override fun getSimpleLogsInRange(startTime: Long?, endTime: Long?): List<SimpleLogEntity> {
        return simpleLogDao.getSimpleLogsInRange(startTime ?: 0, endTime ?: 0)
    }

    override fun getHttpLogsFromDate(date: String?): List<HttpLogEntity> {
        // requestDate holds epoch milliseconds: a day given as dd-MM-yyyy, the form of the simple
        // logs' insertedDate, is queried from that day's start. Other text is queried as given, and
        // a null date as an empty string.
        val day = date?.let { SimpleDateFormat("dd-MM-yyyy").parse(it, ParsePosition(0)) }
        // Parsing with a ParsePosition returns null instead of throwing on text that doesn't
        // match, so that text falls through as is. A parsed day is midnight in the default time
        // zone.
        return httpLogDao.getHttpLogsFromDate(day?.time?.toString() ?: date ?: "")
    }

    override fun getSimpleLogsFromDate(date: String?): List<SimpleLogEntity> {
        // The date string reaches the DAO unchanged, with no conversion to milliseconds.
        return simpleLogDao.getSimpleLogsFromDate(date ?: "")
    }

}
