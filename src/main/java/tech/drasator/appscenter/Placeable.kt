package tech.drasator.appscenter

/**
 * A grid cell given by row and column.
 */
data class Placeable(
    val row: Int,
    val col: Int
) : AppOffsetBase()
