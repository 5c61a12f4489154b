/*
 * Builds MainActivity's pages, each a fragment that inflates the shared page layout and takes its
 * title from TabConfig at a fixed position, so each subclass's number must match its tab's index.
 * The Home page, at position 0, also fills its text from the step tracker's live count.
 */
package com.dratador.desicca

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dratador.desicca.step.StepTracker
import ui.tabs.TabConfig

/** A page of MainActivity, headed by the title of its tab. */
open class TabPageFragment(private val position: Int) : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_page, container, false)
        // position indexes TabConfig.titles, which has four entries, so only 0 to 3 work; a larger
        // value throws IndexOutOfBoundsException.
        view.findViewById<TextView>(R.id.page_title).text = TabConfig.titles[position]
        return view
    }
}

/** Shows today's step count. */
class HomeFragment : TabPageFragment(0) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val steps = view.findViewById<TextView>(R.id.page_text)
        // viewLifecycleOwner stops updates once the view is destroyed; the LiveData already holds
        // a value, so the text is set at once, before any step arrives.
        StepTracker.getInstance(requireContext()).todaySteps.observe(viewLifecycleOwner) {
            steps.text = getString(R.string.today_steps, it)
        }
    }
}

/**
 * Plain pages: only their titles, at positions 1, 2 and 3, set them apart.
 */
class StatisticsFragment : TabPageFragment(1)

class ProfileFragment : TabPageFragment(2)

class SettingsFragment : TabPageFragment(3)
