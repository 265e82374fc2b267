/*
 * Keeps the app database in step with the apps installed on the device, and places apps on the
 * home-screen grid and the hotseat. initAppsRepository runs once in the background on the shared
 * IO scope. It fills the installed-apps table if that table is empty, then seeds the hotseat, then
 * upserts any device apps missing from the table. The suspend methods read and write the
 * home-screen and hotseat tables, and two of them expose database observations as flows.
 */
package tech.drasator.appscenter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.drasator.appdrawer.AllAppsInfo
import tech.drasator.hotseat.ResolvedAppFinder
import timber.log.Timber

class AppsRepository @Inject constructor(
    private val context: Context,
    val appsDatabase: AppsDatabase
) {
    /**
     * Used both to seed the installed-apps table and to re-read the device's apps for the later
     * sync.
     */
    val allAppsInfo = AllAppsInfo(context, context.packageManager)
    /**
     * With SupervisorJob, one failed child coroutine does not cancel the scope or its other
     * children; all work runs on the IO dispatcher.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Stores the app in the first free cell, scanning pages from 1 upward, then rows, then
     * columns. For example, with a 2×2 grid where (1,0,0) and (1,0,1) are taken, it picks (1,1,0);
     * a full page 1 moves the search to page 2. rowCount and columnCount must be positive for any
     * cell to be found.
     */
    suspend fun addInstalledAppToHomeScreen(
        installedApp: InstalledApp,
        rowCount: Int,
        columnCount: Int,
        ) {
        var freeGridItem: Triple<Int, Int, Int>? = null
        val currentHomescreenApps = withContext(Dispatchers.IO) { appsDatabase.homescreenAppsDao.getHomeScreenAppList() }

        var currentPlacedItem = mutableListOf<Triple<Int,Int,Int>>()

        for (currentHomeA in currentHomescreenApps) {
            // Occupied cells as (pageIndex, row, column) triples, checked for each candidate cell.
            currentPlacedItem.add(Triple(currentHomeA.pageIndex, currentHomeA.row, currentHomeA.column))
        }
        // при реализации change page будет искать первую пустую ячейку, начиная с первого индекса, пока не дойдет до Int.MAX_VALUE

        for (pageIndex in 1 until Int.MAX_VALUE) {
            // Set on the first free cell so that all three nested loops stop at that cell.
            var exitLoop = false
            for (row in 0..<rowCount) {
                if(exitLoop == true) {
                    break
                }

                for (column in 0..<columnCount) {
                    if(exitLoop == true) {
                        break
                    }

                    if (!currentPlacedItem.contains(Triple(pageIndex,row,column) )) {
                        freeGridItem = Triple(pageIndex, row, column);
                        exitLoop = true
                    }
                }
            }
            if(exitLoop)  {
                break;
            }
        }

        // Stays null only if the scan found no free cell, in which case nothing is inserted.
        if (freeGridItem != null) {
            val homeScreenApp = HomeScreenApp(installedApp.packageName,installedApp.activityName,
                freeGridItem.first!!, freeGridItem.second!!, freeGridItem.third!!, installedApp)
            appsDatabase.homescreenAppsDao.insertHomeScreenApp(
                homeScreenApp
            )
        }
    }

    /**
     * Re-emits every list the DAO observation produces; each collector starts its own observation.
     */
    suspend fun getHomeScreenApps(): Flow<List<HomeScreenApp>> {
        return flow {
            appsDatabase.homescreenAppsDao.observeHomeScreenApps().collect {
                emit(it)
            }
        }
    }

    suspend fun getInitialMaxPageCount(): Flow<Int> {
        return flow {
            appsDatabase.homescreenAppsDao.observeMaxPageCount().collect {
                // A null or zero maximum becomes 1, so callers always see at least one page.
                if(it!=null && it!=0) {
                    emit(it)
                } else {
                    emit(1)
                }
            }
        }
    }

    /**
     * Returns at once; the work runs in the background on the IO scope.
     */
    fun initAppsRepository(): Unit {
        scope.launch {

            val appsInsertion = async {
                Timber.d("insertInstalledApps")
                val appsInfos = allAppsInfo.getInstalledAllApps()
                val totalApps = appsDatabase.installedAppsDao.count()
                // Seeds the table only on first run; later runs rely on the sync at the end.
                if(totalApps == 0) {
                    appsDatabase.installedAppsDao.insertAll(appsInfos)
                }
            }

            Timber.d("Waiting to insert hotseat apps")

            // The hotseat step below looks up rows in the installed-apps table, so the seeding
            // must finish first.
            appsInsertion.await()

            Timber.d("Inserting hotseat apps")

            Timber.d("insertHotseatApps")
            val totalHotseatApps = appsDatabase.hotseatAppsDao.getHotseatCapacity()
            // The default hotseat is built only when the hotseat table is empty.
            if(totalHotseatApps == 0) {
                val resolvedAppFinder = ResolvedAppFinder(context)
                // Handlers for mail, SMS, a browser limited to the Chrome package, the dialer and
                // the camera; any that do not resolve come back null.
                var appsList = arrayOf(
                    resolvedAppFinder.resolveLaunchableApp(Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("mailto:") }),
                    resolvedAppFinder.resolveLaunchableApp(Intent(Intent.ACTION_SENDTO).apply {
                        data = Uri.parse("smsto:") }),
                    resolvedAppFinder.resolveLaunchableApp(Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse("http://www.example.com")
                        setPackage("com.android.chrome") }),
                    resolvedAppFinder.resolveLaunchableApp(Intent(Intent.ACTION_DIAL).apply {
                        data = Uri.parse("tel:")
                    }),
                    resolvedAppFinder.resolveLaunchableApp(Intent(MediaStore.ACTION_IMAGE_CAPTURE))
                )

                val entityList: MutableList<HotseatApp> = ArrayList()
                // Indexes count over the non-null results only, so if the SMS handler is missing
                // the browser gets index 1; an app not in the installed table is skipped, but its
                // index is still used up.
                appsList.filterNotNull().forEachIndexed { index, appInfo ->
                    Timber.d("appInfo:${appInfo}")
                    val installedApp =
                        appsDatabase.installedAppsDao.findByPackageAndActivity(appInfo.packageName, appInfo.activityName)
                    if (installedApp != null) {
                        entityList.add(
                            HotseatApp(
                                installedApp.packageName, installedApp.activityName, index,
                                installedApp = installedApp
                            )
                        )
                    }
                }
                Timber.d("hotseat stored:${entityList}")
                appsDatabase.hotseatAppsDao.insertHotseatApps(entityList)
            }

            // Waits one second, then compares the device's apps against the stored list.
            delay(1000)
            var installedAppsList : ArrayList<InstalledApp> = allAppsInfo.getInstalledAllApps()
            var oldAppsList = appsDatabase.installedAppsDao.getInstalledAppList()

            //remove the intersection
            installedAppsList.removeAll(oldAppsList.toSet())
            oldAppsList.removeAll(installedAppsList.toSet())
            // After the removeAll above, installedAppsList holds only device apps that equal no
            // stored row, and only those are upserted.
            notifyDBAppChanged(installedAppsList)
            removeInstalledApps(oldAppsList)
        }
    }

    suspend fun deleteHomeScreenApp(app: HomeScreenApp) {
        appsDatabase.homescreenAppsDao.deleteHomeScreenApp(app)

    }

    suspend fun deleteHotseatApp(app: HotseatApp) {
        appsDatabase.hotseatAppsDao.deleteHotseatApp(app)
    }

    /**
     * Each app goes through its own call, so one failing row is logged and the rest still go
     * through.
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

    /**
     * Each upsert is wrapped in its own try, so one failure does not stop the others.
     */
    suspend fun notifyDBAppChanged(apps: ArrayList<InstalledApp>) {
        apps.forEach {
            try {
                appsDatabase.installedAppsDao.upsert(it)
            } catch (e: Exception) {
                Timber.d(e.stackTraceToString())
            }
        }
    }
}
