/*
 * Looks up one stored setting by its key, either blocking or as a suspending call.
 */
package com.zenvinia.mytaxidriver.old.data.room.dao

import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting

interface SettingDao : BaseDao<Setting> {

    fun getSetting(key: String): Setting?

    suspend fun getSettingAsync(key: String): Setting?
}
