/*
 * Sets up per-install identity and attribution when the activity is created, then hands out
 * composables and visibility listeners that callers request from it. onCreate stores a generated
 * uuid and a first-launch user class in PreferencesManager before starting the Facebook
 * deferred-link lookup, and only then sets the Compose content. onResume records first-open events
 * and starts two asynchronous Retrofit requests, whose callbacks receive the same
 * PreferencesManager. The right-swipe screen and the slide-down panel both render WeatherApp,
 * which counts app opens through a lifecycle observer and passes navigation to
 * WeatherAppComposable.
 */
package com.belvator.weatherlauncherandroidapp

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.bugsnag.android.Bugsnag
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.belvator.common.serverUrl
import com.belvator.weathercontent.data.remote.WeatherApi
import com.belvator.weatherlauncherandroidapp.ads.presentation.search.SearchBarView
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.data.remote.RemoteConfigApi
import com.belvator.weatherlauncherandroidapp.presentation.walkthrough.WalkthroughScreen
import com.belvator.weatherlauncherandroidapp.ui.theme.WeatherLauncherTheme
import com.belvator.weatherlauncherandroidapp.ui.theme.blue80
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.UUID
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import tech.drasator.common.ScreenVisibilityListener
import tech.drasator.common.ScreenVisibilityObserver
import tech.drasator.common.SearchClickListener
import timber.log.Timber

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    /**
     * The constant names double as navigation route strings, since NavigateToLocationPermission
     * passes `.name` to navigate, so renaming a constant changes its route.
     */
    public enum class WeatherScreen {

        Welcome,
        LocationPermission,
        AllSet,
        WeatherContent,
        Settings,
        FAQ,
        AddLocation,
        KeywordBlockInterstitial,
        SearchView,
        DebugSettings,
        Uninstall
    }

    /**
     * Builds a new Retrofit client on every call and runs the request asynchronously with enqueue;
     * ApproximateLocationCallback handles the response and gets the manager it was given.
     */
    private fun fetchApproximateLocation(manager: PreferencesManager) {
        val client =
            Retrofit.Builder().baseUrl(serverUrl("https://api.forecast-service.example/"))
                .addConverterFactory(GsonConverterFactory.create()).build()
                .create(WeatherApi::class.java)
        val call = client.getApproximateLocation()
        call.enqueue(ApproximateLocationCallback(manager))
    }

    /**
     * Follows the same pattern as fetchApproximateLocation, and RemoteConfigCallback handles the
     * result with the given manager.
     */
    private fun fetchRemoteConfig(manager: PreferencesManager) {
        val client = Retrofit.Builder()
            .baseUrl(serverUrl(""))
            .addConverterFactory(GsonConverterFactory.create())
            .build().create(RemoteConfigApi::class.java)
        val call = client.getRemoteConfig()
        call.enqueue(RemoteConfigCallback(manager))
    }


    fun getHomeScreenSearch(): @Composable () -> Unit {
        return {
            // Keying remember on the activity keeps the same click lambda across recompositions,
            // so SearchBarView is not handed a new callback each time.
            val onSearchClick = remember(this) {
                { getHomeScreenSearchCallback().onSearchClicked() }
            }
            SearchBarView(
                "home_screen_search",
                "",
                onSearchClick,
                {}
            )
        }
    }

    fun getHomeScreenSearchCallback(): SearchClickListener {
        return object : SearchClickListener {
            /**
             * On each click this logs, tracks "homescreen_searchbar_click", then starts
             * WeatherSearchActivity.
             */
            override fun onSearchClicked() {
                val manager = PreferencesManager(this@MainActivity)
                Timber.d("Home screen search clicked")
                EventTracker.trackEvent(this@MainActivity, "homescreen_searchbar_click")
                val intent = Intent(this@MainActivity, WeatherSearchActivity::class.java)
                startActivity(intent)
            }
        }

    }

    fun getRightSwipeCallback(): ScreenVisibilityListener {
        val manager = PreferencesManager(this)
        return RightSwipeVisibilityListener(
            manager, this,
        )
    }

    /**
     * The right-swipe screen and the slide-down panel differ only in the isRightSwipe flag passed
     * to WeatherApp.
     */
    fun getRightSwipeComposable(): @Composable () -> Unit {
        return {
            WeatherApp(isRightSwipe = true)
        }
    }

    fun getSlideDownCallback(): ScreenVisibilityObserver {
        return SlideDownVisibilityObserver()
    }

    fun getSlideDownPanel(): @Composable () -> Unit {
        return { WeatherApp(isRightSwipe = false) }
    }

    fun getWalkthroughComposable(): @Composable (() -> Unit)? {
        // The flag is read when this method is called, not during composition; once the
        // walkthrough has been completed the method returns null.
        val shouldShowWalkthrough = !PreferencesManager(this).hasCompletedWalkthrough

        if (shouldShowWalkthrough) {
            return {
                // Storing the completed flag before navigating home means any later call to
                // getWalkthroughComposable returns null.
                val onComplete = remember(this) {
                    { PreferencesManager(this).hasCompletedWalkthrough = true; NavigateToHomeAction(this)() }
                }
                WalkthroughScreen(onWalkthroughFinished = onComplete)
            }
        } else {
            return null
        }
    }

    @Composable
    fun WeatherApp(
        navController: NavHostController = rememberNavController(),
        isRightSwipe: Boolean
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current
        val manager = PreferencesManager(this)

        // Keyed on lifecycleOwner: if the owner changes, onDispose removes the old observer before
        // a new one is added.
        DisposableEffect(lifecycleOwner) {
            // Create an observer that tracks app opens for analytics
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START && manager.shouldTrackAppOpen) {
                    EventTracker.trackEvent(this@MainActivity, "app_open")
                    manager.shouldTrackAppOpen = false
                }

                if (event == Lifecycle.Event.ON_STOP) {
                    manager.shouldTrackAppOpen = true
                }

                if (event == Lifecycle.Event.ON_PAUSE) {
                    manager.shouldTrackAppOpen = true
                }
            }

            // Add the observer to the lifecycle
            lifecycleOwner.lifecycle.addObserver(observer)

            // When the effect leaves the Composition, remove the observer
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        Surface(Modifier.fillMaxSize(), color = blue80) {
            // WeatherAppComposable returns a composable function, which is invoked right away
            // inside the Surface.
            WeatherAppComposable(manager, navController, this@MainActivity)()
        }
    }

    fun initFacebook(preferencesManager: PreferencesManager) {
        FacebookSdk.fullyInitialize()
        FacebookSdk.setAutoInitEnabled(true)
        // The callback runs asynchronously. A link whose target URI carries a pbid query parameter
        // stores it as pubid and tracks "pubid_set". A link without pbid records nothing. A null
        // link tracks the no-deep-link event.
        AppLinkData.fetchDeferredAppLinkData(this) { data ->
            if (data != null) {
                // Store the publisher id passed through the deferred deep link
                val parsedPubId = data.targetUri?.getQueryParameter("pbid")
                if (parsedPubId != null) {
                    preferencesManager.pubid = parsedPubId
                    EventTracker.trackEvent(this, "pubid_set", "fb_deeplink")
                }
            } else {
                EventTracker.trackEvent(
                    this,
                    "no_fb_deep_link_present_on_install",
                    "fb_deeplink"
                )
                Timber.d("[Event Tracker] app link is null")
            }
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val preferencesManager = PreferencesManager(this)

        var uuid = preferencesManager.uuid
        // An empty stored uuid is replaced once with a random UUID stripped of its four dashes,
        // which leaves 32 hex characters. It is persisted so later launches reuse it.
        if (uuid == "") {
            uuid = UUID.randomUUID().toString()
            uuid = uuid.replace("-", "")
            preferencesManager.uuid = uuid
            Timber.d("[UUID TRACKING] $uuid")
        }

        val bugsnag = Bugsnag.getClient()
        // Tags Bugsnag crash reports with this install's uuid.
        bugsnag.setUser(uuid, "", "")

        // The user class is the date of the first launch
        if (preferencesManager.userClass == "") {
            val date = LocalDate.now()
            val dateFormat = DateTimeFormatter.ofPattern("yyyyMMdd")
            // Formatted as an eight-digit yyyyMMdd string and written only while userClass is
            // still empty, so it never changes after the first launch.
            preferencesManager.userClass = date.format(dateFormat)
        }
        // After the uuid and the user class are stored, so that the deep link's event carries them.
        initFacebook(preferencesManager)

        setContent {
            // MainActivityContent(this) returns a composable, which is invoked inside the theme.
            WeatherLauncherTheme(content = { MainActivityContent(this)() })
        }
    }

    override fun onResume() {
        super.onResume()

        val preferencesManager = PreferencesManager(this)
        val isFirstLaunch = preferencesManager.firstLaunch
        val hasCompletedWalkthrough = preferencesManager.hasCompletedWalkthrough

        if (isFirstLaunch || !hasCompletedWalkthrough) {
            // first_open and app_open are tracked only while firstLaunch is set. Clearing the flag
            // stops later resumes from repeating them.
            if (isFirstLaunch) {
                EventTracker.trackEvent(this, "first_open")
                EventTracker.trackEvent(this, "app_open")
                preferencesManager.firstLaunch = false
            }
        }

        // Both requests run on every resume, not only at creation, so each return to the
        // foreground sends them again.
        fetchApproximateLocation(preferencesManager)
        fetchRemoteConfig(preferencesManager)
    }
}
