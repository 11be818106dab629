/*
 * Pages a list of fragments in a ViewPager, reading the list afresh on every getItem and getCount
 * call.
 */
package com.velrifen.icasa.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 页面适配器，页面列表更换后全部重建
 */
public class MyFragmentPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    public void setmFragments(List<Fragment> fragments) {
        mFragments = fragments;
        // Replacing the list must notify the pager, or it keeps using the old count.
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and recreate every page on each notifyDataSetChanged,
        // so replaced fragments really appear; the cost is rebuilding all pages.
        return POSITION_NONE;
    }
}
