/*
 * Holds an SMS code string in MutableLiveData, which starts with no value.
 */
package com.zenvinia.mytaxidriver.old.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SmsCodeViewModel : ViewModel() {

    var smsCode = MutableLiveData<String>()

}
