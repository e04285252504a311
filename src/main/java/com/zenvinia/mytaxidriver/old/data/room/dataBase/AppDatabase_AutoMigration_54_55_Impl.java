/*
 * Moves the Room schema from 54 to 55 by adding a non-null `isSentReasonDelay` column to `orders`,
 * defaulted so existing rows stay valid.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_54_55_Impl extends Migration {
  public AppDatabase_AutoMigration_54_55_Impl() {
    super(54, 55);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
    db.execSQL("ALTER TABLE `orders` ADD COLUMN `isSentReasonDelay` INTEGER NOT NULL DEFAULT false");
  }
}
