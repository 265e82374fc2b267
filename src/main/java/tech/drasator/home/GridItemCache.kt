package tech.drasator.home

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import tech.drasator.appscenter.AppOffsetBase
import tech.drasator.appscenter.GridPosition
import tech.drasator.appscenter.HomeScreenApp

/**
 * Get the absolute offset for each item in the grid, identifiable by row and column
 */
object GridItemCache {
    /**
     * Cache of grid items identifiable by row and column for each page
     */
    val cache: HashMap<
        @JvmSuppressWildcards
            Int,
        @JvmSuppressWildcards
            HashMap<Int, AppOffsetBase>> = HashMap()

    /**
     * Cache the screen position of a grid item on the current page
     */
    @OptIn(ExperimentalFoundationApi::class)
    fun cacheItemPosition(
        coordinates: LayoutCoordinates,
        gridItem: AppOffsetBase,
        page: Int,
        pagerState: PagerState,
        columnCount: Int
    ) {
        // Only items on the current page are cached, so offsets measured while a neighbouring page
        // is partly scrolled in are never stored.
        if (page == pagerState.currentPage) {
            if (cache[page] == null) {
                cache[page] = HashMap()
            }
            // Calculate the key for each row/column pair
            when (gridItem) {
                is GridPosition -> {
                    Pair(gridItem.row, gridItem.column)
                }

                is HomeScreenApp -> {
                    Pair(gridItem.row, gridItem.column)
                }

                else -> {
                    // Any other kind of grid item has no row and column to key on, so it is not
                    // cached.
                    null
                }
            }?.let {
                // The key flattens row and column into one index, so two cells on a page share a
                // key only if they share both; e.g. with 4 columns, row 2 column 3 gives 2 * 4 + 3
                // = 11.
                val key = it.first * columnCount + it.second
                // The offset is written onto the item itself before it is stored, so the cached
                // object carries its latest root position.
                gridItem.offset = coordinates.positionInRoot()

                // An existing entry for the same cell on this page is replaced.
                cache[page]?.set(key, gridItem)
            }
        }
    }
}
