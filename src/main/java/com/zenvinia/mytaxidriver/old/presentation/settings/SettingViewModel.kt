/*
 * Gives settings code access to stored Setting rows through the app database's settings DAO, and
 * parses decline-cause messages from a string resource. Inserts, updates and deletes run on the IO
 * dispatcher inside viewModelScope, so they are cancelled if the view model is cleared. Both reads
 * call the DAO directly on the caller's thread or coroutine.
 */
package com.zenvinia.mytaxidriver.old.presentation.settings

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenvinia.mytaxidriver.R
import com.zenvinia.mytaxidriver.old.api.json.DeclineCauseMessages
import com.zenvinia.mytaxidriver.old.api.json.Json
import com.zenvinia.mytaxidriver.old.application.MyTaxiDriver
import com.zenvinia.mytaxidriver.old.data.room.dataBase.AppDatabase
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SettingViewModel: ViewModel() {
    private val dao = AppDatabase.getInstance().settingDao()

    /**
     * Each write returns its Job, so a caller can join it before reading the value back.
     */
    fun save(setting: Setting) = viewModelScope.launch(Dispatchers.IO) {
        dao.insert(setting)
    }

    fun update(setting: Setting) = viewModelScope.launch(Dispatchers.IO) {
        dao.update(setting)
    }

    fun delete(setting: Setting) = viewModelScope.launch(Dispatchers.IO) {
        dao.delete(setting)
    }

    operator fun get(key: String): Setting? = dao.getSetting(key)

    suspend fun getAsync(key: String): Setting? = dao.getSettingAsync(key)

    fun getDeclineCauses() : DeclineCauseMessages {
        // The string resource is parsed again on every call; the result is not cached.
        return Json.getFromJson(MyTaxiDriver.context.getString(R.string.decline_messages), DeclineCauseMessages::class.java) as DeclineCauseMessages
    }
}
