/*
 * Popup that lists electronic contract template files in a RecyclerView and forwards row and child
 * taps to a listener supplied by the caller. Showing it through showAtLocation dims the host
 * activity window, and dismissing sets the window alpha back to 1.0.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.pelvatix.data.model.banquet.ElectronContractSettingWrapModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.module.banquet.adapter.EContractTemplateAdapter;

import java.util.List;

public class EContractTemplatePopupWindow extends PopupWindow {
    private EContractTemplateAdapter mEContractTemplateAdapter;
    @BindView(R.id.rv_contract)
    RecyclerView rvContract;

    private BaseQuickAdapter.OnItemClickListener mOnItemClickListener;

    private List<ElectronContractSettingWrapModel.DataDTO.FilesDTO> mFilesData;

    public EContractTemplatePopupWindow(Context context, List<ElectronContractSettingWrapModel.DataDTO.FilesDTO> filesData, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        super(context);
        mOnItemClickListener = onItemClickListener;
        mFilesData = filesData;
        init(context);
    }

    private void init(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_e_contract_template_select, null);
        // Binding must come before initRecyclerView, which uses the bound rvContract.
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Outside touches dismiss the popup, and the dismiss listener below then undims the
        // window.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable());

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1.0f);
            }
        });
        initRecyclerView();
    }

    private void initRecyclerView() {
        mEContractTemplateAdapter = new EContractTemplateAdapter(R.layout.item_contract_template, mFilesData);
        // Row taps and child-view taps take the same path, so both update the adapter and notify
        // the caller.
        mEContractTemplateAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick((EContractTemplateAdapter) adapter, view, position));
        mEContractTemplateAdapter.setOnItemChildClickListener((adapter, view, position) -> onItemClick((EContractTemplateAdapter) adapter, view, position));
        rvContract.setAdapter(mEContractTemplateAdapter);
        mEContractTemplateAdapter.setNewData(mFilesData);
    }

    private void onItemClick(EContractTemplateAdapter adapter, View view, int position) {
        // The adapter handles the tap first, then the caller's listener, if any, is told.
        mEContractTemplateAdapter.onItemClick(position);
        if (mOnItemClickListener != null) {
            mOnItemClickListener.onItemClick(adapter, view, position);
        }
    }

    /**
     * Only this overload dims the window; other show methods leave it as is, though dismissal
     * still sets alpha to 1.0.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        //透明度改变
        darkenBackground(0.4f);
    }

    /**
     * Sets the host window's alpha and the dim-behind flag; the popup must be built with an
     * Activity context, or the cast throws ClassCastException.
     */
    private void darkenBackground(float bgcolor) {
        Activity activity = (Activity) getContentView().getContext();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgcolor;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }
}
