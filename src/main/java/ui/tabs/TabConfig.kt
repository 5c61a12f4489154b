/*
 * Holds the tab titles, normal icons and selected icons in three lists matched by index. Entry i
 * of each list belongs to page i, so all three must keep the same length and order.
 */
package ui.tabs

import com.dratador.desicca.R

/** MainActivity's tabs, in the order of its pages. */
object TabConfig {
    val titles = listOf("Home", "Statistics", "Profile", "Settings")

    val icons = listOf(
        R.drawable.ic_tab_home,
        R.drawable.ic_tab_statistics,
        R.drawable.ic_tab_profile,
        R.drawable.ic_tab_settings
    )

    val selectedIcons = listOf(
        R.drawable.ic_tab_home_selected,
        R.drawable.ic_tab_statistics_selected,
        R.drawable.ic_tab_profile_selected,
        R.drawable.ic_tab_settings_selected
    )
}
