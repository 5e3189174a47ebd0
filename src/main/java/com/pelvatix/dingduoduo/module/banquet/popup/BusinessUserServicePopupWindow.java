/*
 * Full-screen popup that lists store service staff in a three-column grid, filtered by
 * first-letter radio buttons, and returns the chosen staff as comma-joined names and IDs.
 * Selection state lives in two lists: the chosen models, which persist across filters, and a
 * per-row boolean list for the rows currently shown, rebuilt from the chosen models each time a
 * letter button is checked. In multiple-select mode rows toggle and the confirm button finishes;
 * in single-select mode a row click finishes at once and the clear button finishes with nothing
 * chosen. Finishing reports to OnSelectFinishListener and dismisses.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.StoreUserServiceListModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.base.ui.view.FlowRadioGroup;
import com.pelvatix.dingduoduo.module.order.adapter.OrderUserServiceRecyAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 选择服务员弹窗
 */
public class BusinessUserServicePopupWindow extends PopupWindow {
    public static final int MODE_SINGLE_SELECT = 0;
    public static final int MODE_MULTIPLE_SELECT = 1;
    private OrderUserServiceRecyAdapter mOrderUserServiceRecyAdapter;
    /**
     * Stays multiple-select when the two-argument constructor is used.
     */
    private int mMode = MODE_MULTIPLE_SELECT;
    private FlowRadioGroup frgFirstLetters;
    /**
     * Indexed by position in the currently shown, possibly filtered, rows, so it is valid only for
     * the adapter's current list.
     */
    private List<Boolean> mIsUserServiceSelectedList = new ArrayList<>();//用于记录当前顾客服务员的选中状态
    /**
     * Matched by model equality through contains and remove, so choices survive switching between
     * letter filters.
     */
    private List<StoreUserServiceListModel.StoreUserServiceModel> mUserServiceSelectedList = new ArrayList<>();//用于记录当前已选中的顾客服务员 收集所有选中项
    private OnSelectFinishListener onSelectFinishListener;
    private Context context;
    private List<StoreUserServiceListModel.StoreUserServiceModel> mStoreUserServiceList;
    private String mSelectUserServiceLetter;//选中的顾客服务员首字母条件
    private String mConfirmUserServiceLetter = "全部";//最终选中的顾客服务员首字母条件
    private String mUserSeviceIDStr = "";//最终选中的顾客服务员的ID

    public BusinessUserServicePopupWindow(Context context, List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        super(context);
        this.mStoreUserServiceList = storeUserServiceList;
        init(context);
    }

    public BusinessUserServicePopupWindow(Context context, List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList, int mode) {
        super(context);
        this.mStoreUserServiceList = storeUserServiceList;
        // Assigned before init because initView reads mMode to choose the visible action button
        // and how row clicks behave.
        this.mMode = mode;
        init(context);
    }

