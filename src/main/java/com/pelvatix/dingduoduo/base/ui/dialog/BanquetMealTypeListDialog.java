/*
 * Dialog listing the banquet orders for one meal type. Tapping an order opens BanquetOrderActivity
 * in modify mode with that order's id and then closes the dialog. It can be hosted by an activity
 * context or by a fragment, and the result is requested from whichever host was given. Data
 * arrives through showThis, which stores it before calling show().
 */
package com.pelvatix.dingduoduo.base.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.place.BanquetDataDayModel.DataDTO.ResModelsDTO.MealTimeTypeBoardItemListDTO.BanquetTypeBoardItemListDTO;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetMealTypeDetailAdapter;

import java.util.List;

public class BanquetMealTypeListDialog extends Dialog {

    private List<BanquetTypeBoardItemListDTO> mData;
    private Context mContext;
    /**
     * Exactly one of mContext and mFragment is set, depending on which constructor was used.
     */
    private Fragment mFragment;

    public BanquetMealTypeListDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public BanquetMealTypeListDialog(@NonNull Fragment fragment) {
        super(fragment.requireContext());
        mFragment = fragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_banquet_meal_type_list);
        configDialog();

        initView();
    }

    private void configDialog() {
        Window window = getWindow();
        // Clears the window background so that the layout's own shape forms the visible frame.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private void initView() {
        RecyclerView rvData = findViewById(R.id.rv_data);
        // Reads mData when the dialog is created, which happens on the first show, so showThis
        // must have stored the list by then.
        BanquetMealTypeDetailAdapter adapter = new BanquetMealTypeDetailAdapter(R.layout.item_meal_type_detail, mData);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int i) {
                BanquetTypeBoardItemListDTO data = adapter.getItem(i);
                int orderId = data.getId();
                Intent intent = new Intent(getContext(), BanquetOrderActivity.class);
                intent.putExtra("is_modify_banquet",true);
                intent.putExtra("banquet_order_id",orderId);
                // The context path casts to Activity, so the context constructor expects an
                // Activity. Both paths use REQUEST_MODIFY_BANQUET_ORDER so the host's result
                // callback can recognise the reply.
                if (mContext != null) {
                    ((Activity) mContext).startActivityForResult(intent, Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER);
                } else if (mFragment != null) {
                    mFragment.startActivityForResult(intent, Const.JumpRequestCode.REQUEST_MODIFY_BANQUET_ORDER);
                }
                dismiss();
            }
        });
        rvData.setAdapter(adapter);
    }

    public void showThis(List<BanquetTypeBoardItemListDTO> data) {
        mData = data;
        show();
    }

}
