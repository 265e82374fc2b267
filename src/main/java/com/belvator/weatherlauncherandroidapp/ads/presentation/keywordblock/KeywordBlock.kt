/*
 * Renders a keyword ad block in Compose. One composable stacks the block's ads vertically at full
 * width. A separate composable draws the row that marks the block as an advertisement. The two
 * share no state, and the label row takes no parameters, so callers place it next to the list
 * themselves.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.keywordblock

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.belvator.ads.data.dto.KeywordBlock

/**
 * With fewer than five ads, all of them are shown; an empty Ads list lays out a column with no
 * children.
 */
@Composable
fun KeywordBlock(keywordBlock: KeywordBlock) {

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
    ) {
        // Show at most five keyword ads
        keywordBlock.Ads.take(5).forEach { ad ->
            KeywordHolder(ad)
        }
    }

}

/**
 * Header row for the ad list: a small white "Ad" badge and then a caption, both centred
 * vertically.
 */
@Composable
fun KeywordBlockAdIndicator() {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 18.dp, vertical = 0.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Indicator content
        Box(
            modifier = Modifier
                .background(Color.White, shape = RoundedCornerShape(4.dp))
                .height(15.dp)
                .width(25.dp),
            contentAlignment = Alignment.Center
        ) {
            // The 10.sp text overrides the ambient line height to 16.sp, while the badge box stays
            // fixed at 15.dp by 25.dp.
            Text(
                text = "Ad",
                color = Color.Black,
                fontSize = 10.sp,
                textAlign = TextAlign.Center,
                style = LocalTextStyle.current.copy(lineHeight = 16.sp)
            )
        }

        // The caption starts 16.dp after the badge, inside the row's own 18.dp horizontal padding.
        Text(
            text = "Related Search Topics",
            modifier = Modifier
                .padding(start = 16.dp)
                .align(Alignment.CenterVertically),
            color = Color.White,
            fontSize = 16.sp
        )
    }
}
