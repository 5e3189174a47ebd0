/*
 * Abstract full-screen picker that shows items in a three-column grid under a row of filter radio
 * buttons, in single-select or multiple-select mode. Subclasses supply the adapter, the filter
 * strings, and each item's filter value, id and display text. Selection is held in two structures:
 * mDataSelectedList keeps the chosen items across filters, and mIsDataSelectedList keeps one flag
 * per row currently shown, rebuilt whenever the filter changes. Finishing joins the chosen ids and
 * texts with commas, reports them and the items to the listener, and dismisses.
 */
package com.pelvatix.dingduoduo.module.banquet.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.base.ui.view.FlowRadioGroup;
import com.pelvatix.dingduoduo.module.banquet.adapter.MultiSelectAdapter;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;

/**
 * 设置多选选择器
 */
public abstract class MultiSelectPopupWindow<T> extends PopupWindow {
    /**
     * 单选模式
     */
    public static final int MODE_SINGLE_SELECT = 0;

    /**
     * 多选模式
     */
    public static final int MODE_MULTIPLE_SELECT = 1;
    private Context context;
    /**
     * 模式：单选，多选
     */
    private int mMode;
    /**
     * 清空
     */
    public TextView tvClear;

    /**
     * 获取服务类型首字母
     */
    private FlowRadioGroup frgFirstLetters;

    /**
     * 选中商品数据的字母
     */
    private String mSelectDataLetter;
    /**
     * 最终确定商品数据的字母
     */
    private String mConfirmDataLetter;
    /**
     * 商品数据ID Str
     */
    private String mDataIDStr;
    /**
     * 外部传来的数据集
     */
    private List<T> mDataList;
    /**
     * 从集合中筛选出来首字母的对象
     */
    private MultiSelectAdapter mDataRecyAdapter;
    /**
     * 商品列表，每项是否被选中
     */
    private List<Boolean> mIsDataSelectedList = new ArrayList<>();
    /**
     * 选中的商品列表
     */
    private List<T> mDataSelectedList = new ArrayList<>();
    /**
     * 选择结束监听器
     */
    private OnSelectFinishListener<T> onSelectFinishListener;

    /**
     * 多选最多项数
     */
    private int maxNum = 4;

    /**
     * Multiple-select mode with nothing preselected; the label starts as 全部 and the id string as
     * empty.
     */
    public MultiSelectPopupWindow(Context context, List<T> dataList) {
        super(context);
        mMode = MODE_MULTIPLE_SELECT;
        mConfirmDataLetter = "全部";
        mDataIDStr = "";
        this.mDataList = dataList;
        init(context);
    }

    /**
     * mode is expected to be MODE_SINGLE_SELECT or MODE_MULTIPLE_SELECT; with any other value the
     * item tap handler changes nothing.
     */
    public MultiSelectPopupWindow(Context context, List<T> dataList, int mode) {
        super(context);
        mMode = MODE_MULTIPLE_SELECT;
        mConfirmDataLetter = "全部";
        mDataIDStr = "";
        this.mDataList = dataList;
        this.mMode = mode;
        init(context);
    }

    /**
     * dataIDStr is a comma-separated list of ids, matched by exact string equality with
     * getItemSelectId, that marks items as selected when the window opens; for example "3,7"
     * preselects the items with ids 3 and 7.
     */
    public MultiSelectPopupWindow(Context context, List<T> dataList, int mode, String dataIDStr) {
        super(context);
        mMode = MODE_MULTIPLE_SELECT;
        mConfirmDataLetter = "全部";
        mDataIDStr = "";
        this.mDataList = dataList;
        this.mMode = mode;
        this.mDataIDStr = dataIDStr;
        init(context);
    }

    /**
     * Runs from each constructor only after mMode, mDataList and mDataIDStr are set, because
     * initView and initData read them.
     */
    private void init(Context context) {
        this.context = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setAnimationStyle(R.style.popupwindow_anim);
        setFocusable(true);
        // Outside touches do not dismiss; the window closes through btn_back, or through
        // onSelectFinish when a listener is set.
        setOutsideTouchable(false);
        setBackgroundDrawable(new ColorDrawable(0x33000000));

        View contentView = LayoutInflater.from(context).inflate(R.layout.popup_user_service, null);
        setContentView(contentView);
        initView(contentView);
    }

