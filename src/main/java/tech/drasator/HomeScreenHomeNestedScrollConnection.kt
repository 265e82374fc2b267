package tech.drasator

import androidx.compose.ui.input.nestedscroll.NestedScrollConnection

// Relies entirely on the default NestedScrollConnection behaviour.
class HomeScreenHomeNestedScrollConnection : NestedScrollConnection
