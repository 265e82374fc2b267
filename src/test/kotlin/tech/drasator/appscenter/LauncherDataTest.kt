/*
 * Checks AppsRepository and the Room DAOs behind the installed-app list, home grid and dock, using
 * an in-memory AppsDatabase and packages installed into Robolectric's package manager through
 * DeviceApps. Repository work runs in repository.scope and package broadcasts are handled in the
 * receiver's own scope. Tests therefore join that scope's child jobs with settle before reading
 * results. Home placements are compared as (appId, page, row to column) triples and dock entries
 * as (appId, column) pairs sorted by column. After every test, close cancels the repository scope
 * and closes the database.
 */
package tech.drasator.appscenter

import android.app.Application
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import com.belvator.weatherlauncherandroidapp.DeviceApps
import org.robolectric.util.ReflectionHelpers
import tech.drasator.broadcastreceiver.AppPackageChangeReceiver
import tech.drasator.broadcastreceiver.DeviceProfileManager

/**
 * JUnit makes a new instance for each test method, so every test gets its own empty database,
 * repository and DAOs from these initializers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], application = Application::class)
class LauncherDataTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    private val db = Room.inMemoryDatabaseBuilder(context, AppsDatabase::class.java).build()
    private val repository = AppsRepository(context, db)
    private val installed = db.installedAppsDao
    private val home = db.homescreenAppsDao
    private val dock = db.hotseatAppsDao
    /**
     * A solid opaque 64 × 64 bitmap. iconOf makes other sizes for the tests that check icon width
     * or the transparency read.
     */
    private val icon = iconOf(64)

    private fun iconOf(size: Int) = BitmapDrawable(context.resources, Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) })

    @After fun close() {
        repository.scope.cancel()
        db.close()
    }

    /** Installs a package whose activity is launchable unless [launcher] is false and also answers [filters]. */
    private fun installApp(pkg: String, label: String, vararg filters: IntentFilter, launcher: Boolean = true): InstalledApp =
        InstalledApp(label, pkg, DeviceApps.install(context, pkg, label, *filters, launcher = launcher).className, icon, true)

    private fun filter(action: String, scheme: String? = null) = DeviceApps.filter(action, scheme)

    /**
     * Waits for the first value that satisfies done. withTimeout turns a condition that is never
     * reached into a TimeoutCancellationException after ten seconds instead of a hang.
     */
    private suspend fun <T> Flow<T>.await(done: (T) -> Boolean): T = withTimeout(10_000) { first(done) }

    /**
     * Joins the scope's child jobs as they are at the time of the call. A job launched into the
     * scope after that is not waited for.
     */
    private suspend fun CoroutineScope.settle() = coroutineContext.job.children.toList().joinAll()

    private suspend fun placeOnHomeAndDock(app: InstalledApp) {
        installed.upsert(app)
        // Home page 1 at cell (0, 0), and dock column 0.
        home.addHomeScreenApp(HomeScreenApp(app.packageName, app.activityName, 1, 0, 0, app))
        dock.addHotseatApp(HotseatApp(app.packageName, app.activityName, 0, app))
    }

    /**
     * Reads through the repository, not the DAO, in the order its flow gives.
     */
    private suspend fun homeApps() = repository.getHomeScreenApps().first().map { Triple(it.appId, it.pageIndex, it.row to it.column) }

    private suspend fun dockApps() = dock.getAll().first().sortedBy { it.columnIndex }.map { it.appId to it.columnIndex }

    @Test fun startStoresLaunchableAppsAndSeedsTheDockWithWhatResolves() = runBlocking {
        installApp("com.mail", "Mail", filter(Intent.ACTION_SENDTO, "mailto"))
        installApp("com.sms", "Sms", filter(Intent.ACTION_SENDTO, "smsto"))
        installApp("com.android.chrome", "Chrome", filter(Intent.ACTION_VIEW, "http"))
        installApp("com.dialer", "Phone", filter(Intent.ACTION_DIAL, "tel"))
        installApp("com.notes", "Notes")
        // The only camera answers the capture intent but has no launcher entry, so it has no slot.
        installApp("com.camera", "Camera", filter(MediaStore.ACTION_IMAGE_CAPTURE), launcher = false)

        repository.initAppsRepository()
        // HomeMainViewModel leaves its loading state once both counts are above zero.
        combine(installed.countFlow(), dock.countFlow()) { apps, docked -> apps > 0 && docked > 0 }.await { it }
        // Joins the repository's remaining jobs so that the full lists have been written before
        // they are read.
        repository.scope.settle()

        val ours = listOf("com.android.chrome", "com.camera", "com.dialer", "com.mail", "com.notes", "com.sms")
        // Filtered to these six packages so other packages on the device do not matter. Camera is
        // expected to be absent because its activity has no launcher entry.
        assertEquals(ours - "com.camera", installed.getAllApps().first().map { it.packageName }.filter { it in ours }.sorted())
        // The expected seed is the apps answering mailto, smsto, http and tel, at columns 0 to 3.
        // Notes answers none of these and Camera is not stored, so neither is docked.
        assertEquals(listOf("com.mail" to 0, "com.sms" to 1, "com.android.chrome" to 2, "com.dialer" to 3), dockApps())
    }

    @Test fun restartAddsAppsInstalledMeanwhileAndKeepsPlacements() = runBlocking {
        placeOnHomeAndDock(installApp("com.notes", "Notes"))
        installApp("com.maps", "Maps")
        // An icon shorter than the 50 pixels that the transparency check reads.
        shadowOf(context.packageManager).setUnbadgedApplicationIcon("com.maps", iconOf(32))

        repository.initAppsRepository()
        repository.scope.settle()

        // Maps, installed after Notes was stored, is expected to be added despite its 32 px icon.
        assertEquals(true, installed.getAllApps().first().any { it.packageName == "com.maps" })
        // The restart leaves Notes's earlier home and dock placements as they were.
        assertEquals(listOf(Triple("com.notes", 1, 0 to 0)), homeApps())
        assertEquals(listOf("com.notes" to 0), dockApps())
    }

    @Test fun homePlacementsAddAtCellMoveReplaceRemoveAndCountPages() = runBlocking {
        val (a, b, c) = listOf("com.a", "com.b", "com.c").map { InstalledApp(it, it, "$it.Main", icon, true).also { app -> installed.upsert(app) } }
        // With no home apps, the page count is already 1.
        assertEquals(1, repository.getInitialMaxPageCount().first())

        home.addHomeScreenApp(HomeScreenApp(a.packageName, a.activityName, 1, 0, 0, a))
        // b is on page 2 at (1, 1), so after the move the highest page should be 2.
        home.addHomeScreenApp(HomeScreenApp(b.packageName, b.activityName, 2, 1, 1, b))
        var placed = repository.getHomeScreenApps().first()
        // Drag a onto page 2, cell (0, 1); b stays where it is.
        home.transactionDeleteUpdateAddToHomeScreen(placed[0], arrayListOf(placed[1]), HomeScreenApp(a.packageName, a.activityName, 2, 0, 1, a), 4, 4)
        // a now sits on page 2 at (0, 1). b, passed as the list to update, stays at (1, 1).
        assertEquals(listOf(Triple("com.a", 2, 0 to 1), Triple("com.b", 2, 1 to 1)), homeApps())
        assertEquals(2, repository.getInitialMaxPageCount().first())

        // Read again because the move changed the rows. placed[0] is a and placed[1] is b, in the
        // order checked above.
        placed = repository.getHomeScreenApps().first()
        // c takes b's cell: b's row is removed and c is added at page 2, (1, 1).
        home.transactionRemoveExistingAddNewToHomeScreen(placed[1], HomeScreenApp(c.packageName, c.activityName, 2, 1, 1, c))
        repository.deleteHomeScreenApp(placed[0])
        assertEquals(listOf(Triple("com.c", 2, 1 to 1)), homeApps())
    }

    @Test fun firstFreeCellSkipsTakenCellsAndFullPages() = runBlocking {
        val taken = InstalledApp("Taken", "com.taken", "com.taken.Main", icon, true).also { installed.upsert(it) }
        val added = InstalledApp("Added", "com.added", "com.added.Main", icon, true).also { installed.upsert(it) }
        // Fills all four cells of page 1 of a 2 × 2 grid and cell (0, 0) of page 2. Scanning page
        // by page and row by row, the first free cell is page 2, (0, 1).
        listOf(Triple(1, 0, 0), Triple(1, 0, 1), Triple(1, 1, 0), Triple(1, 1, 1), Triple(2, 0, 0)).forEach { (page, row, column) ->
            home.insertHomeScreenApp(HomeScreenApp(taken.packageName, taken.activityName, page, row, column, taken))
        }

        // AppLongPressViewModel calls this from the main thread.
        repository.addInstalledAppToHomeScreen(added, 2, 2)

        assertEquals(Triple("com.added", 2, 0 to 1), homeApps().single { it.first == "com.added" })
    }

    @Test fun dockAddSwapReorderRemove() = runBlocking {
        val (a, b, c) = listOf("com.a", "com.b", "com.c").map { InstalledApp(it, it, "$it.Main", icon, true).also { app -> installed.upsert(app) } }
        dock.addHotseatApp(HotseatApp(a.packageName, a.activityName, 0, a))
        dock.addHotseatApp(HotseatApp(b.packageName, b.activityName, 1, b))

        // getAll()[1] is b at column 1, and c replaces it in the same column.
        dock.replaceHotseatApp(dock.getAll().first()[1], HotseatApp(c.packageName, c.activityName, 1, c))
        assertEquals(listOf("com.a" to 0, "com.c" to 1), dockApps())

        // 1 - column swaps the two entries: c goes from column 1 to 0 and a from 0 to 1.
        dock.updateHotseatApps(dock.getAll().first().map { it.withColumnIndex(1 - it.columnIndex) })
        assertEquals(listOf("com.c" to 0, "com.a" to 1), dockApps())

        repository.deleteHotseatApp(dock.getAll().first().single { it.appId == "com.c" })
        // a keeps column 1 after c's removal, so the remaining entries are not moved down.
        assertEquals(listOf("com.a" to 1), dockApps())

        // Deletes every remaining entry in one call, leaving the dock empty.
        dock.deleteHotseatApps(ArrayList(dock.getAll().first()))
        assertEquals(emptyList<Any>(), dockApps())
    }

    @Test fun packageBroadcastsUpdateInstalledAppsAndRemovalLeavesHomeAndDock() = runBlocking {
        placeOnHomeAndDock(installApp("com.notes", "Notes"))
        installApp("com.maps", "Maps")
        val receiver = AppPackageChangeReceiver(repository)
        // The receiver handles broadcasts in a private scope, read here by reflection so that its
        // jobs can be joined.
        val receiverScope = ReflectionHelpers.getField<CoroutineScope>(receiver, "scope")
        // ProvideDeviceProfileManger registers the receiver this way while the launcher is shown.
        DeviceProfileManager(receiver, context).onStart(context)
        // Sends a package broadcast with a "package:" data URI and EXTRA_REPLACING set as given.
        fun send(action: String, pkg: String, replacing: Boolean = false) =
            context.sendBroadcast(Intent(action, Uri.parse("package:$pkg")).putExtra(Intent.EXTRA_REPLACING, replacing))

        send(Intent.ACTION_PACKAGE_ADDED, "com.maps")
        // An update of notes re-adds it, with its new icon.
        shadowOf(context.packageManager).setUnbadgedApplicationIcon("com.notes", iconOf(56))
        send(Intent.ACTION_PACKAGE_ADDED, "com.notes", replacing = true)
        // Delivers the queued broadcasts on the main looper before the receiver's jobs are joined.
        shadowOf(Looper.getMainLooper()).idle()
        receiverScope.settle()
        assertEquals(listOf("com.maps", "com.notes"), installed.getAllApps().first().map { it.packageName }.sorted())
        // A width of 56 shows the stored icon was read again from the package manager, not kept
        // from the first install.
        assertEquals(56, installed.getAllApps().first().single { it.packageName == "com.notes" }.icon.intrinsicWidth)
        // A replacing add leaves Notes's home and dock placements where they were.
        assertEquals(listOf("com.notes"), homeApps().map { it.first })
        assertEquals(listOf("com.notes" to 0), dockApps())

        // Sent with EXTRA_REPLACING false, so Notes should leave the installed list, the home
        // screen and the dock.
        send(Intent.ACTION_PACKAGE_REMOVED, "com.notes")
        shadowOf(Looper.getMainLooper()).idle()
        receiverScope.settle()
        assertEquals(listOf("com.maps"), installed.getAllApps().first().map { it.packageName })
        assertEquals(emptyList<Any>(), homeApps())
        assertEquals(emptyList<Any>(), dockApps())
    }

    /**
     * On a 400 × 800 dp screen, the profile is expected to give an icon size of 72 and a 4 × 4
     * grid.
     */
    @Test @Config(qualifiers = "w400dp-h800dp")
    fun deviceProfileFollowsScreenSize() {
        val profile = DeviceProfileManager(AppPackageChangeReceiver(repository), context)
        val resources = context.resources
        assertEquals(listOf(72, 4, 4), listOf(profile.getIconSize(resources), profile.getColumnCount(resources), profile.getRowCount(resources)))
    }
}
