package tech.drasator.appscenter;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabaseKt;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import tech.drasator.utils.DrawableCodec;

/**
 * Room DAO for hotseat_apps; each write runs through CoroutinesRoom off the caller's thread.
 */
public final class HotseatAppsDao_Impl
        implements HotseatAppsDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter insertAdapter;
    public final EntityInsertionAdapter insertOrIgnoreAdapter;
    public final EntityDeletionOrUpdateAdapter deleteAdapter;
    public final EntityDeletionOrUpdateAdapter updateAdapter;
    public final DrawableCodec iconConverter = DrawableCodec.INSTANCE;

    public HotseatAppsDao_Impl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new HotseatAppsDao_Impl$1(this, database);
        this.insertOrIgnoreAdapter = new HotseatAppsDao_Impl$2(this, database);
        this.deleteAdapter = new HotseatAppsDao_Impl$3(this, database);
        this.updateAdapter = new HotseatAppsDao_Impl$4(this, database);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object addHotseatApp(HotseatApp hotseatApp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new HotseatAppsDao_Impl$5(this, hotseatApp), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object deleteHotseatApps(ArrayList<HotseatApp> arrayList, Continuation<? super Unit> continuation) {
        // Deletes each row by id, in one transaction.
        return CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                this.deleteAdapter.handleMultiple(arrayList);
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
            return Unit.INSTANCE;
        }, continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object insertHotseatApps(List<HotseatApp> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new HotseatAppsDao_Impl$6(this, list), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object updateHotseatApps(List<HotseatApp> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new HotseatAppsDao_Impl$9(this, list), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Flow<List<HotseatApp>> getAll() {
        // The flow re-queries whenever hotseat_apps changes; the acquired query is released by the
        // callable, not here.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"hotseat_apps"}, new HotseatAppsDao_Impl$10(this, RoomSQLiteQuery.acquire("SELECT * FROM hotseat_apps", 0)));
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Flow<Integer> countFlow() {
        // Emits the current row count and re-emits after every change to hotseat_apps.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"hotseat_apps"}, new HotseatAppsDao_Impl$11(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hotseat_apps", 0)));
    }

    /**
     * Blocking count of hotseat_apps, returned as the capacity; it returns 0 when the cursor has
     * no row.
     */
    @Override // tech.drasator.appscenter.HotseatAppsDao
    public int getHotseatCapacity() {
        int i = 0;
        RoomSQLiteQuery sqLiteQuery = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM hotseat_apps", 0);
        // Throws if called from inside a suspending transaction, because this query blocks the
        // calling thread.
        this.database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(this.database, sqLiteQuery, false, null);
        try {
            if (cursor.moveToFirst()) {
                i = cursor.getInt(0);
            }
            return i;
        } finally {
            cursor.close();
            sqLiteQuery.release();
        }
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object replaceHotseatApp(HotseatApp hotseatApp, HotseatApp droppedApp, Continuation<? super Unit> continuation) {
        // Passing 1 routes the wrapper to the hotseat DAO; the removal and insertion run together
        // as one transaction.
        return RoomDatabaseKt.withTransaction(this.database, new RemoveAppAddDroppedAppFunction(this, hotseatApp, droppedApp, 1), continuation);
    }

    @Override // tech.drasator.appscenter.HotseatAppsDao
    public Object deleteHotseatApp(HotseatApp hotseatApp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new HotseatAppsDao_Impl$7(this, hotseatApp), continuation);
    }
}
