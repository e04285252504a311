package com.zenvinia.mytaxidriver.core.domain.repository

import com.zenvinia.mytaxidriver.old.data.room.entity.Setting

/**
 * Key/value settings kept in the database.
 */
interface SettingRepository {
    suspend fun get(key: String): Setting?

    suspend fun save(setting: Setting)

    suspend fun delete(setting: Setting)
}
