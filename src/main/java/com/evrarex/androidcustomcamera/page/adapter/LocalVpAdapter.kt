package com.evrarex.androidcustomcamera.page.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pages of the local tab, each fragment with the title at the same index.
 */
class LocalVpAdapter(
    private val fragments: List<Fragment>,
    private val titles: List<String>,
    fragmentManager: FragmentManager
) : FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int = fragments.size

    /**
     * The fragments are made up front; getItem is asked only when no fragment is kept for the
     * position.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * titles must be at least as long as fragments, or this index throws.
     */
    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
