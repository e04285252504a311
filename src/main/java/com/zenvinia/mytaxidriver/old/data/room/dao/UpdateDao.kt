package com.zenvinia.mytaxidriver.old.data.room.dao

import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.old.data.room.entity.Update

interface UpdateDao : BaseDao<Update> {

    /**
     * Takes no key because create clears the table before each insert, leaving one stored update.
     */
    suspend fun get(): Update?

    suspend fun deleteAll()

    // Keeps a single stored update: clears the table before inserting.
    suspend fun create(obj: Update) {
        deleteAll()
        insert(obj)
    }
}
