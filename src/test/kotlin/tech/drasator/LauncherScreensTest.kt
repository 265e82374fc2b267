package tech.drasator

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.belvator.weatherlauncherandroidapp.runMainLooperUntil
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.drasator.appdrawer.InstalledAppsViewModel
import tech.drasator.appscenter.AppOffsetBase
import tech.drasator.appscenter.AppsDatabase
import tech.drasator.appscenter.AppsRepository
import tech.drasator.appscenter.GridPosition
import tech.drasator.appscenter.HomeScreenApp
import tech.drasator.appscenter.HotseatApp
import tech.drasator.appscenter.InstalledApp
import tech.drasator.common.LauncherIconHelperViewModel
import tech.drasator.home.GridItemCache
import tech.drasator.home.HomeScreenViewModel
import tech.drasator.home.dropOnHomePage
import tech.drasator.routing.HomeWatcher

/**
 * The launcher rules that run without the activity: the loading state, the drawer's name filter,
 * where an icon dropped on a home page lands, and the Home key.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LauncherScreensTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * JUnit builds a new instance for each test, so every test starts from its own empty in-memory
     * database and repository.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppsDatabase::class.java).build()
    private val repository = AppsRepository(context, db)
    private val icon = BitmapDrawable(context.resources, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })

    /**
     * Cancel the repository's jobs before closing the database they read and write.
     */
    @After fun close() {
        repository.scope.cancel()
        db.close()
        // GridItemCache is shared across test instances, so page offsets cached here would
        // otherwise reach the next test.
        GridItemCache.cache.clear()
    }

    /**
     * Blocks until the row is stored, so the app is in the database when this returns.
     */
    private fun installed(name: String) =
        InstalledApp(name, "com.$name", "com.$name.Main", icon, true).also { runBlocking { db.installedAppsDao.upsert(it) } }

    /**
     * Always page 1, the page that cacheTwoByTwoPage fills.
     */
    private fun placeOnHome(app: InstalledApp, row: Int, column: Int) =
        runBlocking { db.homescreenAppsDao.addHomeScreenApp(HomeScreenApp(app.packageName, app.activityName, 1, row, column, app)) }

    /** Page 1 of a 2 x 2 grid as HomeScreenApps caches it: 100 px cells from the root's corner. */
    private fun cacheTwoByTwoPage() {
        // Keys are row * 2 + column, so cell (1, 0) is key 2; cell (1, 1) sits at offset (100,
        // 100).
        GridItemCache.cache[1] = HashMap<Int, AppOffsetBase>().apply {
            for (row in 0..1) for (column in 0..1) {
                put(row * 2 + column, GridPosition(row, column).apply { offset = Offset(column * 100f, row * 100f) })
            }
        }
    }

    /**
     * Maps each app's name without "com." to its (row, column), e.g. "a" to (0 to 0).
     */
    private fun HomeScreenViewModel.page() =
        getHomeScreenAppsViewState().value.associate { it.appId.removePrefix("com.") to (it.row to it.column) }

    @Test fun homeShowsLoadingWhileAppsOrDockAreEmpty() {
        val main = HomeMainViewModel(repository)
        main.viewModelScope.launch { main.appsUiState.collect {} }
        // Waits for the jobs already running in the repository's scope, so Loading is checked
        // after they have settled.
        runBlocking { repository.scope.coroutineContext.job.children.toList().joinAll() }
        runMainLooperUntil { main.appsUiState.value == AppsUiState.Loading }

        val notes = installed("Notes")
        runBlocking { db.hotseatAppsDao.addHotseatApp(HotseatApp(notes.packageName, notes.activityName, 0, notes)) }
        // One installed app and one dock app are enough to leave Loading.
        runMainLooperUntil { main.appsUiState.value == AppsUiState.Success }

        // An empty dock alone brings Loading back, even with apps installed.
        runBlocking { db.hotseatAppsDao.deleteHotseatApp(db.hotseatAppsDao.getAll().first().single()) }
        runMainLooperUntil { main.appsUiState.value == AppsUiState.Loading }
    }

    @Test fun drawerFiltersByNameIgnoringCase() {
        listOf("Maps", "Mail", "Notes").forEach { installed(it) }
        val drawer = InstalledAppsViewModel(repository)
        drawer.viewModelScope.launch { drawer.searchResults.collect {} }
        fun shown() = drawer.searchResults.value.map { it.appName }.sorted()
        runMainLooperUntil { shown() == listOf("Mail", "Maps", "Notes") }

        // The search field's query is Compose state; the running app's snapshot manager sends
        // these notifications.
        drawer.onSearchQueryChange("MA")
        Snapshot.sendApplyNotifications()
        // "MA" matches Maps and Mail but not Notes, so case is ignored.
        runMainLooperUntil { shown() == listOf("Mail", "Maps") }

        // An empty query shows every app again.
        drawer.onSearchQueryChange("")
        Snapshot.sendApplyNotifications()
        runMainLooperUntil { shown() == listOf("Mail", "Maps", "Notes") }
    }

    @Test fun drawerIconDroppedOnAHomeCellTakesItAndPushesTheRunOn() {
        placeOnHome(installed("a"), 0, 0)
        placeOnHome(installed("b"), 0, 1)
        placeOnHome(installed("c"), 1, 1)
        val home = HomeScreenViewModel(repository)
        val iconHelper = LauncherIconHelperViewModel(repository)
        // Wait for all three placements before caching offsets and dropping.
        runMainLooperUntil { home.page().size == 3 }
        cacheTwoByTwoPage()

        // 30 px right of and 40 px below the first cell's corner: the first cell. a and b move one
        // cell on; the free cell after b ends the run, so c stays.
        dropOnHomePage(installed("n"), 1, 30f, 40f, 2, 2, home, iconHelper)
        runMainLooperUntil { home.page() == mapOf("n" to (0 to 0), "a" to (0 to 1), "b" to (1 to 0), "c" to (1 to 1)) }

        // On a full page the app pushed past the last cell leaves the home screen.
        dropOnHomePage(installed("m"), 1, 150f, 199f, 2, 2, home, iconHelper)
        // (150, 199) lies in cell (1, 1); with the page full, c is the app pushed past the last
        // cell.
        runMainLooperUntil { home.page() == mapOf("n" to (0 to 0), "a" to (0 to 1), "b" to (1 to 0), "m" to (1 to 1)) }
    }

    @Test fun movedHomeIconLeavesItsCellAndADockIconLeavesTheDock() {
        placeOnHome(installed("a"), 0, 0)
        placeOnHome(installed("b"), 1, 0)
        val dockApp = installed("d")
        runBlocking { db.hotseatAppsDao.addHotseatApp(HotseatApp(dockApp.packageName, dockApp.activityName, 0, dockApp)) }
        val home = HomeScreenViewModel(repository)
        val iconHelper = LauncherIconHelperViewModel(repository)
        runMainLooperUntil { home.page().size == 2 }
        cacheTwoByTwoPage()
        fun placed(name: String) = home.getHomeScreenAppsViewState().value.single { it.appId == "com.$name" }

        // b onto a's cell: a moves on to the next cell and b's old cell is left empty.
        dropOnHomePage(placed("b"), 1, 10f, 10f, 2, 2, home, iconHelper)
        runMainLooperUntil { home.page() == mapOf("b" to (0 to 0), "a" to (0 to 1)) }

        // a onto the empty cell below it: only a moves.
        dropOnHomePage(placed("a"), 1, 110f, 110f, 2, 2, home, iconHelper)
        runMainLooperUntil { home.page() == mapOf("b" to (0 to 0), "a" to (1 to 1)) }

        // The dock's icon onto an empty cell lands there and is taken off the dock.
        dropOnHomePage(runBlocking { db.hotseatAppsDao.getAll().first().single() }, 1, 100f, 0f, 2, 2, home, iconHelper)
        runMainLooperUntil { home.page() == mapOf("b" to (0 to 0), "d" to (0 to 1), "a" to (1 to 1)) }
        runMainLooperUntil { runBlocking { db.hotseatAppsDao.getAll().first() }.isEmpty() }
    }

    @Test fun homeKeyReachesTheWatcherOnlyWhileItWatches() {
        var homePresses = 0
        val watcher = HomeWatcher(context)
        watcher.setOnHomePressedListener(object : HomeWatcher.OnHomePressedListener {
            override fun onHomePressed() {
                homePresses++
            }

            override fun onHomeLongPressed() = Unit
        })
        fun pressHome() {
            // The watcher takes a close-system-dialogs broadcast whose reason is "homekey" as a
            // Home press.
            context.sendBroadcast(Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"))
            // Runs the main looper so the broadcast is delivered before the count is read.
            shadowOf(Looper.getMainLooper()).idle()
        }

        // HomeScreen starts watching in onStart and stops in onStop.
        watcher.startWatch()
        pressHome()
        watcher.stopWatch()
        pressHome()
        // Only the press sent while watching is counted.
        assertEquals(1, homePresses)
    }
}