    private void initView(View contentView) {
        tvClear = contentView.findViewById(R.id.tv_clear);
        TextView tvConfirm = contentView.findViewById(R.id.tv_confirm);
        // Single mode shows the clear button and multiple mode the confirm button, because in
        // single mode a tap already finishes the selection.
        if (mMode == MODE_SINGLE_SELECT) {
            tvClear.setVisibility(View.VISIBLE);
        } else if (mMode == MODE_MULTIPLE_SELECT) {
            tvConfirm.setVisibility(View.VISIBLE);
        }
        TextView tvTitle = contentView.findViewById(R.id.tv_title);
        tvTitle.setText(R.string.caption_select_shop_title);

        RecyclerView rvUserSelectItems = contentView.findViewById(R.id.rv_user_service_list);
        rvUserSelectItems.setLayoutManager(new GridLayoutManager(context, 3));
        rvUserSelectItems.setItemAnimator(new DefaultItemAnimator());
        // The adapter must exist before initData, which pushes the initial flags into it.
        mDataRecyAdapter = getMultiSelectAdapter();
        rvUserSelectItems.setAdapter(mDataRecyAdapter);
        initData();
        mDataRecyAdapter.setOnItemClickedListener(((itemView, position) -> {
            // position indexes the rows currently shown, and mIsDataSelectedList lines up with
            // them because setDataSelectStatus rebuilds it for every filter.
            boolean isSelect = mIsDataSelectedList.get(position);
            // Adding past maxNum (4) is refused with a toast, but deselecting always goes through;
            // with 4 chosen, a fifth tap is rejected, while tapping one of the four removes it.
            if (mMode == MODE_MULTIPLE_SELECT && !isSelect) {
                if (mDataSelectedList.size() >= maxNum) {
                    Toast.makeText(this.context, "最多选择" + maxNum + "个", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // In single mode, the first other flagged row is unflagged before the tapped row is
            // set.
            if (mMode == MODE_SINGLE_SELECT && !isSelect) {
                for (int i = 0; i < mIsDataSelectedList.size(); i++) {
                    if (i != position) {
                        if (mIsDataSelectedList.get(i)) {
                            mIsDataSelectedList.set(i, false);
                            final T dataSelect = mDataList.get(i);
                            mDataSelectedList.remove(dataSelect);
                            break;
                        }
                    }
                }
            }
            if (mMode == MODE_MULTIPLE_SELECT) {
                mIsDataSelectedList.set(position, !isSelect);
                if (isSelect) {
                    mDataSelectedList.remove(mDataRecyAdapter.getItem(position));
                } else {
                    mDataSelectedList.add(((T) mDataRecyAdapter.getItem(position)));
                }
                mDataRecyAdapter.setIsSelectList(mIsDataSelectedList);
            } else if (mMode == MODE_SINGLE_SELECT) {
                // Tapping the row that is already selected keeps it selected and still finishes.
                mIsDataSelectedList.set(position, true);
                mDataSelectedList.clear();
                mDataSelectedList.add(((T) mDataRecyAdapter.getItem(position)));
                mDataRecyAdapter.setIsSelectList(mIsDataSelectedList);
                // 单选模式完成动作
                onSelectFinish();
            }
        }));

        frgFirstLetters = contentView.findViewById(R.id.frg_user_service_letters);
        RadioGroup.LayoutParams rbParams = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        rbParams.setMargins(((int) ViewUtil.dpToPx(0)), (int) ViewUtil.dpToPx(0), 0, 0);
        RadioButton rbAll = getNewDataRadioButton();
        rbAll.setText(R.string.caption_shops_all);
        // Id 0 lets check(0) below select this button, which fills the grid with the full list and
        // its flags.
        rbAll.setId(0);
        rbAll.setOnCheckedChangeListener((view, isChecked) -> {
            if (isChecked) {
                mDataRecyAdapter.setDataList(mDataList);
                setDataSelectStatus(mDataList);
                mSelectDataLetter = view.getText().toString();
            }
        });
        frgFirstLetters.addView(rbAll, rbParams);
        // Adds one radio button per subclass filter string; checking a button shows only the items
        // whose getFilterValue equals its text.
        List<String> filterList = getFilterList(mDataList);
        for (int i = 0; i < filterList.size(); i++) {
            RadioButton rb = getNewDataRadioButton();
            rb.setText(filterList.get(i));
            rb.setOnCheckedChangeListener((view, isChecked) -> {
                if (isChecked) {
                    List<T> showDataList = getDataListByFirstLetter(view.getText().toString(), mDataList);
                    mDataRecyAdapter.setDataList(showDataList);
                    setDataSelectStatus(showDataList);
                    // Records the checked filter's text, which onSelectFinish copies into
                    // mConfirmDataLetter.
                    mSelectDataLetter = view.getText().toString();
                }
            });
            frgFirstLetters.addView(rb, rbParams);
        }
        // Must come after the buttons and initData, because it fires the all-items listener, which
        // rebuilds the row flags from mDataSelectedList.
        frgFirstLetters.check(0);

        // 确定
        RxView.clicks(tvConfirm)
                .subscribe(view -> {
                    onSelectFinish();

                });
        // 清空
        RxView.clicks(tvClear)
                .subscribe(view -> {
                    // Clear drops every choice, including choices hidden by the current filter,
                    // then finishes, so the listener gets an empty id string and the text 全部.
                    for (int i = 0; i < mIsDataSelectedList.size(); i++) {
                        mIsDataSelectedList.set(i, false);
                    }
                    mDataSelectedList.clear();
                    mDataRecyAdapter.setIsSelectList(mIsDataSelectedList);
                    onSelectFinish();
                });
        View btnBack = contentView.findViewById(R.id.btn_back);
        btnBack.setOnClickListener((view) -> dismiss());
    }

    /**
     * Does anything only when an id string was given; otherwise the all-items button builds the
     * flags first. Each item gets one flag, which is set to true if its id equals any split id,
     * and matching items are added in list order.
     */
    private void initData() {
        if (!TextUtils.isEmpty(mDataIDStr)) {
            String[] splitId = mDataIDStr.split(",");
            mDataSelectedList.clear();
            for (int i = 0; i < mDataList.size(); i++) {
                final T item = mDataList.get(i);
                mIsDataSelectedList.add(false);
                for (int j = 0; j < splitId.length; j++) {
                    // getItemSelectId must return a non-null value for every item, since equals is
                    // called on its result.
                    if (getItemSelectId(item).equals(splitId[j])) {
                        mDataSelectedList.add(mDataList.get(i));
                        mIsDataSelectedList.set(i, true);
                    }
                }
            }
            mDataRecyAdapter.setIsSelectList(mIsDataSelectedList);

        }
    }

    /**
     * Builds both strings in selection order; items with ids 3 and 7 and texts A and B give "3,7"
     * and "A,B", and an empty selection gives "" and 全部.
     */
    private void onSelectFinish() {
        mConfirmDataLetter = mSelectDataLetter;
        mDataIDStr = "";
        String shownItem = "";
        int size = mDataSelectedList.size();
        for (int i = 0; i < size; i++) {
            final T item = mDataSelectedList.get(i);
            mDataIDStr = mDataIDStr + getItemSelectId(item);
            shownItem = shownItem + getItemSelectContent(item);
            if (i != size - 1) {
                mDataIDStr = mDataIDStr + ",";
                shownItem = shownItem + ",";
            }
        }
        if ("".equals(shownItem)) {
            shownItem = "全部";
        }

        // Without a listener nothing is reported and the popup stays open, although mDataIDStr and
        // mConfirmDataLetter are still updated.
        if (onSelectFinishListener != null) {
            onSelectFinishListener.onSelectFinish(shownItem, mDataIDStr);
            onSelectFinishListener.onSelectItems(mDataSelectedList);
            dismiss();
        }
    }


    /**
     * 获取RadioButton
     */
    private RadioButton getNewDataRadioButton() {
        RadioButton rb = new RadioButton(context);
        rb.setButtonDrawable(ContextCompat.getDrawable(context, R.drawable.shape_rb_bg_null));
        rb.setPadding(((int) ViewUtil.dpToPx(6)), (int) ViewUtil.dpToPx(10),
                (int) ViewUtil.dpToPx(6), (int) ViewUtil.dpToPx(10));
        rb.setTextColor(ContextCompat.getColorStateList(context, R.color.selector_text_common_radio_button_accent));
        rb.setTextSize(12);
        return rb;
    }

    // 根据首字母获取服务类型
    public List<T> getDataListByFirstLetter(String letter, List<T> dataList) {
        List<T> showDataList = new ArrayList<>();
        for (T data : dataList) {
            final String filterValue = getFilterValue(data);
            if (letter.equals(filterValue)) {
                showDataList.add(data);
            }
        }
        return showDataList;
    }

    // 根据已经选择的设置
    private void setDataSelectStatus(List<T> showDataList) {
        // Rebuilds one flag per shown row from membership in mDataSelectedList, which uses equals,
        // so choices carry over when the filter changes.
        mIsDataSelectedList.clear();
        for (int i = 0; i < showDataList.size(); i++) {
            final T item = showDataList.get(i);
            if (mDataSelectedList.contains(item)) {
                mIsDataSelectedList.add(true);
            } else {
                mIsDataSelectedList.add(false);
            }
        }
        mDataRecyAdapter.setIsSelectList(mIsDataSelectedList);
    }

    /**
     * 提供多选适配器
     */
    protected abstract MultiSelectAdapter<T> getMultiSelectAdapter();

    /**
     * Each returned string becomes one filter radio button, placed after the all-items button.
     */
    protected abstract List<String> getFilterList(List<T> dataList);

    /**
     * Used both to match the initial id string and to build the comma-joined result.
     */
    protected abstract String getItemSelectId(T data);

    protected abstract String getItemSelectContent(T data);

    /**
     * Compared with a filter button's text to decide which items that filter shows.
     */
    protected abstract String getFilterValue(T data);

    public OnSelectFinishListener<T> getOnSelectFinishListener() {
        return onSelectFinishListener;
    }

    public void setOnSelectFinishListener(OnSelectFinishListener<T> onSelectFinishListener) {
        this.onSelectFinishListener = onSelectFinishListener;
    }

    /**
     * onSelectFinish receives the joined texts and ids first, then onSelectItems receives the
     * window's own selection list rather than a copy.
     */
    public static interface OnSelectFinishListener<T> {
        /**
         * 选择完成时的回调
         */
        void onSelectFinish(String selectName, String selectId);

        /**
         * 返回选中的对象
         */
        void onSelectItems(List<T> selectedItems);
    }
}
