/*
 * Supplies home-page fragments whose count and titles are read live from the home view model's
 * tabs. A null tab list gives zero pages. Pages are cached in home.fragmentCache by position, so a
 * position that has been built before returns the same fragment.
 */
package com.app.ui.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

class HomePagerAdapter(val home: HomeFragment, fm: FragmentManager) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getPageTitle(position: Int): CharSequence? {
        return home.viewModel.tabs.value?.get(position)?.title
    }

    override fun getCount(): Int {
        return home.viewModel.tabs.value?.size ?: 0
    }

    override fun getItem(position: Int): Fragment {
        return home.fragmentCache[position]?.second ?: let {
            // Requires that tabs has an entry at position, which getCount ensures while the list
            // is unchanged.
            val tab = home.viewModel.tabs.value?.get(position)!!
            val listFragment = HomeListFragment(position, tab)
            home.fragmentCache[position] = tab to listFragment
            listFragment
        }
    }
}
