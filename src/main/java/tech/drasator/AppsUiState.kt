/*
 * Lists the three states HomeMainViewModel reports while loading the app lists.
 */
package tech.drasator

sealed interface AppsUiState {
    object Start : AppsUiState

    object Loading : AppsUiState

    object Success : AppsUiState
}
