/*
 * Builds the contents of the side drawer: a fixed-width scrolling column with a temperature unit
 * choice, a location list, an optional prompt to enable location, and general links.
 * SlideOutDrawer composes the three section composables in order and hands each the same view
 * model and drawer state. Each section creates its own remembered PreferencesManager and local
 * selection state, so the sections do not share those objects with each other. A selection is
 * applied by launching a suspend helper in a coroutine scope tied to the composition, with an
 * analytics event logged first. Coming back from the system location settings screen runs a
 * callback that asks LocationHelper for the last known location.
 */
package com.belvator.weatherlauncherandroidapp.presentation.settings

import android.Manifest
import android.content.Intent
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.DrawerState
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.belvator.weathercontent.common.LocationHelper
import com.belvator.weathercontent.domain.model.WeatherLocation
import com.belvator.weatherlauncherandroidapp.R
import com.belvator.weatherlauncherandroidapp.common.EventTracker
import com.belvator.weatherlauncherandroidapp.presentation.current_weather.CurrentWeatherViewModel
import com.belvator.weatherlauncherandroidapp.ui.theme.Blue80
import com.belvator.weatherlauncherandroidapp.ui.theme.SettingsBlue
import com.belvator.weatherlauncherandroidapp.utils.PreferencesManager
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Shows a "Current" row, one row per saved location, and an "Add Location" row. Place names act as
 * identity here: the "Current" row is checked by comparing local state to the literal "Current",
 * and saved rows are checked by comparing the view model's current placeName to their own, so two
 * saved entries with the same placeName would both show as selected.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun LocationRadioSelection(
    currentViewModel: CurrentWeatherViewModel = hiltViewModel(),
    navController: NavController,
    drawerState: DrawerState,
) {
    val context = LocalContext.current
    // Seeded once from the view model on first composition; remember has no key, so later changes
    // in the view model do not reseed it. It is passed into the launcher callback and the
    // selection helpers so they can update it.
    val selectedLocation = remember {
        mutableStateOf(currentViewModel.currentSelectedLocation.value.placeName)
    }
    val scope = rememberCoroutineScope()
    // Remembered so that recomposition reuses one PreferencesManager instead of building a new one
    // on every pass.
    val preferencesManager = remember { PreferencesManager(context) }
    // Mutable state holding the user's saved locations
    val locations = remember { mutableStateOf(preferencesManager.userLocations) }
    val permissionState = rememberMultiplePermissionsState(
        permissions = listOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
        ),
    )

    // Controls whether the location permission dialog is shown; dismissing it and both of its
    // buttons set it back to false.
    val showDialog = remember { mutableStateOf(false) }
    // The callback ignores the activity result and runs whenever the started screen returns, even
    // if the user changed nothing there. It then requests the last known location and passes a
    // PermissionsActivityResultCallback built from the view model, preferences and this section's
    // selectedLocation.
    val activityResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        Timber.d("I am back from settings")

        // A new LocationHelper is built for each return, using the context captured when this
        // composable ran.
        val locationHelper = LocationHelper(context)
        locationHelper.getLastKnownLocation(
            PermissionsActivityResultCallback(
                currentViewModel,
                preferencesManager,
                selectedLocation,
            ),
        )
    }

    if (showDialog.value) {
        // The confirm button starts the system location settings screen through activityResult
        // rather than starting it directly, so that the user's return reaches the callback above.
        // It also hides the dialog in the same click.
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            confirmButton = {
                Button(
                    onClick = {
                        EventTracker.trackEvent(context, "menu_location_selection_changed")
                        val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                        activityResult.launch(intent)
                        showDialog.value = false
                    },
                ) {
                    Text("Location settings")
                }
            },
            dismissButton = {
                Button(
                    onClick = { showDialog.value = false },
                ) {
                    Text("Cancel")
                }
            },
            title = {
                Text("Location Permission")
            },
            text = {
                Text("Location permission is required.")
            },
        )
    }
    // Section heading, followed by a divider, matching the layout of the other sections in this
    // drawer.
    Text(
        "Location",
        color = Color.Black,
    )
    Divider(
        modifier = Modifier
            .padding(vertical = 4.dp),
        thickness = 1.dp,
        color = Color.Black,
    )
    // Current Location
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                EventTracker.trackEvent(context, "menu_location_selection_changed")
                selectedLocation.value = "Current"
                scope.launch {
                    // selectedLocation is set to "Current" before the coroutine starts, so the
                    // radio button shows the new choice right away instead of waiting for the
                    // suspend helper.
                    useCurrentLocationAfterDelay(
                        drawerState,
                        context,
                        currentViewModel,
                        preferencesManager,
                    )
                }
            }),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_current),
                contentDescription = "Example Image",
                modifier = Modifier.width(24.dp).height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Text("Current", modifier = Modifier.weight(1f), color = Color.Black)
            // The RadioButton handles its own click and does not pass it to the Box. For that
            // reason it repeats the Box's tracking event, state change and launch, and the two
            // paths must be edited together or they will behave differently.
            RadioButton(
                selected = selectedLocation.value == "Current",
                onClick = {
                    EventTracker.trackEvent(context, "menu_location_selection_changed")
                    selectedLocation.value = "Current"
                    scope.launch {
                        useCurrentLocationAfterDelay(
                            drawerState,
                            context,
                            currentViewModel,
                            preferencesManager,
                        )
                    }
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = SettingsBlue,
                    unselectedColor = androidx.compose.ui.graphics.Color.Gray,
                ),
            )
        }
    }

    // Add other locations
    for (location in locations.value) {
        println("Location: ${location.placeName}, Latitude: ${location.latitude}, Longitude: ${location.longitude}")
        // The flag is keyed on the location, so each row keeps its own delete flag. If the second
        // of three entries is deleted, the third moves into its slot with a different location and
        // starts with false, instead of taking over the deleted row's delete mode.
        val isDeleteMode = remember(location) { mutableStateOf(false) }

        // Keying pointerInput on the location restarts gesture detection when a different location
        // takes this slot, so the tap and long press handlers capture the correct entry. A long
        // press turns on delete mode. While delete mode is on, a tap only turns it off and applies
        // no selection.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .pointerInput(location) {
                    // Long press switches the row into delete mode
                    detectTapGestures(
                        onLongPress = { isDeleteMode.value = true },
                        onTap = {
                            if (isDeleteMode.value) {
                                // Leaving delete mode uses up the tap. The user has to tap again
                                // to select this location.
                                isDeleteMode.value = false
                            } else {
                                scope.launch {
                                    // Gets the tapped location and the shared selectedLocation
                                    // state, so this path and the radio button below update the
                                    // same state.
                                    applyLocationSelection(
                                        drawerState,
                                        preferencesManager,
                                        location,
                                        context,
                                        currentViewModel,
                                        selectedLocation,
                                    )
                                }
                            }
                        },
                    )
                },
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // In delete mode the row shows the remove icon, and the radio button is replaced
                // by a Delete button further along the row.
                if (isDeleteMode.value) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_remove),
                        contentDescription = "Delete",
                        modifier = Modifier.width(24.dp).height(24.dp),
                    )
                } else {
                    Image(
                        painter = painterResource(id = R.drawable.ic_saved_location),
                        contentDescription = "Location Icon",
                        modifier = Modifier.width(24.dp).height(24.dp),
                    )
                }
                Text(
                    location.placeName,
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                if (!isDeleteMode.value){
                    // The checked state reads the view model's current placeName and not the local
                    // selectedLocation. Saved rows therefore follow the view model, while the
                    // "Current" row follows local state.
                    RadioButton(
                        selected = currentViewModel.currentSelectedLocation.value.placeName == location.placeName,
                        onClick = {
                            scope.launch {
                                applyLocationSelection(
                                    drawerState,
                                    preferencesManager,
                                    location,
                                    context,
                                    currentViewModel,
                                    selectedLocation,
                                )
                            }
                        },
                        colors = RadioButtonDefaults.colors(
                            selectedColor = SettingsBlue,
                            unselectedColor = androidx.compose.ui.graphics.Color.Gray,
                        ),
                    )
                }else{
                    // Removes the entry from preferences and then reads the list back. Assigning
                    // the new list to the locations state recomposes the loop; without that
                    // assignment the deleted row would stay on screen.
                    TextButton(
                        onClick = {
                            EventTracker.trackEvent(context, "delete_location_click")
                            preferencesManager.deleteLocation(location)
                            // Refresh the displayed locations
                            locations.value = preferencesManager.userLocations
                        },
                    ) {
                        Text("Delete")
                    }
                }
            }
        }
    }
    // Tapping anywhere in this row logs an event and navigates to the "AddLocation" route.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clickable {
                EventTracker.trackEvent(context, "add_location_click")
                navController.navigate("AddLocation")
            },
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_add),
            contentDescription = "Example Image",
            modifier = Modifier.width(24.dp).height(24.dp),
            contentScale = ContentScale.Crop,
        )
        Text("Add Location", color = Color.Black)
    }
}

