/*
 * Implements a ViewPager PagerAdapter that holds one video address and a list with one image
 * address, and reports Integer.MAX_VALUE pages. Item creation and removal go to the base
 * PagerAdapter.
 */
package com.pelvatix.dingduoduo.module.edoorid.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EScreenLooperAdapter extends PagerAdapter {

    private String videoUrl = "http://vod.example/video/sample.mp4";
    private List<String> images = new ArrayList<>();

    public EScreenLooperAdapter() {
        images.add("https://res.example/group2/M01/0D/3C/wKgVT16jun2-zwmdAA-dfMpILck623=70-.jpg");
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater.from(container.getContext());
        return super.instantiateItem(container, position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // A count this large lets a pager treat the page sequence as endless.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return false;
    }

}
