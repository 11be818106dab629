/*
 * Pages through a fixed list of prebuilt PhotoView instances. Each page adds the stored view to
 * the pager container and returns that same view as the page key, and the view is removed again
 * when the pager discards the page.
 */
package com.velrifen.icasa.device.camera.adapters;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

public class CameraAlarmInfoAdapter extends PagerAdapter {
    private List<PhotoView> list;

    public CameraAlarmInfoAdapter(List<PhotoView> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(list.get(position));
        // Returning the view itself is what lets isViewFromObject match pages by identity.
        return list.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (object);
    }
}
