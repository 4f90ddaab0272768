package com.evrarex.androidcustomcamera.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * The same gap around every cell of a grid, half of it on each side of a shared edge.
 */
class GridSpaceItemDecoration2(private val spacing: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Layout managers that are not grids count as one column.
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        val position = parent.getChildAdapterPosition(view)
        outRect.left = spacing / 2
        outRect.right = spacing / 2
        // The first row gets the full gap on top and later rows half, so rows sit a full gap
        // apart. With spacing 20 the outer sides get 10 and the top 20.
        outRect.top = if (position < spanCount) spacing else spacing / 2
        outRect.bottom = spacing / 2
    }
}
