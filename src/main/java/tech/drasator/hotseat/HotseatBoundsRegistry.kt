/*
 * Stores the root-relative position of each laid-out grid or hotseat item on the item itself. It
 * also keeps the latest item for each column in one shared map.
 */
package tech.drasator.hotseat

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import java.util.HashMap
import tech.drasator.appscenter.AppOffsetBase
import tech.drasator.appscenter.GridPosition
import tech.drasator.appscenter.HotseatApp

object HotseatBoundsRegistry {

    val itemsByColumn = HashMap<Number, AppOffsetBase>()

    fun recordBounds(coordinates: LayoutCoordinates, gridItem: AppOffsetBase) {
        // Only GridPosition and HotseatApp supply a column; any other item type returns here
        // without being recorded.
        val key = when (gridItem) {
            is GridPosition -> gridItem.column
            is HotseatApp -> gridItem.columnIndex
            else -> null
        } ?: return

        key.toInt()

        gridItem.offset = coordinates.positionInRoot()

        // A later item recorded for the same column replaces the earlier one.
        itemsByColumn[key] = gridItem
    }
}
