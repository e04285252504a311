package com.zenvinia.mytaxidriver.old.presentation.login

import android.content.Intent
import android.os.Build
import androidx.lifecycle.MutableLiveData
import com.zenvinia.mytaxidriver.main.presentation.MainActivity
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.prefmodel.CommonPrefModel
import com.zenvinia.mytaxidriver.old.presentation.base.CleanableViewModel
import com.zenvinia.mytaxidriver.old.presentation.extensions.clear

class LoginViewModel : CleanableViewModel() {
    val loginLiveData = MutableLiveData<Boolean>()

    fun requestSmsCode(phone: String) {
        launchWithExceptionHandler {
            apiService.getConfirmCodeAsync(CommonPrefModel.APP_LANGUAGE, "6.2.1", Build.VERSION.RELEASE, phone).await()
            loginLiveData.postValue(true)
        }
    }

    /**
     * The session is dropped here at once; the server is told with the token read before.
     */
    fun logout() {
        val token = CommonPrefModel.accessTypeToken
        val driverId = CommonPrefModel.driverId
        CommonPrefModel.clear(CommonPrefModel::accessToken)
        CommonPrefModel.clear(CommonPrefModel::phoneNumber)
        CommonPrefModel.clear(CommonPrefModel::smsCode)
        CommonPrefModel.clear(CommonPrefModel::DRIVER_ENERGY)
        launchWithExceptionHandler { apiService.logoutAsync(token, driverId).await() }
    }

    /**
     * The server no longer accepts the token: forget it and start again from MainActivity, which
     * sends a driver without a token to login.
     */
    fun returnLogin() {
        CommonPrefModel.clear(CommonPrefModel::accessToken)
        CommonPrefModel.clear(CommonPrefModel::phoneNumber)
        CommonPrefModel.clear(CommonPrefModel::smsCode)
        MyTaxiDriver.context.startActivity(
            Intent(MyTaxiDriver.context, MainActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
