package tech.drasator.appscenter

import android.content.Context
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import tech.drasator.appdrawer.AllAppsInfo
import timber.log.Timber

/**
 * Keeps the database in step with the installed-apps list and exposes home screen and hotseat
 * changes.
 */
class AppsRepository @Inject constructor(
    private val context: Context,
    private val appsDatabase: AppsDatabase
) {
    val allAppsInfo = AllAppsInfo(context, context.packageManager)
    /**
     * SupervisorJob keeps one failed launch from cancelling the other work in this scope.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    fun initAppsRepository() {
        scope.launch {
            // Waits one second before the first scan.
            delay(1000)
            var installedAppsList : ArrayList<InstalledApp> = allAppsInfo.listInstalledApp()
            var oldAppsList = appsDatabase.installedAppsDao.getInstalledAppList()

            //remove the intersection
            installedAppsList.removeAll(oldAppsList.toSet())
            // Runs after the line above, so the set it removes holds only new installs and
            // oldAppsList keeps {B,C,D}.
            oldAppsList.removeAll(installedAppsList.toSet())
            notifyDBAppChanged(installedAppsList)
            removeInstalledApps(oldAppsList)
        }
    }

    fun getHomeScreenApps(): Flow<List<HomeScreenApp?>> {
        return flow { emitAll(appsDatabase.homescreenAppsDao.observeHomeScreenApps()) }
    }

    fun addInstalledAppToHomeScreen(app: InstalledApp, row: Int, column: Int) {
        scope.launch {
            // New apps always go on the first page.
            val index = 0
            val newApp = HomeScreenApp(
                app_id = app.packageName,
                activity_id = app.activityName,
                pageIndex = index,
                row = row,
                column = column,
                installedApp = app,
            )
            appsDatabase.homescreenAppsDao.insertHomeScreenApp(newApp)
        }
    }

    suspend fun deleteHomeScreenApp(app: HomeScreenApp) {
        appsDatabase.homescreenAppsDao.deleteHomeScreenApp(app)

    }

    suspend fun deleteHotseatApp(app: HotseatApp) {
        appsDatabase.hotseatAppsDao.deleteHotseatApp(app)
    }

    /**
     * A failure on one app is logged and the loop moves on to the next.
     */
    fun removeInstalledApps(apps: ArrayList<InstalledApp>) {
        apps.forEach {
            try {
                appsDatabase.installedAppsDao.insert(it)
            } catch (e: Exception) {
                Timber.d(e.stackTraceToString())
            }
        }
    }

    suspend fun notifyDBAppChanged(apps: ArrayList<InstalledApp>) {
        apps.forEach {
            try {
                appsDatabase.installedAppsDao.upsert(it)
            } catch (e: Exception) {
                Timber.d(e.stackTraceToString())
            }
        }
    }

    /**
     * Emits null while the table is empty.
     */
    fun getInitialMaxPageCount(): Flow<Int?> {
        return flow { emitAll(appsDatabase.homescreenAppsDao.observeMaxPageCount()) }
    }
}
