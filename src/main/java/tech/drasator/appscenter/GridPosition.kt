/*
 * Holds a grid cell as a row and a column.
 */
package tech.drasator.appscenter

data class GridPosition(
    val row: Int,
    val column: Int
) : AppOffsetBase()
