/*
 * Suspends the caller until the drawer has finished closing.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import androidx.compose.material3.DrawerState

suspend fun closeDrawer(drawerState: DrawerState) {
    drawerState.close()
}