/**
 * Shows an "Enable Locations" prompt, but only while preferences report no location and the saved
 * location name is "Current". Tapping the prompt launches openAppSettings with this section's own
 * launcher. Returning from that screen takes the same path as in LocationRadioSelection.
 */
@Composable
fun PermissionsSelection(
    currentViewModel: CurrentWeatherViewModel = hiltViewModel(),
    navController: NavController,
    drawerState: DrawerState,
) {
    val context = LocalContext.current
    // This state is separate from the one in LocationRadioSelection, even though both start from
    // the same view model value. The callback here can only update this copy.
    val selectedLocation = remember {
        mutableStateOf(currentViewModel.currentSelectedLocation.value.placeName)
    }
    val scope = rememberCoroutineScope()
    val preferencesManager = remember { PreferencesManager(context) }

    // Registered separately from the launcher in LocationRadioSelection, so each section receives
    // only the results of the activities it starts itself.
    val activityResult = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) {
        Timber.d("I am back from settings")

        val locationHelper = LocationHelper(context)
        locationHelper.getLastKnownLocation(
            PermissionsActivityResultCallback(
                currentViewModel,
                preferencesManager,
                selectedLocation,
            ),
        )
    }

    // Example: if hasLocation is false and userLocationName is "Current", the section is shown. If
    // the user chose a saved place instead, the section is hidden even though hasLocation is still
    // false.
    if (!preferencesManager.hasLocation &&
        preferencesManager.userLocationName == "Current"
    ) {
        Divider(
            modifier = Modifier
                .padding(vertical = 4.dp),
            thickness = 1.dp,
            color = Color.Black,
        )
        Text("Permissions", color = Color.Black)
        Divider(
            modifier = Modifier
                .padding(vertical = 4.dp),
            thickness = 1.dp,
            color = Color.Black,
        )
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = {
                        EventTracker.trackEvent(context, "menu_no_location_settings_click")
                        scope.launch {
                            // The helper is given this section's launcher, so any activity it
                            // starts through that launcher reports back to the callback above.
                            openAppSettings(
                                drawerState,
                                activityResult,
                                context,
                            )
                        }
                    },
                ),
        ) {
            Column {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_enable),
                        contentDescription = "Example Image",
                        modifier = Modifier.width(24.dp).height(24.dp),
                        contentScale = ContentScale.Crop,
                    )
                    Text(
                        "Enable Locations",
                        modifier = Modifier.weight(1f),
                        color = Color.Black,
                    )
                }
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        "Get More Accurate Forecasts!",
                        modifier = Modifier.weight(1f),
                        color = Blue80,
                        fontSize = 14.sp,
                        fontStyle = FontStyle.Italic,
                    )
                }
            }
        }
    }
}

