/*
 * Reads and writes the Room tariff table. Counts come both as one-shot suspend values and as Flows
 * that emit again whenever the table changes. Queries used for pricing see only rows with
 * is_enabled = 1. Surge prices can be cleared on every row at once or set for a single id.
 */
package com.zenvinia.mytaxidriver.tariff.data.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.zenvinia.mytaxidriver.core.data.room.BaseDao
import com.zenvinia.mytaxidriver.tariff.data.room.entity.Tariff
import kotlinx.coroutines.flow.Flow

@Dao
interface TariffDao : BaseDao<Tariff> {

    @Query("SELECT * FROM tariff")
    fun getAllTariffs(): List<Tariff>

    @Query("SELECT COUNT(*) FROM tariff")
    fun getAllTariffCountFlow(): Flow<Int>

    /**
     * Cheapest surge first; tariffs with equal surge prices have no guaranteed order.
     */
    @Query("SELECT * FROM tariff WHERE is_enabled = 1 ORDER BY surge_price ASC")
    suspend fun getAllBySurgePrice(): List<Tariff>

    @Query("SELECT * FROM tariff WHERE id = :id")
    suspend fun get(id: Long): Tariff

    @Query("SELECT COUNT(*) FROM tariff WHERE is_enabled = 1")
    fun getEnabledTariffCountFlow(): Flow<Int>

    @Query("SELECT COUNT(*) FROM tariff WHERE is_enabled = 1")
    suspend fun getEnabledTariffCount(): Int

    /**
     * Null when no row matches; if several rows match, Room returns the first one.
     */
    @Query("SELECT * FROM tariff WHERE is_enabled = 1 AND is_controlled = 0 AND is_main = 1")
    suspend fun getBaseTariff(): Tariff?

    @Update
    fun updateTariff(tariff: Tariff)

    @Update
    fun updateTariff(tariffList: List<Tariff>)

    /**
     * A row with an existing id is deleted and reinserted, not merged.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(tariffList: List<Tariff>)

    // Resets the surge price of every tariff.
    @Query("UPDATE tariff SET surge_price = 0")
    suspend fun updateTariffSurgePriceNullify()

    @Query("UPDATE tariff SET surge_price = :surgePrice WHERE id = :id ")
    fun updateTariffSurgePrice(id: Long, surgePrice: Long)
}
