package tech.drasator.gestures

/**
 * Direction of a drag gesture
 */
enum class GestureDirection {
    /**
     * UNKNOWN marks no direction yet and triggers no callback at drag end.
     */
    DOWN, UP, LEFT, RIGHT, UNKNOWN
}
