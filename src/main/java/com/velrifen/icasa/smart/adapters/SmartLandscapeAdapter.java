/*
 * Serves a caller-owned list of fragments as pager pages. Position is a list index, so the list
 * order is the page order.
 */
package com.velrifen.icasa.smart.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 横屏智能页：手动、自动、设备三个分类页
 */
public class SmartLandscapeAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public SmartLandscapeAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
