/*
 * Stores and reads notifications through the Room DAO taken from the AppDatabase instance. Writes
 * (insert, mark all checked, delete all) run on the IO dispatcher in viewModelScope and return
 * their Job, so they are cancelled when the ViewModel is cleared. Reads return LiveData. The
 * String overload of save filters the message, wraps it in a Notification stamped with the current
 * time, and passes it to the entity overload.
 */
package com.zenvinia.mytaxidriver.notification.presentation.list.impl

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.notification.data.room.NotificationDao
import com.zenvinia.mytaxidriver.notification.data.room.entity.Notification
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationViewModel : ViewModel() {
    private val dao: NotificationDao = AppDatabase.getInstance().notificationDao()

    fun save(notification: Notification): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            dao.insert(notification)
        }
    }

    fun checkAll(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            dao.updateAllChecked()
        }
    }

    fun save(notificationMsg: String?) {
        // A message equal to the client_notified string, ignoring case, is not stored. A null
        // message is not stored either.
        if (notificationMsg != null && !MyTaxiDriver.context.getString(R.string.client_notified).equals(notificationMsg, ignoreCase = true)) {
            save(
                Notification(System.currentTimeMillis()).apply {
                    content = notificationMsg!!
                }
            )
        }
    }

    fun getList(): LiveData<List<Notification>> {
        // The DAO's flow is turned into LiveData, which collects only while it has active
        // observers.
        return dao.getList().asLiveData()
    }

    fun getUnreadNotificationCount(): LiveData<Int> {
        // Unlike getList, the DAO supplies LiveData directly here, so it is returned unchanged.
        return dao.getUnreadNotificationCount()
    }

    fun clearAll(): Job {
        return viewModelScope.launch(Dispatchers.IO) {
            dao.deleteAll()
        }
    }
}