/**
 * A 250 dp wide scrolling white column. It holds a menu icon that closes the drawer, the
 * temperature, location and permissions sections, and rows for Settings, Privacy Policy and Terms
 * of Service. The view model is created once here and passed down, so every section reads the same
 * currentSelectedLocation.
 */
@Composable
fun SlideOutDrawer(
    navController: NavController,
    currentViewModel: CurrentWeatherViewModel = hiltViewModel(),
    drawerState: DrawerState,
) {
    val uriHandler = LocalUriHandler.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Set to true when opening a link throws, and reset to false by the error dialog.
    val shouldShowErrorAlert = remember {
        mutableStateOf(false)
    }

    Column(
        modifier = Modifier
            .width(250.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .background(Color.White)
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // The menu icon is aligned to the end of the column. Its click calls closeDrawer inside a
        // launched coroutine, not directly from the click handler.
        Image(
            imageVector = Icons.Filled.Menu,
            contentDescription = "Example Image",
            modifier = Modifier
                .width(24.dp)
                .height(24.dp)
                .fillMaxWidth()
                .align(Alignment.End)
                .clickable(onClick = {
                    scope.launch {
                        closeDrawer(drawerState)
                    }
                }),
        )
        // The order of these calls sets the vertical order of the sections in the drawer.
        TemperatureRadioSelection(currentViewModel, drawerState)

        LocationRadioSelection(currentViewModel, navController, drawerState)

        PermissionsSelection(currentViewModel, navController, drawerState)

        Spacer(modifier = Modifier.weight(1f))
        Text("General", color = Color.Black)
        Divider(
            modifier = Modifier
                .padding(vertical = 4.dp),
            thickness = 1.dp,
            color = Color.Black,
        )
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable {
                    // A single tap logs two events, a menu click and a screen impression, before
                    // navigating to the "Settings" route.
                    EventTracker.trackEvent(context, "menu_settings_click")
                    EventTracker.trackEvent(context, "app_settings_screen_impression")
                    navController.navigate("Settings")
                },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_settings),
                contentDescription = "Example Image",
                modifier = Modifier.width(24.dp).height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Text("Settings", color = Color.Black)
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable {
                    EventTracker.trackEvent(context, "menu_privacy_click")
                    // openUri throws IllegalArgumentException when no app can handle the link.
                    // The exception is turned into the error dialog instead of a crash.
                    try{
                        uriHandler.openUri("https://www.sample-vendor.example/privacy-policy")
                    }catch (e: IllegalArgumentException){
                        shouldShowErrorAlert.value = true
                    }
                                   },
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_encrypted),
                contentDescription = "Example Image",
                modifier = Modifier.width(24.dp).height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Text("Privacy Policy", color = Color.Black)
        }

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 8.dp)
                .clickable {
                    EventTracker.trackEvent(context, "menu_terms_click")
                    // Handled the same way as the privacy link: the failure is caught and shown in
                    // the error dialog instead of crashing the app.
                    try{
                        uriHandler.openUri("https://www.sample-vendor.example/terms-of-service")
                    }catch (e: IllegalArgumentException){
                        shouldShowErrorAlert.value = true
                    }},
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_inventory),
                contentDescription = "Example Image",
                modifier = Modifier.width(24.dp).height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Text("Terms of Service", color = Color.Black)
        }
    }

    // The dialog is declared after the column and outside it, so it does not depend on where the
    // list is scrolled. Both the OK button and dismissing the dialog hide it.
    if (shouldShowErrorAlert.value) {
        AlertDialog(
            onDismissRequest = {
                shouldShowErrorAlert.value = false
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        shouldShowErrorAlert.value = false
                    },
                    colors = ButtonDefaults.textButtonColors(contentColor = Color.Black),
                ) {
                    Text("OK", color = Color.Black)
                }
            },
            modifier = Modifier.background(Color.White),
            title = {
                Text("Error")
            },
            text = {
                Text("Unable to open the page.")
            },
        )
    }
}
/**
 * Offers Fahrenheit and Celsius, stored as the strings "imperial" and "metric". A click on either
 * row, or on its radio button, logs an event and launches the matching apply helper with the
 * shared selectedTemperature state.
 */
