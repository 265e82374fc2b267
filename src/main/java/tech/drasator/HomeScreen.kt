/*
 * Hosts the launcher home screen as a Hilt activity. App records whether a sliding-down panel
 * exists in HomePageState, subscribes to HomeMainViewModel navigation events, and renders
 * AppContent. Home builds the horizontal and vertical pager states, keeps them in step with the
 * visibility callbacks, and composes VerticalPagerContent inside LongPressDraggable. The
 * navigateTo methods only forward to the view model, and the actual navigate call happens later,
 * when ListenToNavigationEvents collects the event. onCreate must assign homeMainViewModel before
 * any composable reads it, or the lateinit access throws.
 */
package tech.drasator

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.compose.rememberNavController
import dagger.hilt.android.AndroidEntryPoint
import tech.drasator.appdrawer.AllApps
import tech.drasator.common.AppLoadingScreen
import tech.drasator.common.HomescreenPagerViewModel
import tech.drasator.common.ScreenVisibilityListener
import tech.drasator.common.ScreenVisibilityObserver
import tech.drasator.common.SearchClickListener
import tech.drasator.gestures.LongPressDraggable
import tech.drasator.home.HomeScreenComposable
import tech.drasator.routing.HomeWatcher
import tech.drasator.ui.themes.ApplySystemBarsColor
import timber.log.Timber
import kotlin.jvm.internal.Ref

/**
 * Readers outside any provider get 1. Because the local is static, a change in the provided value
 * recomposes everything under the provider.
 */
val LocalHomeScreenVerticalPage = staticCompositionLocalOf { 1 }

@AndroidEntryPoint
open class HomeScreen : Hilt_HomeScreen() {
    /**
     * Assigned in onCreate through initHomeMainViewModel, and read by Home,
     * ListenToNavigationEvents and the navigateTo methods.
     */
    private lateinit var homeMainViewModel: HomeMainViewModel
    /**
     * Lives as long as the activity. Home replaces its listener on each recomposition, so a
     * triggerScrollToPage call made before Home first composes does nothing.
     */
    private val manualPageSwitchListener = ManualPageSwitchListener()
    /**
     * A new watcher is created in each onStart and stopped in the matching onStop.
     */
    private lateinit var mHomeWatcher: HomeWatcher

