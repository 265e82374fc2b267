/*
 * Draws one native ad card in Compose, taking the keyword, click URL and impression URL from the
 * first entry of nativeAd.Ads only. Tapping the card or its button opens the click URL through the
 * platform URI handler. The impression is reported from layout: each time the card is positioned,
 * its visibility is checked. The first visible pass sets a saved flag and sends the impression on
 * a background coroutine. The flag is keyed to the ad id, so a different ad starts unreported,
 * while recomposition or a configuration change keeps it.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.nativead

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvator.ads.common.AdTracker
import com.belvator.ads.data.dto.NativeAd
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

@Composable
fun NativeAdLayout(nativeAd: NativeAd) {

    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    // Every access in this function uses index 0, so Ads must hold at least one entry, or
    // composition throws here. Keying rememberSaveable on AdId resets the flag to false when a
    // different ad is passed in.
    var hasBeenVisible by rememberSaveable(nativeAd.Ads[0].AdId) { mutableStateOf(false) }
    // The scope belongs to this composition, so an impression request still running is cancelled
    // if the card leaves the screen tree.
    val coroutineScope = rememberCoroutineScope()

    // onGloballyPositioned runs again whenever the card's position changes, for example while a
    // list scrolls. Without the flag, the impression would be sent on every such pass.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = Color.White.copy(0.15f),
                shape = RoundedCornerShape(12.dp)
            )
            .clickable { uriHandler.openUri(nativeAd.Ads[0].ClickUrl) }
            .onGloballyPositioned { coordinates ->
                // Report the impression only the first time the ad becomes visible
                if (EventTracker.isItemVisibleOnScreen(context, coordinates) && !hasBeenVisible) {
                    // The flag is set synchronously, before the request starts. A later layout
                    // callback then sees true and cannot launch a second impression while the
                    // first is still in flight.
                    hasBeenVisible = true
                    // Dispatchers.IO keeps the network call off the main thread. The result is not
                    // read here, so nothing is retried if it fails.
                    coroutineScope.launch(Dispatchers.IO) { AdTracker.sendAdImpression(nativeAd.Ads[0].ImpressionUrl) }
                    Timber.d("[Ad Tracker] [NATIVE] Tracking impression for native ad: ${nativeAd.Ads[0].Keyword}")
                }
            },
        contentAlignment = Alignment.Center
    ) {
        // Lays out the fixed-size image on the left and the flexible text column on the right,
        // inside 8dp of padding.
        Row(
            modifier = Modifier
                .fillMaxSize()
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start
        ) {

            // Box stacks its children, so the "Ad" badge is drawn over the top-start corner of the
            // image.
            Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
                // The picture is always this bundled drawable; the ad data supplies no image here.
                Image(
                    painter = painterResource(id = R.drawable.default_native),
                    contentDescription = null,
                    modifier = Modifier
                        .size(100.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .background(
                            shape = RoundedCornerShape(12.dp),
                            color = Color.White
                        ),
                    contentScale = ContentScale.Crop
                )

                // The badge's 12dp top-start corner matches the image's clip radius, so it sits
                // flush in that corner. The 4dp bottom-end rounds only the corner facing into the
                // image.
                Box(
                    modifier = Modifier
                        .background(
                            color = Color.White, shape = RoundedCornerShape(
                                topStart = 12.dp,
                                topEnd = 0.dp,
                                bottomEnd = 4.dp,
                                bottomStart = 0.dp
                            )
                        )
                        .padding(horizontal = 4.dp, vertical = 1.dp),
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = "Ad",
                        fontSize = 10.sp,
                        color = Color.Black
                    )
                }

            }

            Spacer(Modifier.width(8.dp))


            // weight(1f) gives this column all the width left after the 100dp image and 8dp
            // spacer. SpaceBetween pushes the button to the bottom, away from the text.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {
                Column(modifier = Modifier) {
                    Row(
                        modifier = Modifier.padding(bottom = 4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Long keywords are cut to one line with an ellipsis, so they cannot push
                        // the subtitle down.
                        Text(
                            modifier = Modifier,
                            text = nativeAd.Ads[0].Keyword,
                            color = Color.White,
                            fontSize = 17.sp,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            fontWeight = FontWeight.Bold
                        )

                    }
                    // lineHeight equals the font size, which keeps the two allowed lines compact.
                    Text(
                        modifier = Modifier.padding(bottom = 8.dp),
                        text = "Search for ${nativeAd.Ads[0].Keyword}",
                        color = Color.White,
                        fontSize = 12.sp,
                        lineHeight = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2
                    )
                }

                // The button runs the same action as the card's own click, so both open the same
                // URL.
                Button(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 8.dp)
                        .height(36.dp),
                    onClick = { uriHandler.openUri(nativeAd.Ads[0].ClickUrl) },
                    shape = RoundedCornerShape(12.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = Color.White.copy(alpha = 0.5f)
                    )
                ) {
                    Text(text = "Learn More")
                }
            }
        }
    }

}
