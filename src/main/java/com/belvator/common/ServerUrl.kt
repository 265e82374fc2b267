package com.belvator.common

/**
 * The base-URL setting: when the system property `weatherlauncher.baseUrl` is set (for example to
 * http://127.0.0.1:8089), it takes the place of the scheme and host of each server URL the app
 * gives, keeping the path, so that every call goes to the stand-in server on this machine; a URL
 * given empty (the remote config's) becomes that host.
 */
fun serverUrl(url: String): String =
    System.getProperty("weatherlauncher.baseUrl")?.let { url.replaceFirst(Regex("^(https?://[^/]+)?"), it.trimEnd('/')) } ?: url
