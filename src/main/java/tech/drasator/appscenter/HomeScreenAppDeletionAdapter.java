/*
 * Room adapter that deletes a home_screen_apps row by primary key. createQuery supplies the DELETE
 * statement, and bind fills its single placeholder with the entity's id.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

class HomeScreenAppDeletionAdapter extends EntityDeletionOrUpdateAdapter<HomeScreenApp> {
   final HomescreenAppsDaoImpl daoImpl;

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HomeScreenApp homeScreenApp) {
      // Only id is bound, so the other fields have no effect on which row is removed; a row with
      // id 4 is deleted for any entity whose id is 4.
      statement.bindLong(1, homeScreenApp.id);
   }

   public HomeScreenAppDeletionAdapter(HomescreenAppsDaoImpl daoImpl, RoomDatabase database) {
      super(database);
      this.daoImpl = daoImpl;
   }

   @Override
   @NonNull
   public String createQuery() {
      return "DELETE FROM `home_screen_apps` WHERE `id` = ?";
   }
}
