/*
 * Pages a fixed set of fragments. The page count and titles come from the tab title array, and
 * each page's fragment comes from the list at the same index.
 */
package com.solvodor.scanner.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.solvodor.scanner.base.BaseFragment;

import java.util.List;

public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private String[] dataTab;
    private List<BaseFragment> fragments;

    public BaseFragmentPagerAdapter(FragmentManager fm, String[] dataTab, List<BaseFragment> fragments) {
        super(fm);
        this.dataTab = dataTab;
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so the fragment list needs at least as many entries as
        // dataTab or getItem throws.
        return dataTab.length;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return dataTab[position];
    }
}
