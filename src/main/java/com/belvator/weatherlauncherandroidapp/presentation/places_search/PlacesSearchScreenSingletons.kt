/*
 * Holds reusable composable slots for the places search bar: a black placeholder text and a gray
 * search icon. They are stored once in an object, so callers pass the same lambda instances.
 */
package com.belvator.weatherlauncherandroidapp.presentation.places_search

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PlacesSearchScreenSingletons {
    val searchPlaceholder: @Composable () -> Unit = {
        Text("Search for city", color = Color.Black)
    }
    /**
     * The null content description marks the icon as decorative for accessibility services.
     */
    val searchIcon: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = Color.Gray
        )
    }
}
