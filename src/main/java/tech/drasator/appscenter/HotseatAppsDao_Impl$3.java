package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Deletes a hotseat row by primary key only. No other field takes part.
 */
class HotseatAppsDao_Impl$3 extends EntityDeletionOrUpdateAdapter<HotseatApp> {
   final HotseatAppsDao_Impl dao;

   public HotseatAppsDao_Impl$3(HotseatAppsDao_Impl dao, RoomDatabase database) {
      super(database);
      this.dao = dao;
   }

   @Override
   @NonNull
   public String createQuery() {
      return "DELETE FROM `hotseat_apps` WHERE `id` = ?";
   }

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HotseatApp hotseatApp) {
      // An id with no matching row deletes nothing and raises no error.
      statement.bindLong(1, hotseatApp.hotseatId);
   }
}
