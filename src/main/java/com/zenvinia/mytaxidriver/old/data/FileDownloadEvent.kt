/*
 * Closed set of download outcomes: a progress percentage, the saved file path, or a failure
 * message.
 */
package com.zenvinia.mytaxidriver.old.data

sealed class FileDownloadEvent {
    data class Progress(val percentage: Int) : FileDownloadEvent()
    data class Success(val downloadedFilePath: String) : FileDownloadEvent()
    data class Failure(val failure: String) : FileDownloadEvent()
}
