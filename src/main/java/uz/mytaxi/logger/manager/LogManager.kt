/*
 * Uploads collected logs. Each send method turns an hour count into a start timestamp, has the
 * collector write logs since then to a file, zips it, and posts it as a multipart "file" part
 * through the API on the IO dispatcher.
 */
package uz.mytaxi.logger.manager

import android.content.Context
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import uz.mytaxi.logger.api.LoggerApi
import uz.mytaxi.logger.api.LoggerCollector
import uz.mytaxi.logger.internal.support.compressToZip

class LogManager(
  private val context: Context,
  private val loggerApi: LoggerApi,
  private val collector: LoggerCollector
) {
  
  /**
   * Both send methods share this scope. MainScope uses a SupervisorJob, so one failed upload does
   * not cancel the other.
   */
  private val scope = MainScope()
  fun sendHttpLog(hour: Long) {
    // For example, hour = 2 gives 7,200,000 ms, so logs from the last two hours are gathered.
    val ms = TimeUnit.HOURS.toMillis(hour)
    val startTimeStamp = System.currentTimeMillis() - ms
    scope.launch(Dispatchers.IO) {
      // If the collector or the zip step returns null, the coroutine ends quietly and nothing is
      // sent.
      val file = collector.writeHttpLogs(context, startTimeStamp) ?: return@launch
      val zipFile = file.compressToZip() ?: return@launch
      val requestFile = zipFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
      val body = MultipartBody.Part.createFormData("file", zipFile.name, requestFile)
      loggerApi.sendLog("client", "43321", android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, body)
    }
  }
  
  /**
   * Same pipeline as sendHttpLog, but it reads the collector's simple logs.
   */
  fun sendSimpleLog(hour: Long) {
    val ms = TimeUnit.HOURS.toMillis(hour)
    val startTimeStamp = System.currentTimeMillis() - ms
    scope.launch(Dispatchers.IO) {
      val file = collector.writeSimpleLogs(context, startTimeStamp) ?: return@launch
      val zipFile = file.compressToZip() ?: return@launch
      val requestFile = zipFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
      val body = MultipartBody.Part.createFormData("file", zipFile.name, requestFile)
      loggerApi.sendLog("client", "43321", android.os.Build.VERSION.RELEASE, android.os.Build.MODEL, body)
    }
  }
  
  fun saveLog() {
  
  }
}
