/*
 * Serves a fixed list of fragments to a ViewPager2: page n shows fragments[n] and the page count
 * is the list size.
 */
package com.norvonor.base.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentListAdapter : FragmentStateAdapter {

    /**
     * Starts empty, so the pager shows no pages until a list is assigned.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    var fragments: List<Fragment> = emptyList()

    constructor(manager: FragmentManager, lifecycle: Lifecycle)
            : super(manager, lifecycle)

    constructor(fragmentActivity: FragmentActivity)
            : this(fragmentActivity.supportFragmentManager, fragmentActivity.lifecycle)

    /**
     * Returns the stored instance itself; position must be below fragments.size.
     */
    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemCount(): Int {
        return fragments.size
    }


}
