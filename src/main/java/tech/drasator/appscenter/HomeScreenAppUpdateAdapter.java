/*
 * Room adapter that rewrites every column of one home_screen_apps row from a HomeScreenApp.
 * createQuery gives an UPDATE OR ABORT with twelve placeholders: the first eleven set the columns
 * and the twelfth selects the row by id. bind encodes values the same way the insertion adapter
 * does: null strings as NULL, the icon as PNG bytes and the adaptive flag as 1 or 0.
 */
package tech.drasator.appscenter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import tech.drasator.utils.DrawableCodec;

class HomeScreenAppUpdateAdapter extends EntityDeletionOrUpdateAdapter<HomeScreenApp> {
   final HomescreenAppsDaoImpl daoImpl;

   @Override
   public void bind(@NonNull SupportSQLiteStatement statement, @Nullable HomeScreenApp homeScreenApp) {
      // The id is bound both as the new value at index 1 and as the WHERE key at index 12, so the
      // row keeps its id; for example, id 5 rewrites the row where id = 5.
      statement.bindLong(1, homeScreenApp.id);
      String value = homeScreenApp.appId;
      if (value == null) {
         statement.bindNull(2);
      } else {
         statement.bindString(2, value);
      }

      value = homeScreenApp.activityId;
      if (value == null) {
         statement.bindNull(3);
      } else {
         statement.bindString(3, value);
      }

      statement.bindLong(4, homeScreenApp.pageIndex);
      statement.bindLong(5, homeScreenApp.row);
      statement.bindLong(6, homeScreenApp.column);
      InstalledApp installedApp = homeScreenApp.installedApp;
      value = installedApp.appName;
      if (value == null) {
         statement.bindNull(7);
      } else {
         statement.bindString(7, value);
      }

      value = installedApp.packageName;
      if (value == null) {
         statement.bindNull(8);
      } else {
         statement.bindString(8, value);
      }

      String activityName = installedApp.activityName;
      if (activityName == null) {
         statement.bindNull(9);
      } else {
         statement.bindString(9, activityName);
      }

      // The icon is re-encoded on every update even if it has not changed. A null result from the
      // codec is stored as NULL.
      byte[] iconBytes = DrawableCodec.drawableToPng(installedApp.icon);
      if (iconBytes == null) {
         statement.bindNull(10);
      } else {
         statement.bindBlob(10, iconBytes);
      }

      statement.bindLong(11, installedApp.wasOriginallyAdaptive ? 1L : 0L);
      // If no row has this id, the UPDATE matches nothing and raises no error. A constraint
      // violation aborts only this statement under OR ABORT.
      statement.bindLong(12, homeScreenApp.id);
   }

   public HomeScreenAppUpdateAdapter(HomescreenAppsDaoImpl daoImpl, RoomDatabase database) {
      super(database);
      this.daoImpl = daoImpl;
   }

   @Override
   @NonNull
   public String createQuery() {
      return "UPDATE OR ABORT `home_screen_apps` SET `id` = ?,`app_id` = ?,`activity_id` = ?,`pageIndex` = ?,`row` = ?,`column` = ?,`home_screen_appName` = ?,`home_screen_packageName` = ?,`home_screen_activityName` = ?,`home_screen_icon` = ?,`home_screen_wasOriginallyAdaptive` = ? WHERE `id` = ?";
   }
}
