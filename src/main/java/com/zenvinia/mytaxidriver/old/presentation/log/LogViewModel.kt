/*
 * Holds the state of a log and bug-report screen and packages local log files and picked images
 * into multipart uploads. The title and picked images live in Compose state, which the screen
 * reads through read-only views; pickImages and removeImage replace the whole list so observers
 * see a new value. uploadLogFile zips the HTTP and simple logs into one "file" part.
 * uploadBugReport sets the button to loading and sends logs from two days back plus each picked
 * image, re-encoded as JPEG, as "images" parts. Both hand the finished parts to
 * launchWithExceptionHandler for the request.
 */
package com.zenvinia.mytaxidriver.old.presentation.log

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.maplibre.report.Issue
import com.zenvinia.mytaxidriver.maplibre.report.LoadingButtonState
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import java.io.File
import java.io.IOException
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import timber.log.Timber
import uz.mytaxi.logger.internal.support.compressToZip

class LogViewModel : CleanableViewModel() {
    val responseLiveData = MutableLiveData<Boolean>()
    val reportResponseLiveData = MutableLiveData<Boolean>()
    val reportState = mutableStateOf<LoadingButtonState>(LoadingButtonState.NormalState)
    /**
     * Each Issue pairs a uri's last path segment with the uri itself, and the list is always
     * replaced rather than changed in place.
     */
    private val mSelectedImageUris = mutableStateOf<List<Issue>>(emptyList())
    val selectedImageUris: State<List<Issue>> = mSelectedImageUris
    private val mIssueTitle = mutableStateOf("")
    val issueTitle: State<String> = mIssueTitle

    fun onIssueTitleChanged(text: String) {
        mIssueTitle.value = text
    }

    /**
     * Replaces any earlier selection instead of appending to it, so picking twice keeps only the
     * second batch.
     */
    fun pickImages(items: List<Uri>) {
        mSelectedImageUris.value = items.map { toIssue(it) }
    }

    /**
     * remove drops only the first element equal to issue. Copying and then reassigning hands the
     * state a new list; a list changed in place would compare equal to the old value and would not
     * be reported as a change.
     */
    fun removeImage(issue: Issue) {
        val tmpList = mSelectedImageUris.value.toMutableList()
        tmpList.remove(issue)
        mSelectedImageUris.value = tmpList
    }

    fun uploadLogFile(date: String? = null) {
        viewModelScope.launch {
            val httpLogFile = withContext(Dispatchers.IO) {
                uz.mytaxi.logger.api.LoggerCollector(MyTaxiDriver.context).writeHttpLogsFromDate(
                    MyTaxiDriver.context,
                    date
                )
            }
            val simpleLog = withContext(Dispatchers.IO) {
                uz.mytaxi.logger.api.LoggerCollector(MyTaxiDriver.context).writeSimpleLogsFromDate(
                    MyTaxiDriver.context,
                    date
                )
            }
            // listOfNotNull skips a log that could not be written, so the zip may hold two, one or
            // no files.
            val compressed = listOfNotNull(httpLogFile, simpleLog).compressToZip("compressed.zip")
            val requestBody = compressed.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            val part = MultipartBody.Part.createFormData("file", compressed.name, requestBody)
            launchWithExceptionHandler {
                uploadLogFileAction(part)
            }
        }
    }

    fun uploadBugReport() {
        viewModelScope.launch(Dispatchers.IO) {
            reportState.value = LoadingButtonState.LoadingState
            val calendar = Calendar.getInstance()
            // Moves the calendar back two days, so a report made at noon on day 10 gathers logs
            // from noon on day 8. That millisecond value is passed to both writers.
            calendar.add(Calendar.DAY_OF_YEAR, -2)
            val date = calendar.timeInMillis

            val httpLogFile = withContext(Dispatchers.IO) {
                uz.mytaxi.logger.api.LoggerCollector(MyTaxiDriver.context)
                    .writeHttpLogs(MyTaxiDriver.context, date)
            }
            val simpleLog = withContext(Dispatchers.IO) {
                uz.mytaxi.logger.api.LoggerCollector(MyTaxiDriver.context)
                    .writeSimpleLogs(MyTaxiDriver.context, date)
            }
            // The list starts with an empty form field
            val parts = mutableListOf<MultipartBody.Part>(
                MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("", "").build().part(0)
            )

            httpLogFile?.let {
                val body = it.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                parts.add(MultipartBody.Part.createFormData("images", it.name, body))
            }
            simpleLog?.let {
                val body = it.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                parts.add(MultipartBody.Part.createFormData("images", it.name, body))
            }
            // An image that fails to copy or compress yields null and is skipped, so the upload
            // goes ahead with whatever parts succeeded.
            selectedImageUris.value.forEach { image ->
                val imageFile = readImageFile(image.uri)
                val compressedFile = imageFile?.let{ compressImage(it) }
                compressedFile?.let{
                    val body = it.asRequestBody("application/octet-stream".toMediaTypeOrNull())
                    parts.add(MultipartBody.Part.createFormData("images", it.name, body))
                }
            }

            launchWithExceptionHandler {
                uploadBugReportAction(parts)
            }
        }
    }

    /**
     * toString turns a null last segment into the text "null" rather than failing.
     */
    private fun toIssue(uri: Uri) = Issue(uri.lastPathSegment.toString(), uri)

    /**
     * Returns null on any failure. If decodeFile gives null, bitmap.compress throws inside the
     * inner try, the temp file is deleted, and the rethrown error reaches the outer catch. Quality
     * 70 sits on JPEG's 0 to 100 scale.
     */
    private fun compressImage(image: File, compressQuality: Int = 70): File? {
        try {
            val bitmap = BitmapFactory.decodeFile(image.absolutePath)
            val compressedFile = File.createTempFile(
                "compressed_image",
                ".jpg",
                MyTaxiDriver.context.cacheDir
            )
            try {
                compressedFile.outputStream().use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, compressQuality, outputStream)
                }
            } catch (e: Exception) {
                compressedFile.delete()
                throw e
            }
            return compressedFile
        } catch (e: Exception) {
            return null
        }
    }

    private suspend fun readImageFile(uri: Uri): File? {
        return withContext(Dispatchers.IO) {
            try {
                MyTaxiDriver.context.contentResolver.openInputStream(uri).use { inputStream ->
                    val fileName = String.format("upload_image_%d.jpg", System.currentTimeMillis())
                    val outputFile = File(MyTaxiDriver.context.filesDir, fileName)
                    outputFile.outputStream().use { outputStream ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // A null stream sets bytesRead to -1, so the loop ends at once and an
                        // empty file is returned.
                        while (inputStream?.read(buffer).also { bytesRead = it ?: -1 } != -1) {
                            outputStream.write(buffer, 0, bytesRead)
                        }
                    }
                    outputFile
                }
            } catch (e: IOException) {
                Timber.e(e)
                null
            }
        }
    }
}
