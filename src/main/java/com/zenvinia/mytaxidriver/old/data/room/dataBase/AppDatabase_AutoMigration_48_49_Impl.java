package com.zenvinia.mytaxidriver.old.data.room.dataBase;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * The schemas of versions before 52 are not in this tree, so this step carries no SQL; it keeps the
 * migration chain that AppDatabase_Impl lists unbroken.
 */
final class AppDatabase_AutoMigration_48_49_Impl extends Migration {
  public AppDatabase_AutoMigration_48_49_Impl() {
    super(48, 49);
  }

  @Override
  public void migrate(final SupportSQLiteDatabase db) {
  }
}
