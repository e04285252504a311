/*
 * Keeps fragments and titles in two parallel lists. addFragment fills both together, so index i in
 * each belongs to the same page. FragmentPagerAdapter reads them through getItem, getCount and
 * getPageTitle.
 */
package com.zenvinia.mytaxidriver.old.presentation.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/**
 * Pager over the fragments added with their tab titles, in the order added.
 */
class SectionsPagerAdapter(fm: FragmentManager) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    /**
     * Appends to both lists at once, so they always have the same length. Nothing here notifies an
     * attached pager.
     */
    fun addFragment(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    /**
     * The index is not checked. A position at or past getCount throws.
     */
    override fun getItem(position: Int) = fragments[position]

    override fun getCount() = fragments.size

    override fun getPageTitle(position: Int): CharSequence = titles[position]
}
