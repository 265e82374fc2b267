package com.belvator.weatherlauncherandroidapp.presentation.walkthrough

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

/**
 * This preview cannot render as-is, because the function needs an onNavigate argument the preview
 * tool does not supply.
 */
@Preview
@Composable
fun NavigationScreen(onNavigate: () -> Unit) {
    // The walkthrough entry point always shows the default-launcher step first.
    DefaultScreen(onNavigate = onNavigate)
}
