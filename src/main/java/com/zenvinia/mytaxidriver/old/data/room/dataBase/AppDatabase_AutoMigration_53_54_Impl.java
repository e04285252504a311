/*
 * Declares the Room step from schema 53 to 54, whose migrate runs no SQL, so only the version
 * number advances.
 */
package com.zenvinia.mytaxidriver.old.data.room.dataBase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class AppDatabase_AutoMigration_53_54_Impl extends Migration {
  public AppDatabase_AutoMigration_53_54_Impl() {
    super(53, 54);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
