/*
 * Fragment pager adapter whose instantiateItem defers unchanged to FragmentStatePagerAdapter.
 * getCount reports zero pages, so a ViewPager using it shows no pages and never asks getItem for a
 * fragment.
 */
package com.velrifen.icasa.home.home.adapters;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

public class MyHomeViewPagerAdapter extends FragmentStatePagerAdapter {
    public MyHomeViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        return super.instantiateItem(container, position);
    }

    @Override
    public int getCount() {
        return 0;
    }

    @Override
    public Fragment getItem(int position) {
        return null;
    }
}
