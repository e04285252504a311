/*
 * Builds a Log entry from a Retrofit response, holding its URL, status code, body and request
 * body, stamped with the current time.
 */
package uz.mytaxi.logger.manager

import com.google.gson.Gson
import java.io.IOException
import java.util.Date
import okhttp3.RequestBody
import okio.Buffer
import retrofit2.Response
import uz.mytaxi.logger.model.Log

fun <T> Response<T>.getLog(): Log {
  val url = raw().request.url.toString()
  val code = code().toString()
  // Gson serializes the success body or the error text, and null becomes JSON null.
  val body = Gson().toJson(if (isSuccessful) body() else errorBody()?.string())
  val requestBody = raw().request.body.getString()
  return Log(url, code, body, Date().toString(), requestBody)
}

fun RequestBody?.getString(): String {
  // Returned when the body is null or writing it throws IOException.
  var string = "no requested body"
  try {
    val buffer = Buffer()
    if (this != null) {
      writeTo(buffer)
      string = buffer.readUtf8()
    }
  } catch (e: IOException) {
  }
  return string
}
