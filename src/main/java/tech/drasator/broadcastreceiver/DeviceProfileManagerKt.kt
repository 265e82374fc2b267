/*
 * Wraps content so that it sees a Hilt-provided DeviceProfileManager through LocalDeviceProfile,
 * and keeps that manager's package receiver registered while the provider stays in composition.
 */
@file:JvmName("DeviceProfileManagerKt")

package tech.drasator.broadcastreceiver

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

/**
 * The default holder has no manager set, so reading it outside the provider throws.
 */
val LocalDeviceProfile = compositionLocalOf { DeviceProfileHolder() }

@Composable
fun ProvideDeviceProfileManger(
    context: ComponentActivity,
    content: @Composable () -> Unit,
) {
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    val deviceProfileManager = hiltViewModel<DeviceProfileManager>(viewModelStoreOwner)
    // remember keeps one holder across recompositions, and fills it at first composition.
    val deviceProfileHolder = remember { DeviceProfileHolder().apply { this.deviceProfileManager = deviceProfileManager } }

    // Keyed on the manager, this registers when entering composition and unregisters when leaving
    // or when a different manager instance arrives.
    DisposableEffect(deviceProfileManager) {
        deviceProfileManager.onStart(context)
        onDispose {
            deviceProfileManager.onStop(context)
        }
    }

    CompositionLocalProvider(
        LocalDeviceProfile provides deviceProfileHolder,
    ) {
        content()
    }
}
