/*
 * Records free-form log entries (tag, message, optional payload) without blocking the caller.
 * write launches a coroutine on the IO dispatcher that builds a SimpleLogEntity, stamps it with a
 * day string and epoch millis, serialises data to JSON, and inserts it through the logger
 * repository. initialize passes the context to RepositoryProvider, which write then asks for that
 * repository.
 */
package uz.mytaxi.logger.api

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.util.Calendar
import uz.mytaxi.logger.internal.data.entity.SimpleLogEntity
import uz.mytaxi.logger.internal.data.repository.RepositoryProvider
import uz.mytaxi.logger.internal.support.JsonConverter
import uz.mytaxi.logger.util.toString

object Logger {

    const val TAG = "Logger"

    private val scope = MainScope()

    fun write(tag: String, message: String?, data: Any? = null) {
        scope.launch(Dispatchers.IO) {
            val result = SimpleLogEntity()

            // The calendar day as text in dd-MM-yyyy form, kept next to the exact millisecond time
            // below.
            result.insertedDate = Calendar.getInstance().time.toString("dd-MM-yyyy")
            result.time = System.currentTimeMillis()
            result.tag = tag
            result.message = message

            val json = JsonConverter.instance
            result.data = json.toJson(data)
            val loggerRepo = RepositoryProvider.logger()
            loggerRepo.insertSimpleLog(result)
        }
    }

    fun initialize(applicationContext: Context) {
        RepositoryProvider.initialize(applicationContext)
    }

}
