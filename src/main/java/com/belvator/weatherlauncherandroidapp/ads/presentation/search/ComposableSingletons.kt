/*
 * Provides three shared composable lambdas for a search bar: a light-grey hint text, a light-grey
 * search icon and a white 32 dp close icon. Each is a top-level val, so every caller gets the same
 * lambda instance.
 */
package com.belvator.weatherlauncherandroidapp.ads.presentation.search

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The hex colour is parsed on every composition of this lambda, and the search icon uses the same
 * grey.
 */
internal val searchHintLambda: @Composable (() -> Unit) = {
    Text(
        "Search the web",
        color = Color(android.graphics.Color.parseColor("#c0c0c0")),
        fontSize = 17.sp
    )
}
internal val searchIconLambda: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Search,
        contentDescription = "Search",
        tint = Color(android.graphics.Color.parseColor("#c0c0c0"))
    )
}
internal val closeSearchIconLambda: @Composable (() -> Unit) = {
    Icon(
        imageVector = Icons.Default.Close,
        contentDescription = "Close Search",
        modifier = Modifier.size(32.dp),
        tint = Color.White
    )
}
