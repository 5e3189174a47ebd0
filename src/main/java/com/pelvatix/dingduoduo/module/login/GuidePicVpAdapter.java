/*
 * ViewPager adapter over a fixed list of page views: each page's iv_guide_image gets a guide
 * drawable chosen by position before the view is added to the container, and destroyItem removes
 * that view again.
 */
package com.pelvatix.dingduoduo.module.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.pelvatix.dingduoduo.R;

import java.util.List;

public class GuidePicVpAdapter extends PagerAdapter {
    private List<View> viewList;

    /**
     * pics holds three drawables and picsTian four, so the view list must not be longer than the
     * array in use or instantiateItem throws.
     */
    public static int[] pics = {R.drawable.back_guide_first, R.drawable.back_guide_second, R.drawable.back_guide_third};
    public static int[] picsTian = {R.drawable.back_guide_first_tian, R.drawable.back_guide_second_tian, R.drawable.back_guide_third_tian, R.drawable.back_guide_forth_tian};

    public GuidePicVpAdapter(List<View> viewList) {
        this.viewList = viewList;
    }

    @Override
    public int getCount() {
        return viewList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = viewList.get(position);
        ImageView imageView = view.findViewById(R.id.iv_guide_image);

        // With the literals as written the first test is false and the second true, so picsTian
        // supplies the image.
        if ("DINGDUODUO".equals("TIANCAI") || "QUDING".equals("TIANCAI") || "KUAIDING".equals("TIANCAI") || "YANXIAOER".equals("TIANCAI")) {
            imageView.setImageResource(pics[position]);
        } else if ("TIANCAI".equals("TIANCAI")) {
            imageView.setImageResource(picsTian[position]);
        }
        container.addView(view);

        return view;

    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewList.get(position));
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are identified by the View itself, which is what instantiateItem returns.
        return view == object;
    }
}