    /**
     * Outside touches do not dismiss, so the popup closes through btn_back, a finishing action or
     * a dismiss call from the caller.
     */
    private void init(Context context) {
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim);
        setFocusable(true);
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(Color.parseColor("#33000000")));
        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_user_service, null);
        setContentView(contentView);
        initView(contentView);
    }


    /**
     * Replaces only the list reference; the letter buttons stay as built from the
     * construction-time list, and the new list is read the next time a letter button becomes
     * checked.
     */
    public void setmStoreUserServiceList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceList) {
        this.mStoreUserServiceList = storeUserServiceList;
    }

    private void initView(View contentView) {
        TextView tvClear = contentView.findViewById(R.id.tv_clear);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        // Only the action button for the mode is made visible here: clear for single-select,
        // confirm for multiple-select.
        if (mMode == MODE_SINGLE_SELECT) {
            tvClear.setVisibility(View.VISIBLE);
        } else if (mMode == MODE_MULTIPLE_SELECT) {
            tvConfirm.setVisibility(View.VISIBLE);
        }
        RecyclerView rvUserServiceList = contentView.findViewById(R.id.rv_user_service_list);
        rvUserServiceList.setHasFixedSize(true);
        rvUserServiceList.setLayoutManager(new GridLayoutManager(context, 3));
        rvUserServiceList.setItemAnimator(new DefaultItemAnimator());
        mOrderUserServiceRecyAdapter = new OrderUserServiceRecyAdapter(context);
        rvUserServiceList.setAdapter(mOrderUserServiceRecyAdapter);
        mOrderUserServiceRecyAdapter.setOnItemClickedListener((v, position) -> {
            // The position indexes the flag list, which lines up with the adapter's rows after
            // setUserServiceSelectStatus.
            boolean isSelected = mIsUserServiceSelectedList.get(position);//判断此时顾客服务员选中状态 是否为选中
            if (mMode == MODE_SINGLE_SELECT && !isSelected) {//如果是单选模式 还需判断当前是否有选中项了 有选中项则将它改为未选中状态   1.更新父布局选中状态   2.更新选中的项
                for (int i = 0; i < mIsUserServiceSelectedList.size(); i++) {
                    if (i != position && mIsUserServiceSelectedList.get(i)) {
                        mIsUserServiceSelectedList.set(i, false);
                        StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel = mStoreUserServiceList.get(i);
                        mUserServiceSelectedList.remove(storeUserServiceModel);
                        break;
                    }
                }
            }
            // Multiple-select toggles the row: the flag flips, the model is added or removed, then
            // the adapter gets the updated flags.
            if (mMode == MODE_MULTIPLE_SELECT) {
                mIsUserServiceSelectedList.set(position, !isSelected);
                if (isSelected) {//之前的状态是选中，点击后就是将它移除
                    mUserServiceSelectedList.remove(mOrderUserServiceRecyAdapter.getUserService(position));
                } else {
                    mUserServiceSelectedList.add(mOrderUserServiceRecyAdapter.getUserService(position));
                }
                mOrderUserServiceRecyAdapter.setIsSelectList(mIsUserServiceSelectedList);
            } else if (mMode == MODE_SINGLE_SELECT) {
                mIsUserServiceSelectedList.set(position, true);
                mUserServiceSelectedList.clear();
                mUserServiceSelectedList.add(mOrderUserServiceRecyAdapter.getUserService(position));
                mOrderUserServiceRecyAdapter.setIsSelectList(mIsUserServiceSelectedList);
                onSelectFinish();
            }

        });
        frgFirstLetters = contentView.findViewById(R.id.frg_user_service_letters);
        // Shared params for every letter button; all four margins are zero.
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins((int) ViewUtil.dpToPx(0), (int) ViewUtil.dpToPx(0), 0, 0);

        RadioButton rbLetterAll = getNewUserServiceRadioButton();
        rbLetterAll.setText(context.getResources().getString(R.string.caption_order_all));
        // Id 0 lets the check(0) call below select this button.
        rbLetterAll.setId(0);
        // Checking all shows the unfiltered list and rebuilds the flags for it, so earlier choices
        // stay highlighted.
        rbLetterAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mOrderUserServiceRecyAdapter.setStoreUserServiceList(mStoreUserServiceList);
                setUserServiceSelectStatus(mStoreUserServiceList);
                mSelectUserServiceLetter = buttonView.getText().toString();//全部
            }
        });
        frgFirstLetters.addView(rbLetterAll, layoutParams);
        // One button per distinct first letter, placed after the all button; e.g. staff with
        // letters C, A, C give buttons all, A, C.
        List<String> letterList = getUserServiceFirstLetterList(mStoreUserServiceList);
        for (int i = 0; i < letterList.size(); i++) {
            RadioButton rbLetter = getNewUserServiceRadioButton();
            rbLetter.setText(letterList.get(i));
            rbLetter.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    // Filters by the button's label, so it must equal a model's first letter
                    // exactly.
                    List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels = getUserServiceListByFirstLetter(buttonView.getText().toString(), mStoreUserServiceList);
                    mOrderUserServiceRecyAdapter.setStoreUserServiceList(storeUserServiceModels);
                    setUserServiceSelectStatus(storeUserServiceModels);
                    mSelectUserServiceLetter = buttonView.getText().toString();
                }
            });
            frgFirstLetters.addView(rbLetter, layoutParams);
        }
        // Checking the all button fires its listener, the only place in this class where the
        // initial rows and flag list are filled.
        frgFirstLetters.check(0);

        RxView.clicks(tvConfirm).subscribe(e -> onSelectFinish());
        // Clear unmarks every shown row and drops all chosen models, then finishes, which reports
        // 全部 with an empty ID string.
        RxView.clicks(tvClear).subscribe(e -> {
            for (int i = 0; i < mIsUserServiceSelectedList.size(); i++) {
                mIsUserServiceSelectedList.set(i, false);
            }
            mUserServiceSelectedList.clear();
            mOrderUserServiceRecyAdapter.setIsSelectList(mIsUserServiceSelectedList);
            onSelectFinish();
        });

        contentView.findViewById(R.id.btn_back).setOnClickListener(v -> dismiss());
    }

    /**
     * 选中的服务员 分别获取ID和名字
     */
    private void onSelectFinish() {
        // Commits the letter filter active at finish time as the confirmed one.
        mConfirmUserServiceLetter = mSelectUserServiceLetter;
        mUserSeviceIDStr = "";
        String result = "";
        // Joins IDs and names in selection order with commas and no trailing separator; e.g. staff
        // 3 named A and staff 7 with an empty real name and channel name B give ids 3,7 and result
        // A,B.
        int size = mUserServiceSelectedList.size();
        for (int i = 0; i < size; i++) {
            StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel = mUserServiceSelectedList.get(i);
            mUserSeviceIDStr = mUserSeviceIDStr + storeUserServiceModel.getId();
            // The name falls back to the outside channel name when the real name is null or empty.
            result = result + (TextUtils.isEmpty(storeUserServiceModel.getRealName()) ? storeUserServiceModel.getOutsideChannelName() : storeUserServiceModel.getRealName());
            if (i != size - 1) {
                mUserSeviceIDStr = mUserSeviceIDStr + ",";
                result = result + ",";
            }
        }

        // With no selection the name becomes 全部 while the ID string stays empty.
        if ("".equals(result)) {
            result = "全部";
        }
        // Dismissal happens only when a listener is set; with none, nothing is reported and the
        // popup stays open.
        if (onSelectFinishListener != null) {
            onSelectFinishListener.onSelectFinish(result, mUserSeviceIDStr);
            dismiss();
        }
    }

    /**
     * Creates a letter button whose indicator drawable is replaced and whose text colour follows a
     * state list, so the checked state shows through colour.
     */
    private RadioButton getNewUserServiceRadioButton() {
        RadioButton radioButton = new RadioButton(context);
        radioButton.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rb_bg_null));
        radioButton.setPadding((int) ViewUtil.dpToPx(6), (int) ViewUtil.dpToPx(10), (int) ViewUtil.dpToPx(6), (int) ViewUtil.dpToPx(10));
        radioButton.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_common_radio_button_accent));
        radioButton.setTextSize(12f);
        return radioButton;
    }

    /**
     * Collects distinct non-empty first letters in natural string order; staff with a null or
     * empty letter get no button and appear only under all.
     */
    public List<String> getUserServiceFirstLetterList(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels) {
        List<String> result = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : storeUserServiceModels) {
            if (!TextUtils.isEmpty(storeUserServiceModel.getFirstLetter())) {
                if (!result.contains(storeUserServiceModel.getFirstLetter())) {
                    result.add(storeUserServiceModel.getFirstLetter());
                }
            }
        }
        Collections.sort(result, String::compareTo);
        return result;
    }

    /**
     * Exact, case-sensitive match; models whose first letter is null never match.
     */
    public List<StoreUserServiceListModel.StoreUserServiceModel> getUserServiceListByFirstLetter(String firstLetter, List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels) {
        List<StoreUserServiceListModel.StoreUserServiceModel> result = new ArrayList<>();
        for (StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel : storeUserServiceModels) {
            if (firstLetter.equals(storeUserServiceModel.getFirstLetter())) {
                result.add(storeUserServiceModel);
            }
        }
        return result;
    }

    /**
     * Rebuilds the flag list to align index by index with the given rows, marking a row true when
     * its model is among the chosen ones, then hands the flags to the adapter.
     */
    private void setUserServiceSelectStatus(List<StoreUserServiceListModel.StoreUserServiceModel> storeUserServiceModels) {
        mIsUserServiceSelectedList.clear();
        for (int i = 0; i < storeUserServiceModels.size(); i++) {
            StoreUserServiceListModel.StoreUserServiceModel storeUserServiceModel = storeUserServiceModels.get(i);
            if (mUserServiceSelectedList.contains(storeUserServiceModel)) {
                mIsUserServiceSelectedList.add(true);
            } else {
                mIsUserServiceSelectedList.add(false);
            }
        }
        mOrderUserServiceRecyAdapter.setIsSelectList(mIsUserServiceSelectedList);
    }


    public OnSelectFinishListener getOnSelectFinishListener() {
        return onSelectFinishListener;
    }

    public void setOnSelectFinishListener(OnSelectFinishListener onSelectFinishListener) {
        this.onSelectFinishListener = onSelectFinishListener;
    }

    public interface OnSelectFinishListener {
        void onSelectFinish(String result, String ids);
    }

}
