/*
 * Renders one keyword ad as a full-width, rounded, translucent row, and tapping it opens the ad's
 * click URL through the platform URI handler. On each layout placement the row asks EventTracker
 * whether it is on screen, and on the first positive answer it sends the impression URL on a
 * background coroutine and logs the keyword.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.belvator.ads.common.AdTracker
import com.belvator.ads.data.dto.KeywordAd
import com.belvator.weatherlauncherandroidapp.common.EventTracker

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import timber.log.Timber

@Composable
internal fun KeywordHolder(keywordAd: KeywordAd) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Keyed on AdId and saved across configuration changes, so the impression flag survives
    // recreation but resets when a different ad is bound to this holder.
    var hasBeenVisible by rememberSaveable(keywordAd.AdId) { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp)
            .background(Color.White.copy(alpha = 0.15f), RoundedCornerShape(12.dp))
            .clickable { uriHandler.openUri(keywordAd.ClickUrl) }
            .onGloballyPositioned {
                // Track the impression only once, the first time the ad becomes visible
                if (EventTracker.isItemVisibleOnScreen(context, it) && !hasBeenVisible) {
                    // Set before the launch so that later layout passes, which can arrive many
                    // times while scrolling, skip this block even while the request is still in
                    // flight.
                    hasBeenVisible = true
                    // The IO dispatcher keeps the network send off the main thread, and because
                    // the job belongs to this composable's scope, leaving composition cancels it.
                    coroutineScope.launch(Dispatchers.IO) {
                        AdTracker.sendAdImpression(keywordAd.ImpressionUrl)
                    }
                    Timber.d("[Ad Tracker] [KWB] Tracking impression for: ${keywordAd.Keyword}")
                }
            },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Weight 1f makes the text fill the row's width, so the centred alignment centres it
        // across the whole row.
        Text(
            text = keywordAd.Keyword,
            modifier = Modifier
                .weight(1f)
                .padding(top = 10.dp, bottom = 10.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium.copy(
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
        )
    }
}
