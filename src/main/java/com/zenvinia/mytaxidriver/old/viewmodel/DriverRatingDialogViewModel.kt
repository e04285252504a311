/*
 * Holds a driver rating string in a reassignable MutableLiveData for observers.
 */
package com.zenvinia.mytaxidriver.old.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class DriverRatingDialogViewModel : ViewModel() {
    var driverRating = MutableLiveData<String>()
}
