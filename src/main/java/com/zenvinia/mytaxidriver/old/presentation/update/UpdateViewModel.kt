/*
 * Bridges the Update table to the UI. Writes and deletes run in viewModelScope on the IO
 * dispatcher and return their Job. get() reads the stored record in the background and delivers it
 * through one shared LiveData, starting a fresh read on every call.
 */
package com.zenvinia.mytaxidriver.old.presentation.update

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.zenvinia.mytaxidriver.old.data.room.dao.UpdateDao
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.data.room.entity.Update

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class UpdateViewModel : ViewModel() {
    private val liveData: MutableLiveData<Update> = MutableLiveData()
    private val dao: UpdateDao = AppDatabase.getInstance().updateDao()

    fun save(update: Update?): Job = viewModelScope.launch(Dispatchers.IO) {
        // A null update is ignored rather than written.
        update?.let { dao.create(it) }
    }

    fun clear(): Job = viewModelScope.launch(Dispatchers.IO) {
        dao.deleteAll()
    }

    fun get(): LiveData<Update> {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue hands the result to the main thread; if several reads finish close
            // together, observers may see only the last value.
            liveData.postValue(dao.get())
        }
        return liveData
    }
}