    /**
     * Builds both pagers and the page content. horizontalPage and verticalPage only choose the
     * pagers' starting pages, because rememberPagerState ignores later initialPage values once its
     * state exists.
     */
    @Composable
    internal fun Home(
        showRightSwipeAnimation: Boolean,
        slidingDownPanelComposable: (@Composable () -> Unit)?,
        slidingDownPanelComposableCallback: ScreenVisibilityObserver?,
        rightSwipeComposable: @Composable () -> Unit,
        rightSwipeCallback: ScreenVisibilityListener,
        isRightSwipeEdgeScrollingEnabled: Boolean,
        rightSwipeSystemBarsColor: Color,
        isSystemBarsAppearanceLight: Boolean,
        isSearchEnabled: Boolean,
        homeScreenSearchCallback: SearchClickListener?,
        horizontalPage: Int,
        verticalPage: Int,
    ) {
        // The database's maximum page number becomes the horizontal page count.
        val homescreenPagerViewModel =
            hiltViewModel<HomescreenPagerViewModel>()

        val maxPageNumber by homescreenPagerViewModel.maxPageNumberInDbState.collectAsState()
        // Re-keyed on maxPageNumber, so a new database maximum replaces the whole state holder
        // rather than updating the old one; the horizontal pager reads it through horizontalPageCount
        // on each query.
        val pageCountState = remember(maxPageNumber) { mutableIntStateOf(maxPageNumber) }
        // The lambda is remembered per state holder, so the pager keeps the same function until
        // maxPageNumber changes. For example, if the maximum goes from 3 to 4, a new holder and a
        // new lambda are created, and the pager then reports 4 pages.
        val horizontalPageCount = remember(pageCountState) { { pageCountState.intValue } }
        // The holder is kept separately from the delegated value so that syncHorizontalPage can
        // write to it. The value is passed to HomeScreenComposable as userSwipedRight.
        val userSwipedRightState = remember { mutableStateOf(false) }
        val userSwipedRight by userSwipedRightState

        val homeScreenHorizontalPagerState = rememberPagerState(
            pageCount = horizontalPageCount,
            initialPage = horizontalPage,
        )

        // getPageCount reads HomePageState on every query, giving 2 pages without a panel and 3
        // with one.
        val homeScreenVerticalPagerState =
            rememberPagerState(pageCount = { getPageCount() }, initialPage = verticalPage)

        // This mutable box starts at 1 and is handed to syncHorizontalPage. Because that effect is
        // not restarted, it keeps the box from the composition that launched it.
        val lastHorizontalPage = Ref.IntRef().apply { element = 1 }

        // The effect is keyed on the pager state, so it starts once per pager and is not restarted
        // when userSwipedRight changes. It sets userSwipedRight through its state holder.
        LaunchedEffect(homeScreenHorizontalPagerState) { syncHorizontalPage(homeScreenHorizontalPagerState, rightSwipeCallback, lastHorizontalPage, userSwipedRightState) }

        ApplySystemBarsColor(
            isSystemBarsAppearanceLight,
            rightSwipeSystemBarsColor,
            window,
            homeScreenHorizontalPagerState
        )

        // Starts at the home page's vertical index: 0 without a panel and 1 with one.
        val lastVerticalPage = Ref.IntRef().apply { element = HomePageState.currentPage }

        // The vertical pager is synchronised only when a panel is supplied; otherwise
        // slidingDownPanelComposableCallback is not used here.
        if (slidingDownPanelComposable != null) {
            LaunchedEffect(homeScreenVerticalPagerState) { syncVerticalPage(homeScreenVerticalPagerState, slidingDownPanelComposableCallback, lastVerticalPage) }
        }

        val appsUiState by homeMainViewModel.appsUiState.collectAsStateWithLifecycle()
        // Only Loading adds UI, and the pager box below is composed in every state.
        when (appsUiState) {
            AppsUiState.Start -> Timber.d("Initial apps state")
            AppsUiState.Loading -> AppLoadingScreen()
            AppsUiState.Success -> Timber.d("Home screen is ready")
        }

        // The scope is cancelled when Home leaves composition, which also cancels any scroll
        // animations that PagerScrollAction is still running.
        val coroutineScope = rememberCoroutineScope()

        // With enabled = false, the handler is registered but does not consume back presses, so
        // they reach other handlers or the activity.
        BackHandler(enabled = false, onBack = PagerResetAction(coroutineScope, homeScreenHorizontalPagerState, homeScreenVerticalPagerState))

        // Runs on every recomposition and binds the listener to the current pager states and
        // scope. The horizontal page comes first.
        manualPageSwitchListener.setListener(PagerScrollAction(coroutineScope, homeScreenHorizontalPagerState, homeScreenVerticalPagerState))

        val nestedScrollConnection = HomeScreenHomeNestedScrollConnection()

        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Transparent),
            contentAlignment = Alignment.Center
        ) {
            // Content is a BoxScope extension declared inside VerticalPagerContent. run supplies
            // the VerticalPagerContent receiver, while LongPressDraggable's content lambda must
            // supply the BoxScope.
            LongPressDraggable(
                modifier = Modifier.fillMaxSize(),
                content = { VerticalPagerContent(homeScreenVerticalPagerState, homeScreenHorizontalPagerState, nestedScrollConnection, slidingDownPanelComposable, { HomeScreenComposable(
                    this@HomeScreen,
                    showRightSwipeAnimation,
                    userSwipedRight,
                    homeScreenHorizontalPagerState,
                    homeScreenVerticalPagerState,
                    rightSwipeComposable,
                    isRightSwipeEdgeScrollingEnabled,
                    isSearchEnabled,
                    homeScreenSearchCallback,
                ) }, { AllApps(this@HomeScreen, homeScreenVerticalPagerState, homeScreenHorizontalPagerState) }).run { Content() } }
            )
        }
    }

    /**
     * LaunchedEffect(Unit) starts collecting once and keeps collecting while this composable stays
     * in composition, turning each event into a navigate call on navController. The wrapped
     * content is drawn right away and does not wait for any event.
     */
    @Composable
    private fun ListenToNavigationEvents(
        navController: NavController,
        composable: @Composable () -> Unit
    ) {
        LaunchedEffect(Unit) {
            homeMainViewModel.navigationEvents.collect(HomeScreenListenToNavigationEvents(navController))
        }
        composable()
    }

    /**
     * Reads HomePageState on every call. For example, after App is given a panel, currentPage is
     * 1, so this returns 3 (panel, home and all apps).
     */
    internal fun getPageCount(): Int {
        // One extra vertical page when a sliding-down panel is present
        return if (HomePageState.currentPage == 0) {
            2
        } else {
            3
        }
    }

    /**
     * The view model is scoped to this activity, so it survives configuration changes. This call
     * must run before any composition.
     */
    private fun initHomeMainViewModel() {
        homeMainViewModel = ViewModelProvider(this)[HomeMainViewModel::class.java]
    }

    /**
     * Entry point for the host's content. It writes HomePageState on every recomposition, and the
     * HOME routes and the vertical page count are derived from that value.
     */
    @Composable
    fun App(
        walkthroughComposable: (@Composable () -> Unit)? = null,
        slidingDownPanelComposable: (@Composable () -> Unit)? = null,
        slidingDownCallback: ScreenVisibilityObserver? = null,
        rightSwipeComposable: @Composable ()-> Unit,
        rightSwipeCallBack: ScreenVisibilityListener,
        isRightSwipeEdgeScrollingEnabled: Boolean = false,
        rightSwipeSystemBarsColor: Color = Color.White,
        isSystemBarsAppearanceLight: Boolean = true,
        isSearchEnabled: Boolean = true,
        onSearchOpenComposable: (@Composable () -> Unit)? = null,
        screenSearchCallback: SearchClickListener? = null,
    ) {
        // For example, passing no panel stores 0, so home is vertical page 0 and all apps is page
        // 1.
        HomePageState.currentPage = if (slidingDownPanelComposable == null) 0 else 1
        val controller = rememberNavController()

        ListenToNavigationEvents(navController = controller) {
            // AppContent returns a composable function value, which is invoked directly with the
            // current composer and 0. The colour is passed as its packed value converted to Long.
            AppContent(
                walkthroughComposable,
                controller,
                0,
                onSearchOpenComposable ?: {},
                this,
                slidingDownPanelComposable,
                slidingDownCallback,
                rightSwipeComposable,
                rightSwipeCallBack,
                isRightSwipeEdgeScrollingEnabled,
                rightSwipeSystemBarsColor.value.toLong(),
                isSystemBarsAppearanceLight,
                isSearchEnabled,
                screenSearchCallback,
                0,
            ).invoke(currentComposer, 0)
        }
    }

    /**
     * Each navigateTo method only queues an event. navigateToSlideDownScreen leads to a
     * RuntimeException in the collector when no panel was given.
     */
    fun navigateToAllApps() {
        homeMainViewModel.navigateToAllAppsDrawer()
    }

    fun navigateToHome(clearStack: Boolean) {
        homeMainViewModel.navigateToHome(clearStack)
    }

    fun navigateToRightSwipe() {
        homeMainViewModel.navigateToRightSwipe()
    }

    fun navigateToSearch() {
        homeMainViewModel.navigateToSearch()
    }

    fun navigateToSlideDownScreen() {
        homeMainViewModel.navigateToSlideDownPanel()
    }

    /**
     * The view model must be assigned here, before setContent or any composition reads it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initHomeMainViewModel()
    }

    /**
     * A home-button press forwards to navigateToHome(false), and a long press is ignored.
     */
    override fun onStart() {
        super.onStart()
        mHomeWatcher = HomeWatcher(this)
        mHomeWatcher.setOnHomePressedListener(object : HomeWatcher.OnHomePressedListener {
            override fun onHomePressed() {
                navigateToHome(false)
            }

            override fun onHomeLongPressed() = Unit
        })
        mHomeWatcher.startWatch()
    }

    /**
     * Stops the watcher created in onStart. Android always calls onStart before onStop, so the
     * lateinit is assigned by this point.
     */
    override fun onStop() {
        super.onStop()
        mHomeWatcher.stopWatch()
    }

    /**
     * Holds at most one listener, and each setListener call replaces the previous one.
     * triggerScrollToPage does nothing until a listener is set.
     */
    class ManualPageSwitchListener {
        private var listener: ((horizontalPage: Int, verticalPage: Int) -> Unit)? = null

        fun setListener(listener: (horizontalPage: Int, verticalPage: Int) -> Unit) {
            this.listener = listener
        }

        fun triggerScrollToPage(horizontalPage: Int, verticalPage: Int) {
            listener?.invoke(horizontalPage, verticalPage)
        }
    }
}
