/*
 * Keeps a DriverRating in MutableLiveData; because the property is a var, replacing it leaves
 * existing observers on the old instance.
 */
package com.zenvinia.mytaxidriver.old.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zenvinia.mytaxidriver.old.model.DriverRating

class DriverRatingViewModel : ViewModel() {
    var driverRating = MutableLiveData<DriverRating>()
}
