/*
 * Gives each RecyclerView item a 20dp bottom gap, converted to pixels, and adds the same gap above
 * the item at layout position 0 only.
 */
package com.midaza.shortvideo.greathit

import android.content.res.Resources
import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration : RecyclerView.ItemDecoration() {

    private var spacing: Int = dpToPx(20f) // 20dp 转换为 px

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.bottom = spacing
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing
        }
    }

    private fun dpToPx(dp: Float): Int {
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.625, 20dp is
        // 52.5, which becomes 53.
        return (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()
    }
}
