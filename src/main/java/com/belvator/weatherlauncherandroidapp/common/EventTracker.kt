/*
 * Reports launcher analytics events as JSON sent by HTTP POST. trackEvent and trackDefaultEvent
 * both collect the uuid, user class and pubid from PreferencesManager, plus the API level and app
 * version. They add the caller's source and extra fields, log the event, and post it on an IO
 * coroutine without waiting for the result. trackEvent also sends app_set_default once the stored
 * isDefault flag is false and the launcher is now the default.
 */
package com.belvator.weatherlauncherandroidapp.common

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import com.belvator.common.serverUrl
import com.belvator.weatherlauncherandroidapp.utils.DefaultUtility
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

object EventTracker {
    const val PRODUCT_ID = "20030"
    private val TRACKING_URL get() = serverUrl("https://events.launcher.example/app/launcher/event")

    /**
     * Every exception, including network errors, is printed and swallowed, so the caller never
     * sees a failed send.
     */
    private fun sendTrackingRequest(url: String, jsonData: String) {
        try {
            val connection = (URL(url).openConnection() as HttpURLConnection).apply {
                requestMethod = "POST"
                doOutput = true
                setRequestProperty("Content-Type", "application/json")
                setRequestProperty("charset", "utf-8")
            }
            // Closing the writer through use flushes the body before the response code is read.
            OutputStreamWriter(connection.outputStream).use {
                it.write(jsonData)
            }
            // Reading the response code makes the request actually complete; the value itself is
            // discarded, and the connection is then released.
            connection.responseCode
            connection.disconnect()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * trackEvent compares this with false, so a null result skips the default-launcher check.
     */
    private fun getIsUserDefault(preferencesManager: PreferencesManager): Boolean? {
        return preferencesManager.isDefault
    }
    private fun getUserUUID(preferencesManager: PreferencesManager): String {
        // Maps a missing uuid to an empty string, while trackEvent passes the nullable value
        // straight into the JSON.
        return preferencesManager.uuid ?: ""
    }

    /**
     * Returns "Unknown" both when versionName is null and when the package lookup fails.
     */
    fun getAppVersion(context: Context): String {
        return try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            pInfo.versionName ?: "Unknown"
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            "Unknown"
        }
    }

    /**
     * Tests only the top-left corner of the item in window coordinates against the display size in
     * pixels. Both bounds are inclusive.
     */
    fun isItemVisibleOnScreen(context: Context, layoutCoordinates: LayoutCoordinates): Boolean {
        val displayMetrics = context.resources.displayMetrics
        val screenSize = Point(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val position = layoutCoordinates.positionInWindow()

        // For example, on a 1080x2400 display, (1080, 500) counts as visible, but (-1, 500) or
        // (10, 2401) falls through to return false.
        position.x.takeIf { it in 0f..screenSize.x.toFloat() }
            ?.let { position.y }
            ?.takeIf { it in 0f..screenSize.y.toFloat() } // visible
            ?: return false // not on screen
        return true
    }

    fun trackDefaultEvent(
        context: Context,
        eventName: String,
        eventSource: String = "",
        eventData: Map<String, String> = emptyMap(),
    ) {
        val preferencesManager = PreferencesManager(context)
        val uuid = getUserUUID(preferencesManager)
        val userClass = preferencesManager.userClass
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = getAppVersion(context)
        val pubId = preferencesManager.pubid
        val productId = PRODUCT_ID
        // eventData is written after the fixed fields, so an extra key such as "event" replaces
        // the value set above.
        val jsonData = JSONObject().apply {
            put("productid", productId)
            put("event", eventName)
            put("uuid", uuid)
            put("os_api_level", osVersion)
            put("userclass", userClass)
            put("appversion", appVersion)
            put("pubid", pubId)
            put("eventsource", eventSource)
            for ((key, value) in eventData) {
                put(key, value)
            }
        }.toString()

        Timber.d("[Event Tracker] Event: $eventName | uuid: $uuid | product_id: $productId")

        // Each call creates a new scope and drops the job, so the call returns at once and nothing
        // awaits or cancels the send.
        CoroutineScope(Dispatchers.IO).launch {
            sendTrackingRequest(TRACKING_URL, jsonData)
        }
    }

    fun trackEvent(context: Context, eventName: String, eventSource: String = "", eventData: Map<String, String> = emptyMap()) {
        val preferencesManager = PreferencesManager(context)
        val uuid = preferencesManager.uuid
        val userClass = preferencesManager.userClass
        val pubId = preferencesManager.pubid
        val osVersion = Build.VERSION.SDK_INT.toString()
        val appVersion = getAppVersion(context)
        val productId = PRODUCT_ID

        val jsonData = JSONObject().apply {
            put("productid", productId)
            put("event", eventName)
            // With org.json, putting a null uuid removes the key, so the uuid field is left out of
            // the payload.
            put("uuid", uuid)
            put("os_api_level", osVersion)
            put("userclass", userClass)
            put("appversion", appVersion)
            put("pubid", pubId)
            put("eventsource", eventSource)
            for ((key, value) in eventData) {
                put(key, value)
            }
        }.toString()

        Timber.d("[Event Tracker] Event: $eventName | uuid: $uuid | product_id: $productId")

        CoroutineScope(Dispatchers.IO).launch {
            sendTrackingRequest(TRACKING_URL, jsonData)
        }

        // Only a stored false triggers the check. Setting the flag afterwards stops later events
        // from sending app_set_default again.
        if (getIsUserDefault(preferencesManager) == false){
            if(DefaultUtility.isDefaultLauncher(context, "com.belvator.weatherlauncherandroidapp")){
                // This calls trackDefaultEvent instead of trackEvent, so the default-launcher
                // check does not run again for this event.
                trackDefaultEvent(context, "app_set_default", eventSource, eventData)
                preferencesManager.isDefault = true
            }
        }
    }
}