@Composable
fun TemperatureRadioSelection(
    currentViewModel: CurrentWeatherViewModel = hiltViewModel(),
    drawerState: DrawerState,
) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope() // Get the current CoroutineScope

    val preferencesManager = remember {
        PreferencesManager(context)
    }
    // The unit is read from preferences once, on first composition. After that only
    // the apply helpers below, through this state, change what the radio buttons show.
    val selectedTemperature = remember {
        // A null preference falls back to "imperial", so Fahrenheit shows as checked. Any other
        // stored value, such as "standard", matches neither radio button, and both appear
        // unchecked.
        mutableStateOf(preferencesManager.temperatureUnit ?: "imperial")
    }
    Text("Temperature Unit", color = Color.Black)
    Divider(
        modifier = Modifier
            .padding(vertical = 4.dp),
        thickness = 1.dp,
        color = Color.Black,
    )
    // Fahrenheit
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                EventTracker.trackEvent(context, "menu_fahrenheit_selected")
                scope.launch {
                    // Receives selectedTemperature, the only state the radio buttons read, so the
                    // helper is what moves the checkmark.
                    applyImperialTemperature(
                        drawerState,
                        preferencesManager,
                        currentViewModel,
                        selectedTemperature,
                    )
                }
            }),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_f),
                contentDescription = "Example Image",
                modifier = Modifier.width(24.dp).height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Text("Fahrenheit", modifier = Modifier.weight(1f), color = Color.Black)
            // Like the location rows, this RadioButton handles its own click and repeats the Box's
            // event and launch. Both paths have to stay the same.
            RadioButton(
                selected = selectedTemperature.value == "imperial",
                onClick = {
                    EventTracker.trackEvent(context, "menu_fahrenheit_selected")
                    scope.launch {
                        applyImperialTemperature(
                            drawerState,
                            preferencesManager,
                            currentViewModel,
                            selectedTemperature,
                        )
                    }
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = SettingsBlue,
                    unselectedColor = androidx.compose.ui.graphics.Color.Gray,
                ),
            )
        }
    }

    // Celsius
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = {
                EventTracker.trackEvent(context, "menu_celsius_selected")
                scope.launch {
                    // Same flow as the Fahrenheit row, but with the "menu_celsius_selected" event
                    // and the metric helper.
                    applyMetricTemperature(
                        drawerState,
                        preferencesManager,
                        currentViewModel,
                        selectedTemperature,
                    )
                }
            }),
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Image(
                painter = painterResource(id = R.drawable.ic_c),
                contentDescription = "Example Image",
                modifier = Modifier.width(24.dp).height(24.dp),
                contentScale = ContentScale.Crop,
            )
            Text("Celsius", modifier = Modifier.weight(1f), color = Color.Black)
            // Checked only when the state holds exactly "metric". This is also where the Celsius
            // click is duplicated and must be kept in step with the Box's handler.
            RadioButton(
                selected = selectedTemperature.value == "metric",
                onClick = {
                    EventTracker.trackEvent(context, "menu_celsius_selected")
                    scope.launch {
                        applyMetricTemperature(
                            drawerState,
                            preferencesManager,
                            currentViewModel,
                            selectedTemperature,
                        )
                    }
                },
                colors = RadioButtonDefaults.colors(
                    selectedColor = SettingsBlue,
                    unselectedColor = Color.Gray,
                ),
            )
        }
    }
}
