/*
 * Enumerates three screen kinds, with ordinals following declaration order.
 */
package tech.drasator.common

enum class ScreenKind {
    WALKTHROUGH,
    HOME,
    SEARCH,
}
