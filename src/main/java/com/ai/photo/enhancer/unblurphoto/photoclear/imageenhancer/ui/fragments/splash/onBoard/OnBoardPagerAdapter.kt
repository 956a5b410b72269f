/*
 * Feeds the onboarding ViewPager2 its three page fragments, building a new one for each position
 * it asks for.
 */
package com.ai.photo.enhancer.unblurphoto.photoclear.imageenhancer.ui.fragments.splash.onBoard

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/** The onboarding pager's three pages. */
class OnBoardPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = 3

    /**
     * Every position past 1 gets page three, so raising the count alone repeats that page.
     */
    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> FragmentOnBoardScreenOne()
        1 -> FragmentOnBoardScreenTwo()
        else -> FragmentOnBoardScreenThree()
    }
}
