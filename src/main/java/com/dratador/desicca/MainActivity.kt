/*
 * Builds the main screen: it starts StepTracker, launches a background Repository load, then pairs
 * a ViewPager2 with a TabLayout through TabLayoutMediator. Each tab shows an inflated tab_view
 * with text and icon from TabConfig, and a selection listener swaps the text color and icon
 * between the normal and selected sets. Page count, pages and icons are all looked up by the same
 * position, so TabConfig's lists and the fragments list must stay the same length and order.
 */
package com.dratador.desicca

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.dratador.desicca.step.StepTracker
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.launch
import ui.tabs.TabConfig
import unnamed.StringDecoder

class MainActivity : AppCompatActivity() {
    private var tabLayout: TabLayout? = null
    private var viewPager: ViewPager2? = null
    
    /**
     * Fragment instances are created once with the activity and returned by createFragment for the
     * matching position; with four entries, TabConfig.titles may hold at most four items or
     * createFragment throws IndexOutOfBoundsException.
     */
    private val fragments = listOf(
        HomeFragment(),
        StatisticsFragment(),
        ProfileFragment(),
        SettingsFragment()
    )

    fun loadInitialData() {
        // Runs on lifecycleScope, so the load is cancelled when the activity is destroyed; any
        // Exception from fetchData is caught and logged with its message instead of crashing.
        lifecycleScope.launch {
            try {
                Repository().fetchData(StringDecoder.decode(""))
                Log.e(StringDecoder.decode(""), StringDecoder.decode(""))
            } catch (e: Exception) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + e.message)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        StepTracker.getInstance(this).start()

        loadInitialData()

        tabLayout = findViewById(R.id.tabLayout)
        viewPager = findViewById(R.id.viewPager)
        // Swiping is turned off, so pages change only through tab selection or code.
        viewPager?.isUserInputEnabled = false
        viewPager?.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        viewPager?.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = TabConfig.titles.size
            override fun createFragment(position: Int) = fragments[position]
        }

        // Registered before the mediator attaches; on select or unselect it recolors the tab text
        // and takes the icon from selectedIcons or icons at the tab's position, doing nothing when
        // the tab has no custom view.
        tabLayout?.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.let {
                    val tabText = it.findViewById<TextView>(R.id.tab_text)
                    val tabIcon = it.findViewById<ImageView>(R.id.tab_icon)
                    tabText.setTextColor(getColor(R.color.main_tab_color_selected))
                    tabIcon.setImageDrawable(getDrawable(TabConfig.selectedIcons[position]))
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val position = tab?.position ?: 0
                tab?.customView?.let {
                    val tabText = it.findViewById<TextView>(R.id.tab_text)
                    val tabIcon = it.findViewById<ImageView>(R.id.tab_icon)
                    tabText.setTextColor(getColor(R.color.main_tab_color_normal))
                    tabIcon.setImageDrawable(getDrawable(TabConfig.icons[position]))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        tabLayout?.let { tabs ->
            viewPager?.let { pager ->
                TabLayoutMediator(tabs, pager) { tab, position ->
                    val customView = layoutInflater.inflate(R.layout.tab_view, null)
                    val tabText = customView.findViewById<TextView>(R.id.tab_text)
                    val tabIcon = customView.findViewById<ImageView>(R.id.tab_icon)
                    tabText.text = TabConfig.titles[position]
                    tabIcon.setImageDrawable(getDrawable(TabConfig.icons[position]))
                    tab.customView = customView
                }.attach()
            }
        }
    }

}
