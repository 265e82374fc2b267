package com.belvator.ads.common

import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

/**
 * Fires one blocking GET per call, so it must not run on the main thread.
 */
object AdTracker {
    val client = OkHttpClient()

    fun sendAdImpression(url: String) {
        try {
            val request: Request = Request.Builder()
                .url(url)
                .build()

            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) throw IOException("Unexpected code $response")
            }
        } catch (e: Exception) {
            // Any failure, including a malformed URL or a non-2xx status, is only logged and
            // never reaches the caller.
            e.printStackTrace()
        }


    }
}
