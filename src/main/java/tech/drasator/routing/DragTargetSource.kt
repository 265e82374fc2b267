package tech.drasator.routing

/**
 * Where a dragged icon comes from, which decides how the drag pages and whether the icon hides.
 */
enum class DragTargetSource {
    /**
     * An exhaustive when over this enum stops compiling when a new source is added until that
     * source is handled.
     */
    HOTSEAT,
    ALL_APP_SCREEN,
    HOME_SCREEN,
}
