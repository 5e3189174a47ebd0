/*
 * A full-screen popup that shows the given adapter's items in a four-column grid. Tapping the
 * ll_parent view dismisses it. On API 24 and later, showAsDropDown shrinks the popup so that it
 * fills only the space from the bottom of the anchor to the bottom of the activity's content area.
 */
package com.pelvatix.dingduoduo.base.ui.window;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvatix.dingduoduo.R;

//封装为一个下拉列表的popwindow
public class RecycleViewPopupWindow extends PopupWindow {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Kept as an Activity because showAsDropDown looks up the activity's content view through it.
     */
    private Activity mContext;

    public RecycleViewPopupWindow(Activity context, RecyclerView.Adapter adapter) {
        mContext=context;

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        View popView = LayoutInflater.from(context).inflate(R.layout.popup_recycle_view, null);
        this.setContentView(popView);
        // Binding must follow inflation, and it fills rv before rv is used on the next line.
        ButterKnife.bind(this,popView);
        rv.setLayoutManager(new GridLayoutManager(context,4));
        rv.setAdapter(adapter);
        // Outside touches together with focus let the popup close on a tap outside it or on the
        // back key.
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new ColorDrawable(0x333333));
        // 动画效果
        this.setAnimationStyle(R.style.popupwindow_alpha_anim);
    }

    @OnClick({R.id.ll_parent})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.ll_parent:
                dismiss();
                break;
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // Example: the anchor's bottom is at 300 and the content's bottom at 1800, so the
            // height becomes 1500. Below API 24 the height stays MATCH_PARENT.
            Rect rect = new Rect();
            anchor.getGlobalVisibleRect(rect);
            ViewGroup decor = (ViewGroup) mContext.findViewById(android.R.id.content);

            Rect visibleFrame = new Rect();
            //通过获取最顶层的控件可以得到当前屏幕的高度
            decor.getGlobalVisibleRect(visibleFrame);
            //设置popupWindow的高度
            setHeight(visibleFrame.bottom - rect.bottom);

        }
        super.showAsDropDown(anchor);
    }
}
