/*
 * Supplies fragments and tab titles to a pager from two parallel lists, where position n returns
 * fragments.get(n) as the page and dataTab.get(n) as its title.
 */
package com.solvodor.scanner.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TaskTabAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    private List<String>  dataTab;
    public TaskTabAdapter(@NonNull FragmentManager fm, List<String>  dataTab, List<Fragment> fragments
    ) {
        super(fm);
        this.dataTab = dataTab;
        this.fragments = fragments;
    }
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from dataTab alone, so fragments must hold at least as many entries
        // or getItem throws for the extra positions.
        return dataTab.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return dataTab.get(position);
    }


}
