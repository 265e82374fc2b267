package com.belvator.weatherlauncherandroidapp.ui.theme

import androidx.compose.ui.graphics.Color

/** The app's blue: the weather screens' background behind white text, and blue labels on white. */
val Blue80 = Color(0xFF1B5E9E)

// The same colour under the name other screens use; its getter gets its own JVM name, as
// getBlue80 is Blue80's.
@get:JvmName("getBlue80Alias")
val blue80 = Blue80

/** Selected radio buttons in the drawer. */
val SettingsBlue = Color(0xFF1E88E5)

/** Header band and buttons of the settings and FAQ screens, under white text. */
val settingsBackground = Color(0xFF14467A)

/** Cards of the settings and FAQ screens, under dark gray text. */
val settingsGray = Color(0xFFEEEFF2)
