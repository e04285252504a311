/*
 * Both uploads run on LogViewModel with the same identifying fields: the driver id, role, phone
 * number, OS release, device model, token, platform and language. Each posts true to its own
 * LiveData once the server call returns without throwing.
 */
package com.zenvinia.mytaxidriver.old.presentation.log

import android.os.Build
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import okhttp3.MultipartBody

// Uploads of the collected logs; the server's reply only marks success.

internal suspend fun LogViewModel.uploadLogFileAction(part: MultipartBody.Part) {
    // The version literal appears twice, in two separate argument positions. Keep the order in
    // line with the service method's parameters.
    apiService.uploadLogFileAsync(
        CommonPrefModel.driverId, "driver", CommonPrefModel.phoneNumber, Build.VERSION.RELEASE, Build.MODEL,
        "6.2.1", CommonPrefModel.accessTypeToken, "android", CommonPrefModel.APP_LANGUAGE, "6.2.1", part
    ).await()
    // The reply body is not read. Success is only the absence of an exception.
    responseLiveData.postValue(true)
}

/**
 * issueTitle.value is a LiveData value, so it is null when no title has been set.
 */
internal suspend fun LogViewModel.uploadBugReportAction(parts: List<MultipartBody.Part>) {
    // The parts list is copied into an array for the service call, one entry per attached file.
    apiService.uploadBugReport(
        CommonPrefModel.driverId, "driver", CommonPrefModel.phoneNumber, Build.VERSION.RELEASE, Build.MODEL,
        "6.2.1", CommonPrefModel.accessTypeToken, "android", CommonPrefModel.APP_LANGUAGE, "6.2.1",
        parts.toTypedArray(), issueTitle.value
    ).await()
    // Goes to reportResponseLiveData rather than responseLiveData, so a log upload and a bug
    // report can be observed apart.
    reportResponseLiveData.postValue(true)
}
