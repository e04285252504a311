package com.zenvinia.mytaxidriver.old.presentation.generalSettings

import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * The error-code table as the raw reply; callers store its body as ERROR_CODES_JSON.
 */
class ErrorCodesViewModel : CleanableViewModel() {
    val responseLiveData = MutableLiveData<Response<ResponseBody>>()

    fun getErrorCodes() {
        launchWithExceptionHandler {
            responseLiveData.postValue(apiService.getErrorMessagesAsync(CommonPrefModel.accessTypeToken).await())
        }
    }
}
