/*
 * Shows a full-screen interstitial that lists up to five sponsored keyword links from a
 * KeywordBlock under an "Ad" label. Each keyword row opens its click URL and calls the dismiss
 * callback. Each row sends its impression URL the first time it is laid out on screen. A lifecycle
 * observer sends the user to the "WeatherContent" route when the app returns from the background
 * while this screen is shown. shouldTrackAppOpen in PreferencesManager is set to false on skip, on
 * stop and on that return.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.navigation.NavController
import com.belvator.ads.common.AdTracker
import com.belvator.ads.data.dto.KeywordBlock
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Header row that marks the list below as advertising: a small grey "Ad" badge followed by a grey
 * caption.
 */
@Composable
fun AdIndicator() {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier
                .background(Color.Gray, shape = RoundedCornerShape(4.dp))
                .padding(horizontal = 6.dp, vertical = 1.dp)
        ) {
            Text(
                text = "Ad",
                color = Color.White,
                fontSize = 10.sp,
                modifier = Modifier.align(Alignment.Center)
            )
        }

        Text(
            text = "Related Search Topics",
            color = Color.Gray,
            fontSize = 16.sp,
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically)
        )
    }
}

/**
 * The screen itself. Tapping a keyword calls dismiss; the Skip button calls dismissSkipped.
 */
@Composable
fun KeywordBlockInterstitial(
    navController: NavController,
    keywordBlock: KeywordBlock,
    dismiss: () -> Unit,
    dismissSkipped: () -> Unit
) {
    val context = LocalContext.current
    val preferencesManager = PreferencesManager(context)
    // Plain remember, not rememberSaveable, so the flag starts false again if the composable is
    // recreated.
    val hasBeenInBackground = remember { mutableStateOf(false) }
    val lifecycleOwner = LocalLifecycleOwner.current

    // Created once with no keys, so the observer keeps the navController and preferencesManager
    // from the first composition.
    val observer = remember {
        LifecycleEventObserver { _, event ->
           when (event) {
               // addObserver replays events up to the current state, so the first ON_START arrives
               // while the flag is still false and does not navigate. Only a start that follows an
               // ON_STOP redirects.
               Lifecycle.Event.ON_START -> {
                   if (hasBeenInBackground.value) {
                       preferencesManager.shouldTrackAppOpen = false
                       navController.navigate("WeatherContent")
                   }
               }
               Lifecycle.Event.ON_STOP -> {
                   preferencesManager.shouldTrackAppOpen = false
                   hasBeenInBackground.value = true
               }
               else -> {}
           }
        }
    }
    // Keyed on lifecycleOwner, so a new owner gets the same observer moved onto it. The observer
    // is removed when the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // One color per list position, used in order; the fifth row takes the last entry.
    val colors = listOf(
        Color(android.graphics.Color.parseColor("#F7931E")),
        Color(android.graphics.Color.parseColor("#65C7CF")),
        Color(android.graphics.Color.parseColor("#8CC63F")),
        Color(android.graphics.Color.parseColor("#A8095A")),
        Color(android.graphics.Color.parseColor("#803CD2")),
    )

    Column (
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top
    ) {
        Box (
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            contentAlignment = Alignment.TopEnd
        ){
            // Skipping clears the app-open tracking flag before handing control back through
            // dismissSkipped.
            TextButton(
                onClick = {
                    preferencesManager.shouldTrackAppOpen = false
                    dismissSkipped()
                }
            ) {
                Text(text = "Skip Ad", color = Color.Black)
            }
        }
        Spacer(modifier = Modifier.height(16.dp))
        AdIndicator()
        // Extra ads beyond five are dropped. An empty Ads list leaves only the Skip button and the
        // header.
        keywordBlock.Ads.take(5).forEachIndexed { index, ad ->
            val adId = ad.AdId.toString()
            val keyword = ad.Keyword
            val clickUrl = ad.ClickUrl
            val trackingEndpoint = ad.ImpressionUrl
            // Because at most five rows are drawn and there are five colors, every index finds a
            // color here. LightGray is only picked for an index outside the list.
            val color = if (index in colors.indices) colors[index] else Color.LightGray

            KeywordItem(
                adId = adId,
                keyword = keyword,
                clickUrl = clickUrl,
                impressionUrl = trackingEndpoint,
                backgroundColor = color,
                onItemClicked = dismiss
            )
            Spacer(modifier = Modifier.height(12.dp))
        }
    }
}

@Composable
fun KeywordItem(
    adId: String,
    keyword: String,
    clickUrl: String,
    impressionUrl: String,
    backgroundColor: Color,
    onItemClicked: () -> Unit
    ) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Saved per adId and kept across recreation, so each ad reports its impression at most once
    // per saved screen state.
    val hasBeenVisible = rememberSaveable(adId) { mutableStateOf(false) }
    // Not saved, so an open error dialog is lost if the screen is recreated.
    val shouldShowErrorAlert = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .clickable {
                // openUri throws IllegalArgumentException when no app can handle the URL; dismiss
                // is then skipped and the error dialog is shown instead.
                try {
                    uriHandler.openUri(clickUrl)
                    onItemClicked()
                } catch (e: IllegalArgumentException) {
                    shouldShowErrorAlert.value = true
                }
            }
            .onGloballyPositioned { layoutCoordinates ->
                val isVisible = EventTracker
                    .isItemVisibleOnScreen(context, layoutCoordinates)

                // onGloballyPositioned runs on every layout pass, so the flag is what stops repeat
                // sends.
                if (isVisible && !hasBeenVisible.value) {
                    // Set before the launch, so a layout pass that arrives before the request
                    // finishes cannot send a second impression.
                    hasBeenVisible.value = true
                    // The network call runs on the IO dispatcher in the composition's scope, so it
                    // is cancelled if the row leaves composition.
                    coroutineScope.launch(Dispatchers.IO) {
                        AdTracker.sendAdImpression(impressionUrl)
                    }
                    Timber.d("[Ad Tracker] [KWB INTERSTITIAL] Tracking impression for: $keyword")
                }
            },
        tonalElevation = 0.dp, color = backgroundColor.copy(alpha = 0.25f), shape = RoundedCornerShape(50),
    ) {
        // The 80 dp height matches the 80 dp arrow circle, so the circle fills the row's end.
        Row(
            modifier = Modifier
                .padding(start = 16.dp)
                .height(80.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = keyword,
                color = Color.Black,
                fontSize = 18.sp,
                fontWeight = FontWeight.SemiBold,
                modifier = Modifier
                    .weight(1f)
                    .padding(16.dp)
            )

            Box(
                modifier = Modifier
                    .size(80.dp)
                    .background(color = backgroundColor, shape = CircleShape),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Filled.ArrowForward,
                    contentDescription = "Go to keyword",
                    modifier = Modifier.size(65.dp),
                    tint = Color.White
                )
            }
        }
    }
    // Shown after openUri fails in the click handler. Close or an outside tap hides it, and the
    // interstitial stays open.
    if (shouldShowErrorAlert.value) {
        AlertDialog(
            modifier = Modifier.background(color = Color.White),
            onDismissRequest = { shouldShowErrorAlert.value = false },
            title = { Text(text = "Oops!") },
            text = { Text(text = "Cannot open url") },
            confirmButton = {
                TextButton(
                    onClick = { shouldShowErrorAlert.value = false },
                    colors = ButtonDefaults.textButtonColors(
                        contentColor = Color.Black
                    )
                ) {
                    Text("Close")
                }
            }
        )
    }
}

// Does nothing with the given function.
fun onDispose(function: () -> Unit) {
}
