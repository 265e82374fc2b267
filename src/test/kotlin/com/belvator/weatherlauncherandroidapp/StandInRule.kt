package com.belvator.weatherlauncherandroidapp

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import stubs.StandInServer

/**
 * Starts the stand-in server and points the app's base URLs at it (and Facebook's at this
 * machine), and installs a phone's apps, before MainActivity starts; [setUp] may store what the
 * app would have stored before.
 */
class StandInRule(private val setUp: PreferencesManager.() -> Unit = {}) : ExternalResource() {
    lateinit var server: StandInServer
    val context: Context get() = ApplicationProvider.getApplicationContext()

    override fun before() {
        server = StandInServer.start()
        System.setProperty("weatherlauncher.baseUrl", server.url())
        FacebookSdk.setFacebookDomain("localhost")
        // Android starts the manifest's content providers with the app; Robolectric does not.
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "${context.packageName}.FacebookInitProvider")
        // The apps are installed before MainActivity starts, so its first scan finds them.
        DeviceApps.installPhoneApps(context)
        // This runs on the same application context the activity will use.
        PreferencesManager(context).setUp()
    }

    // The property is cleared so the next test cannot reach this stopped server.
    override fun after() {
        server.stop()
        System.clearProperty("weatherlauncher.baseUrl")
    }

    /** The names of the events that reached the stand-in, in order. */
    fun eventNames(): List<String> = server.events().map { it["event"].asString }
}
