/*
 * Implements SettingRepository by passing each call straight to SettingDao with no caching or
 * mapping, so reads, saves and deletes behave just as the DAO's own methods do.
 */
package com.zenvinia.mytaxidriver.core.data.repository

import com.zenvinia.mytaxidriver.core.domain.repository.SettingRepository
import com.zenvinia.mytaxidriver.old.data.room.dao.SettingDao
import com.zenvinia.mytaxidriver.old.data.room.entity.Setting
import javax.inject.Inject

class SettingRepositoryImpl @Inject constructor(
    private val settingDao: SettingDao
) : SettingRepository {
    override suspend fun get(key: String): Setting? = settingDao.getSettingAsync(key)

    override suspend fun save(setting: Setting) = settingDao.insert(setting)

    override suspend fun delete(setting: Setting) = settingDao.delete(setting)
}
