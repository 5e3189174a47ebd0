/*
 * Shows one card per banquet meal slot and writes the user's edits straight back into the
 * BanquetFoodTimeModel objects of the list given to setBanquetFoodList. onBindViewHolder copies a
 * model into the card's views and refills six nested adapters (tables, plain and picture set
 * meals, plain and picture liquor, gifts). The ContentViewHolder constructor wires those adapters,
 * buttons, checkboxes and text watchers once per holder. Clicks and nested-list actions go to an
 * optional OnFoodModifyListener along with the card's adapter position. Remark, price and
 * ready-count edits are stored as typed, the total table count only on confirm, and cover buttons
 * are chosen at bind time.
 */
package com.pelvatix.dingduoduo.module.banquet.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.util.EditTextUtil;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FloatInputFilter;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter with a single row type over a mutable list of BanquetFoodTimeModel. Rows are edited in
 * place, so the caller sees the user's changes in the same model objects it handed in, with no
 * separate save step here.
 */
public class BanquetFoodRecyAdapter extends RecyclerView.Adapter<BanquetFoodRecyAdapter.ContentViewHolder> {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Character limit for the table remark field only: 200 when the logged-in user's posProvider
     * is 1, and 600 otherwise. Each holder reads it once in its constructor, so it has to be set
     * before any holder exists, which the adapter constructor ensures.
     */
    private int mMaxRemarkNum;
    /**
     * Starts as an empty list, so getItemCount returns 0 before any data arrives.
     * setBanquetFoodList replaces the reference, and the holders' watchers and checkboxes call
     * setters on the elements of whichever list is current.
     */
    private List<BanquetOrderDetailResModel.BanquetFoodTimeModel> mBanquetFoodList = new ArrayList<>();
    /**
     * Optional. Every forwarding call in the holders checks it for null, so with no listener the
     * add, delete and select actions do nothing, while in-row edits still update the models.
     */
    private OnFoodModifyListener mOnFoodModifyListener;
    /**
     * Read from the cached front model when the adapter is created. When it equals 1, an editable
     * row shows btnPackageLiquorCover. setIsNotModFeastMenu overrides it.
     */
    private int mIsNotModFeastMenu = DataCacheUtil.getInstance().getFrontModel().getIsNotModFeastMenu();
    /**
     * Fixed at construction. When false, onBindViewHolder leaves both cover buttons hidden
     * whatever the row's state.
     */
    private boolean mIsCanModify;

    /**
     * isModify feeds mIsCanModify. The remark limit is chosen here from the login user cached in
     * DataCacheUtil, so that cache must hold a login user before the adapter is built.
     */
    public BanquetFoodRecyAdapter(Context context, boolean isModify) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        int posProvider = DataCacheUtil.getInstance().getLoginUserBean().getPosProvider();
        if (posProvider == 1) {
            mMaxRemarkNum = 200;
        } else {
            mMaxRemarkNum = 600;
        }
        mIsCanModify = isModify;
    }

    public void setOnFoodModifyListener(OnFoodModifyListener onFoodModifyListener) {
        mOnFoodModifyListener = onFoodModifyListener;
    }

    /**
     * Stores the list by reference and redraws every row. The list must not be null, since
     * getItemCount and getItem call size() on it; an empty list shows no rows.
     */
    public void setBanquetFoodList(List<BanquetOrderDetailResModel.BanquetFoodTimeModel> banquetFoodList) {
        mBanquetFoodList = banquetFoodList;
        notifyDataSetChanged();
    }

    /**
     * Redraws every row, because this value decides the cover button on each editable row.
     */
    public void setIsNotModFeastMenu(int isNotModFeastMenu) {
        mIsNotModFeastMenu = isNotModFeastMenu;
        notifyDataSetChanged();
    }

    /**
     * There is one view type. Each row inflates item_banquet_food without attaching it to parent,
     * since RecyclerView attaches it itself, and all listener and nested-adapter setup runs once
     * in the holder constructor.
     */
    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_banquet_food, parent, false);
        return new ContentViewHolder(view);
    }

    /**
     * Copies one model into a holder that may have been recycled from another row. Nested lists
     * receive an empty list instead of being skipped when the model has none, and both covers are
     * reset, so the previous row's content does not stay in them.
     */
    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        BanquetOrderDetailResModel.BanquetFoodTimeModel banquetFoodModel = mBanquetFoodList.get(position);
        String strTotalReadyCount = holder.etTableTotalReadyCount.getText().toString();
        String strTotalCount = holder.etTableTotalCount.getText().toString();
        // A count of 0 is shown as an empty field: a table count of 12 gives "12" and 0 gives "".
        // The watcher and confirm handler apply the same rule in reverse, storing 0 for an empty
        // field.
        String strTotalReady = banquetFoodModel.getTotalNumberOfTables() == 0 ? "" : banquetFoodModel.getTotalNumberOfTables() + "";
        String strTotal = banquetFoodModel.getTableCount() == 0 ? "" : banquetFoodModel.getTableCount() + "";
        // setText runs only when the text differs. This way an unchanged count does not fire the
        // afterTextChanged watcher on etTableTotalReadyCount again, and does not move the cursor
        // in a field being edited.
        if (!strTotalReadyCount.equals(strTotalReady)) {
            holder.etTableTotalReadyCount.setText(strTotalReady);
        }
        if (!strTotalCount.equals(strTotal)) {
            holder.etTableTotalCount.setText(strTotal);
        }
        // The meal date is passed to TimeUtil as a String. The header format takes three values:
        // the formatted date, the meal-type text from TimeUtil, and the number of selected tables,
        // which is 0 when the table list is null.
        String foodTime = TimeUtil.getBanquetFoodFormatTime(String.valueOf(banquetFoodModel.getMealDate()));
        holder.tvFoodTime.setText(String.format(getStringRes(R.string.caption_food_meal_date_msg), foodTime, TimeUtil.getMealTimeType(banquetFoodModel.getMealTimeTypeID()), banquetFoodModel.getTableItemModels() == null ? 0 : banquetFoodModel.getTableItemModels().size()));
        holder.tvMealTime.setText(TimeUtil.getMealTimeText(String.valueOf(banquetFoodModel.getMealTime())));
        holder.tvTableStyle.setText(TextUtils.isEmpty(banquetFoodModel.getTableMode()) ? "" : banquetFoodModel.getTableMode());
        // Null or empty model text becomes "". Setting these remark texts fires the holder's
        // remark watchers, which write the same text back into the model found at
        // getAdapterPosition(), or skip the write when getItem returns null.
        holder.etTableRemark.setText(TextUtils.isEmpty(banquetFoodModel.getRequirement()) ? "" : banquetFoodModel.getRequirement());
        holder.etPackageRemark.setText(TextUtils.isEmpty(banquetFoodModel.getSetMealRemark()) ? "" : banquetFoodModel.getSetMealRemark());
        holder.etLiquorRemark.setText(TextUtils.isEmpty(banquetFoodModel.getWineRemark()) ? "" : banquetFoodModel.getWineRemark());
        holder.etGiftRemark.setText(TextUtils.isEmpty(banquetFoodModel.getGiftRemark()) ? "" : banquetFoodModel.getGiftRemark());
        //选择桌台列表
        ArrayList<AreaTableModel.TableModel> tableItemModels = banquetFoodModel.getTableItemModels();
        // With no tables, the nested adapter still gets a new empty list so a recycled holder does
        // not keep the previous row's tables, and the list is hidden.
        if (tableItemModels == null || tableItemModels.size() == 0) {
            holder.mSelectTableRecyAdapter.setSelectTableList(new ArrayList<>());
            holder.rvSelectTableList.setVisibility(View.GONE);
        } else {
            holder.rvSelectTableList.setVisibility(View.VISIBLE);
            holder.mSelectTableRecyAdapter.setSelectTableList(tableItemModels);
        }
        //套餐
        if (banquetFoodModel.getFoodSetMealType() == 1) {
            //图文
            holder.rvPackageList.setVisibility(View.GONE);
            // A set-meal type of 1 selects picture mode; any other value, including the 0 set by
            // cbPackagePos, takes the plain branch. Both branches set the two checkboxes as an
            // opposite pair, so exactly one is checked.
            holder.cbPackagePos.setChecked(false);
            holder.cbPackagePic.setChecked(true);
            holder.llPackagePic.setVisibility(View.VISIBLE);
            ArrayList<BanquetOrderDetailResModel.PicturePackageModel> setMealImgList = banquetFoodModel.getSetMealImgList();
            // A price standard of 0 shows as empty; other values are formatted by TextFormatUtil.
            // This setText triggers the etPackageStandard watcher, which, when getItem finds the
            // row, parses the text back into the model and calls onModifyPackageType.
            holder.etPackageStandard.setText(banquetFoodModel.getFoodPriceStandard() == 0 ? "" : TextFormatUtil.formatDouble(banquetFoodModel.getFoodPriceStandard()));
            //图片套餐列表
            if (setMealImgList == null || setMealImgList.size() == 0) {
                // A null or empty picture list gives the nested adapter a new empty list and hides
                // only that list, leaving llPackagePic visible.
                holder.rvPackagePicList.setVisibility(View.GONE);
                holder.mPackagePicDishesRecyAdapter.setPicDishesList(new ArrayList<>());
            } else {
                holder.rvPackagePicList.setVisibility(View.VISIBLE);
                holder.mPackagePicDishesRecyAdapter.setPicDishesList(setMealImgList);
            }
        } else {
            //普通
            holder.llPackagePic.setVisibility(View.GONE);
            // Plain mode: the picture panel is hidden and the checkbox pair flips to plain. The
            // picture adapter is not refilled in this branch.
            holder.cbPackagePic.setChecked(false);
            holder.cbPackagePos.setChecked(true);
            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> setMealList = banquetFoodModel.getSetMealList();
            //普通套餐列表
            if (setMealList == null || setMealList.size() == 0) {
                // Same empty handling as the tables: a new empty list, and the list hidden.
                holder.rvPackageList.setVisibility(View.GONE);
                holder.mBanquetPackageRecyAdapter.setDishesList(new ArrayList<>());
            } else {
                holder.rvPackageList.setVisibility(View.VISIBLE);
                holder.mBanquetPackageRecyAdapter.setDishesList(setMealList);
            }
        }
        //酒水
        if (banquetFoodModel.getWineSetMealType() == 1) {
            //图文
            holder.rvLiquorList.setVisibility(View.GONE);
            // Liquor follows the set-meal rules, keyed on getWineSetMealType(): 1 means picture
            // mode with a price field, and any other value means plain mode.
            holder.cbLiquorPos.setChecked(false);
            holder.cbLiquorPic.setChecked(true);
            holder.llLiquorPic.setVisibility(View.VISIBLE);
            ArrayList<BanquetOrderDetailResModel.PicturePackageModel> wineImgList = banquetFoodModel.getWineImgList();
            // Zero shows as empty. This setText fires the etLiquorStandard watcher, which writes
            // the parsed price back and calls onModifyWineType.
            holder.etLiquorStandard.setText(banquetFoodModel.getWinePriceStandard() == 0 ? "" : TextFormatUtil.formatDouble(banquetFoodModel.getWinePriceStandard()));
            //图片酒水列表
            if (wineImgList == null || wineImgList.size() == 0) {
                holder.rvLiquorPicList.setVisibility(View.GONE);
                holder.mLiquorPicDishesRecyAdapter.setPicDishesList(new ArrayList<>());
            } else {
                holder.rvLiquorPicList.setVisibility(View.VISIBLE);
                holder.mLiquorPicDishesRecyAdapter.setPicDishesList(wineImgList);
            }
        } else {
            //普通
            holder.llLiquorPic.setVisibility(View.GONE);
            // Plain liquor mode; the picture liquor adapter keeps whatever it held.
            holder.cbLiquorPic.setChecked(false);
            holder.cbLiquorPos.setChecked(true);
            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> wineList = banquetFoodModel.getWineList();
            //普通酒水列表
            if (wineList == null || wineList.size() == 0) {
                holder.rvLiquorList.setVisibility(View.GONE);
                holder.mBanquetLiquorRecyAdapter.setDishesList(new ArrayList<>());
            } else {
                holder.rvLiquorList.setVisibility(View.VISIBLE);
                holder.mBanquetLiquorRecyAdapter.setDishesList(wineList);
            }
        }
        //礼品列表
        ArrayList<BanquetGiftListResModel.BanquetGiftModel> orderGiftList = banquetFoodModel.getOrderGiftList();
        // Gifts have no mode switch. The list is shown when it is non-empty, and otherwise cleared
        // with an empty list and hidden.
        if (orderGiftList == null || orderGiftList.size() == 0) {
            holder.rvGiftList.setVisibility(View.GONE);
            holder.mBanquetFoodGiftRecyAdapter.setGiftList(new ArrayList<>());
        } else {
            holder.rvGiftList.setVisibility(View.VISIBLE);
            holder.mBanquetFoodGiftRecyAdapter.setGiftList(orderGiftList);
        }
        //不可编辑时的遮挡按钮
        holder.btnOccupy.setVisibility(View.GONE);
        holder.btnPackageLiquorCover.setVisibility(View.GONE);
        // Both covers were reset to GONE just above, so a recycled holder never keeps another
        // row's cover. With mIsCanModify true, a row that fails isCanEditOrder shows btnOccupy and
        // never the package/liquor cover; an editable row shows btnPackageLiquorCover only when
        // mIsNotModFeastMenu is 1. With mIsCanModify false, both stay hidden.
        if (mIsCanModify) {
            if (!isCanEditOrder(banquetFoodModel)) {
                holder.btnOccupy.setVisibility(View.VISIBLE);
            } else if (mIsNotModFeastMenu == 1) {
                holder.btnPackageLiquorCover.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * RecyclerView binds only positions below this count, which is why onBindViewHolder indexes
     * the list without a range check.
     */
    @Override
    public int getItemCount() {
        return mBanquetFoodList.size();
    }

    /**
     * Range-checked lookup used by the holder's watchers and click handlers. getAdapterPosition()
     * returns -1 (RecyclerView.NO_POSITION) for a holder with no current position, and both that
     * and any index at or past the size give null instead of throwing.
     */
    public BanquetOrderDetailResModel.BanquetFoodTimeModel getItem(int position) {
        return position >= 0 && position < mBanquetFoodList.size() ? mBanquetFoodList.get(position) : null;
    }

    /**
     * Maps meal types 1 to 4, in order, to the breakfast, lunch, dinner and supper string
     * resources. Any other value, including 0, gives an empty string.
     */
    private String getMealTimeType(int type) {
        String result = "";
        switch (type) {
            case 1:
                result = getStringRes(R.string.caption_order_breakfast);
                break;
            case 2:
                result = getStringRes(R.string.caption_order_lunch);
                break;
            case 3:
                result = getStringRes(R.string.caption_order_dinner);
                break;
            case 4:
                result = getStringRes(R.string.caption_order_supper);
                break;
        }
        return result;
    }

    /**
     * Starts as editable and returns false if any condition holds: the row's IsOrderPosOpenTable
     * flag is 1; its order status is 1006, 1005 or 1003; or TimeUtil.comPareTime returns true for
     * today and the meal date. Today is taken as yyyyMMdd text and parsed to an int so it can be
     * passed with getMealDate().
     */
    private boolean isCanEditOrder(BanquetOrderDetailResModel.BanquetFoodTimeModel foodTimeModel) {
        boolean isCanModify = true;
        if (foodTimeModel.getIsOrderPosOpenTable() == 1 //是否已下单或已开台过
                || foodTimeModel.getOrderStatus() == 1006
                || foodTimeModel.getOrderStatus() == 1005
                || foodTimeModel.getOrderStatus() == 1003
                || TimeUtil.comPareTime(Integer.parseInt(TimeUtil.getSystemRealNowTimeString("yyyyMMdd")), foodTimeModel.getMealDate())) {
            isCanModify = false;
        }
        return isCanModify;
    }

    /**
     * Non-static inner class, so each holder reads the adapter's mContext, mMaxRemarkNum and
     * mOnFoodModifyListener directly. The listener is read when an event fires, not when the
     * holder is built, so setOnFoodModifyListener also takes effect for holders that already
     * exist.
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder {

        /**
         * Package-private fields filled by the binding class's constructor during
         * ButterKnife.bind. Renaming or removing one requires changing its assignment and null-out
         * there as well.
         */
        @BindView(R.id.tv_food_time)
        TextView tvFoodTime;
        @BindView(R.id.iv_modify_food)
        ImageView ivModifyFood;
        @BindView(R.id.iv_delete_food)
        ImageView ivDeleteFood;
        @BindView(R.id.tv_meal_time)
        TextView tvMealTime;
        @BindView(R.id.tv_table_style)
        TextView tvTableStyle;
        @BindView(R.id.et_table_remark)
        EditText etTableRemark;
        @BindView(R.id.rv_select_table_list)
        RecyclerView rvSelectTableList;
        @BindView(R.id.tv_add_package)
        TextView tvAddPackage;
        @BindView(R.id.rv_package_list)
        RecyclerView rvPackageList;
        @BindView(R.id.ll_package_pic)
        LinearLayout llPackagePic;
        @BindView(R.id.cb_package_pos)
        CheckBox cbPackagePos;
        @BindView(R.id.cb_package_pic)
        CheckBox cbPackagePic;
        @BindView(R.id.rv_package_pic_list)
        RecyclerView rvPackagePicList;
        @BindView(R.id.et_package_standard)
        EditText etPackageStandard;
        @BindView(R.id.et_package_remark)
        EditText etPackageRemark;
        @BindView(R.id.tv_add_liquor)
        TextView tvAddLiquor;
        @BindView(R.id.rv_liquor_list)
        RecyclerView rvLiquorList;
        @BindView(R.id.cb_liquor_pos)
        CheckBox cbLiquorPos;
        @BindView(R.id.cb_liquor_pic)
        CheckBox cbLiquorPic;
        @BindView(R.id.ll_liquor_pic)
        LinearLayout llLiquorPic;
        @BindView(R.id.rv_liquor_pic_list)
        RecyclerView rvLiquorPicList;
        @BindView(R.id.et_liquor_standard)
        EditText etLiquorStandard;
        @BindView(R.id.et_liquor_remark)
        EditText etLiquorRemark;
        @BindView(R.id.tv_add_gift)
        TextView tvAddGift;
        @BindView(R.id.rv_gift_list)
        RecyclerView rvGiftList;
        @BindView(R.id.et_gift_remark)
        EditText etGiftRemark;
        @BindView(R.id.btn_occupy)
        Button btnOccupy;
        @BindView(R.id.btn_package_liquor_cover)
        Button btnPackageLiquorCover;
        @BindView(R.id.et_table_total_count)
        EditText etTableTotalCount;
        @BindView(R.id.iv_table_total_count_confirm)
        ImageView ivTableTotalCountConfirm;
        @BindView(R.id.et_table_total_ready_count)
        EditText etTableTotalReadyCount;

        /**
         * One set of nested adapters per holder, created once here and refilled on each bind. The
         * dishes and picture adapters each have two instances, one for the set-meal section and
         * one for the liquor section.
         */
        private BanquetSelectTableRecyAdapter mSelectTableRecyAdapter;
        private BanquetDishesRecyAdapter mBanquetPackageRecyAdapter;
        private BanquetPicDishesRecyAdapter mPackagePicDishesRecyAdapter;
        private BanquetDishesRecyAdapter mBanquetLiquorRecyAdapter;
        private BanquetPicDishesRecyAdapter mLiquorPicDishesRecyAdapter;
        private BanquetFoodGiftRecyAdapter mBanquetFoodGiftRecyAdapter;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding comes first because every later statement in this constructor uses the bound
            // views.
            ButterKnife.bind(this, itemView);
            // Only the table remark limit comes from the adapter; the package, liquor and gift
            // remarks are capped at 600.
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etTableRemark, mMaxRemarkNum);
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etPackageRemark, 600);
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etLiquorRemark, 600);
            EditTextUtil.setEditTextMaxLengthAndNoSpace(etGiftRemark, 600);
            //选择桌台
            mSelectTableRecyAdapter = new BanquetSelectTableRecyAdapter(mContext);
            rvSelectTableList.setAdapter(mSelectTableRecyAdapter);
            // Each nested list is set up the same way: nested scrolling off so it does not scroll
            // on its own inside the row, fixed size, the default item animator and a vertical
            // LinearLayoutManager.
            rvSelectTableList.setHasFixedSize(true);
            rvSelectTableList.setNestedScrollingEnabled(false);
            rvSelectTableList.setItemAnimator(new DefaultItemAnimator());
            rvSelectTableList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Table callbacks are forwarded with this row's adapter position. The nested list's
            // own position is used only to look up the affected table.
            mSelectTableRecyAdapter.setOnTableDeleteListener(new BanquetSelectTableRecyAdapter.OnTableOperateListener() {
                @Override
                public void onModifyTableNum() {
                    if (mOnFoodModifyListener != null) {
                        // The listener is called first because it may change this row's table
                        // count. The count field is then refreshed from the model, with setText
                        // only when the text differs. If getItem returns null the refresh is
                        // skipped, but the listener has already run.
                        int position = getAdapterPosition();
                        mOnFoodModifyListener.onModifyTableNum(position);
                        String strTableCount = etTableTotalCount.getText().toString();
                        BanquetOrderDetailResModel.BanquetFoodTimeModel banquetFoodModel = getItem(position);
                        if (banquetFoodModel == null) {
                            return;
                        }
                        String strTotal = banquetFoodModel.getTableCount() == 0 ? "" : banquetFoodModel.getTableCount() + "";
                        if (!strTableCount.equals(strTotal)) {
                            etTableTotalCount.setText(strTotal);
                        }

                    }
                }

                @Override
                public void onModifyTablePeopleNum() {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onModifyTablePeopleNum(getAdapterPosition());
                    }
                }

                @Override
                public void onDeleteTable(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        // position here is the index inside the nested table list and is turned
                        // into the TableModel through the nested adapter, while
                        // getAdapterPosition() identifies the row.
                        mOnFoodModifyListener.onDeleteTable(view, getAdapterPosition(), mSelectTableRecyAdapter.getItem(position));
                    }
                }

                @Override
                public void onModifyPriceStandard() {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onModifyPriceStandard(getAdapterPosition());
                    }
                }
            });
            //点击添加普通套餐
            tvAddPackage.setOnClickListener(view -> {
                // Each simple click handler forwards the clicked view and this row's position, and
                // does nothing when no listener is set.
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onAddPackage(view, getAdapterPosition());
                }
            });
            //普通套餐
            cbPackagePos.setOnClickListener(view -> {
                // Switches the row to plain set meal. The type is set to 0 before
                // notifyDataSetChanged so the rebind reads the new value and flips the checkboxes
                // and sections. A null getItem skips the model update, but the redraw and the
                // listener call still happen.
                if (getAdapter().getItem(getAdapterPosition()) != null) {
                    getAdapter().getItem(getAdapterPosition()).setFoodSetMealType(0);
                }
                getAdapter().notifyDataSetChanged();
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onModifyPackageType(getAdapterPosition());
                }
            });
            //图文套餐
            cbPackagePic.setOnClickListener(view -> {
                // Picture-mode counterpart, setting the type to 1; the listener gets
                // onModifyPackageType in both directions.
                if (getAdapter().getItem(getAdapterPosition()) != null) {
                    getAdapter().getItem(getAdapterPosition()).setFoodSetMealType(1);
                }
                getAdapter().notifyDataSetChanged();
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onModifyPackageType(getAdapterPosition());
                }
            });
            //普通套餐
            mBanquetPackageRecyAdapter = new BanquetDishesRecyAdapter(mContext);
            rvPackageList.setAdapter(mBanquetPackageRecyAdapter);
            rvPackageList.setHasFixedSize(true);
            rvPackageList.setNestedScrollingEnabled(false);
            rvPackageList.setItemAnimator(new DefaultItemAnimator());
            rvPackageList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mBanquetPackageRecyAdapter.setOnDishesModifiedListener(new BanquetDishesRecyAdapter.OnDishesModifiedListener() {
                @Override
                public void onModifyDishes(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        // Editing an existing plain set-meal dish reports onAddPackage, the same
                        // call as the add button. Deleting one passes the dish found at the nested
                        // position.
                        mOnFoodModifyListener.onAddPackage(view, getAdapterPosition());
                    }
                }

                @Override
                public void onDeleteDishes(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onDeletePackage(view, getAdapterPosition(), mBanquetPackageRecyAdapter.getItem(position));
                    }
                }
            });
            //图片套餐价格
            etPackageStandard.setFilters(new InputFilter[]{new FloatInputFilter()});
            //图片套餐
            mPackagePicDishesRecyAdapter = new BanquetPicDishesRecyAdapter(mContext);
            rvPackagePicList.setAdapter(mPackagePicDishesRecyAdapter);
            rvPackagePicList.setHasFixedSize(true);
            rvPackagePicList.setNestedScrollingEnabled(false);
            rvPackagePicList.setItemAnimator(new DefaultItemAnimator());
            rvPackagePicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mPackagePicDishesRecyAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
                @Override
                public void onModifyImgName(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        // Picture entries go to their own callbacks with the PicturePackageModel
                        // at the nested position. Tapping a picture passes its url and name
                        // straight to openPic.
                        mOnFoodModifyListener.onModifyPackagePicName(view, getAdapterPosition(), mPackagePicDishesRecyAdapter.getItem(position));
                    }
                }

                @Override
                public void onClickDishes(View view, String picUrl, String picName) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.openPic(picUrl, picName);
                    }
                }

                @Override
                public void onDeleteImgName(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onDeletePackagePicName(view, getAdapterPosition(), mPackagePicDishesRecyAdapter.getItem(position));
                    }
                }
            });
            //图片套餐价格
            etPackageStandard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Runs on every text change, including setText from onBindViewHolder. Empty
                    // text stores 0; otherwise Double.parseDouble is used, so "88.5" stores 88.5,
                    // and the FloatInputFilter installed on this field restricts what can be
                    // typed. After storing, onModifyPackageType reports the change.
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setFoodPriceStandard(TextUtils.isEmpty(charSequence.toString()) ? 0 : Double.parseDouble(charSequence.toString()));
                        if (mOnFoodModifyListener != null) {
                            mOnFoodModifyListener.onModifyPackageType(getAdapterPosition());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            //点击添加酒水
            tvAddLiquor.setOnClickListener(view -> {
                // The liquor section below mirrors the set-meal section, using onAddLiquor,
                // onModifyWineType and the model's wine fields.
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onAddLiquor(view, getAdapterPosition());
                }
            });
            //普通酒水
            cbLiquorPos.setOnClickListener(view -> {
                // Sets wine type 0 before the full rebind, with the same order and null handling
                // as the set-meal checkbox.
                if (getAdapter().getItem(getAdapterPosition()) != null) {
                    getAdapter().getItem(getAdapterPosition()).setWineSetMealType(0);
                }
                getAdapter().notifyDataSetChanged();
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onModifyWineType(getAdapterPosition());
                }
            });
            //图文酒水
            cbLiquorPic.setOnClickListener(view -> {
                // Wine type 1, in the same order: model first, then rebind, then onModifyWineType.
                if (getAdapter().getItem(getAdapterPosition()) != null) {
                    getAdapter().getItem(getAdapterPosition()).setWineSetMealType(1);
                }
                getAdapter().notifyDataSetChanged();
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onModifyWineType(getAdapterPosition());
                }
            });
            //普通酒水
            mBanquetLiquorRecyAdapter = new BanquetDishesRecyAdapter(mContext);
            rvLiquorList.setAdapter(mBanquetLiquorRecyAdapter);
            rvLiquorList.setHasFixedSize(true);
            rvLiquorList.setNestedScrollingEnabled(false);
            rvLiquorList.setItemAnimator(new DefaultItemAnimator());
            rvLiquorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mBanquetLiquorRecyAdapter.setOnDishesModifiedListener(new BanquetDishesRecyAdapter.OnDishesModifiedListener() {
                @Override
                public void onModifyDishes(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        // Editing a plain liquor dish reports onAddLiquor, matching the add
                        // button.
                        mOnFoodModifyListener.onAddLiquor(view, getAdapterPosition());
                    }
                }

                @Override
                public void onDeleteDishes(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onDeleteLiquor(view, getAdapterPosition(), mBanquetLiquorRecyAdapter.getItem(position));
                    }
                }
            });
            //图片酒水价格
            etLiquorStandard.setFilters(new InputFilter[]{new FloatInputFilter()});
            //图片酒水
            mLiquorPicDishesRecyAdapter = new BanquetPicDishesRecyAdapter(mContext);
            rvLiquorPicList.setAdapter(mLiquorPicDishesRecyAdapter);
            rvLiquorPicList.setHasFixedSize(true);
            rvLiquorPicList.setNestedScrollingEnabled(false);
            rvLiquorPicList.setItemAnimator(new DefaultItemAnimator());
            rvLiquorPicList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mLiquorPicDishesRecyAdapter.setOnPicDishesOperateListener(new BanquetPicDishesRecyAdapter.OnPicDishesOperateListener() {
                @Override
                public void onModifyImgName(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        // Same mapping as the set-meal pictures, reporting onModifyLiquorPicName
                        // and onDeleteLiquorPicName; taps go to the shared openPic.
                        mOnFoodModifyListener.onModifyLiquorPicName(view, getAdapterPosition(), mLiquorPicDishesRecyAdapter.getItem(position));
                    }
                }

                @Override
                public void onClickDishes(View view, String picUrl, String picName) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.openPic(picUrl, picName);
                    }
                }

                @Override
                public void onDeleteImgName(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onDeleteLiquorPicName(view, getAdapterPosition(), mLiquorPicDishesRecyAdapter.getItem(position));
                    }
                }
            });
            //图片酒水价格
            etLiquorStandard.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        // Empty text stores 0 as the wine price standard; otherwise the parsed
                        // double is stored, then onModifyWineType is called. Like the set-meal
                        // price, this also runs for setText during bind.
                        getItem(getAdapterPosition()).setWinePriceStandard(TextUtils.isEmpty(charSequence.toString()) ? 0 : Double.parseDouble(charSequence.toString()));
                        if (mOnFoodModifyListener != null) {
                            mOnFoodModifyListener.onModifyWineType(getAdapterPosition());
                        }
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            //点击添加赠品
            tvAddGift.setOnClickListener(view -> {
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onAddGift(view, getAdapterPosition());
                }
            });
            //赠品列表
            mBanquetFoodGiftRecyAdapter = new BanquetFoodGiftRecyAdapter(mContext);
            rvGiftList.setAdapter(mBanquetFoodGiftRecyAdapter);
            rvGiftList.setHasFixedSize(true);
            rvGiftList.setNestedScrollingEnabled(false);
            rvGiftList.setItemAnimator(new DefaultItemAnimator());
            rvGiftList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            mBanquetFoodGiftRecyAdapter.setOnGiftModifiedListener(new BanquetFoodGiftRecyAdapter.OnGiftModifiedListener() {
                @Override
                public void onModifyGift(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        // Editing a gift reports onAddGift, and deleting one passes the
                        // BanquetGiftModel at the nested position.
                        mOnFoodModifyListener.onAddGift(view, getAdapterPosition());
                    }
                }

                @Override
                public void onDeleteGift(View view, int position) {
                    if (mOnFoodModifyListener != null) {
                        mOnFoodModifyListener.onDeleteGift(view, getAdapterPosition(), mBanquetFoodGiftRecyAdapter.getItem(position));
                    }
                }
            });
            //修改菜式
            ivModifyFood.setOnClickListener(view -> {
                // Row-level actions for the whole meal slot, its table style and its arrival time;
                // each forwards only the view and position.
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onModifyClicked(view, getAdapterPosition());
                }
            });
            //删除菜式
            ivDeleteFood.setOnClickListener(view -> {
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onDeleteItem(view, getAdapterPosition());
                }
            });
            //选择桌型
            tvTableStyle.setOnClickListener(view -> {
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onSelectTableStyle(view, getAdapterPosition());
                }
            });
            //选择到店时间
            tvMealTime.setOnClickListener(view -> {
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onSelectArriveTime(view, getAdapterPosition());
                }
            });
            //点击添加赠品
            tvAddGift.setOnClickListener(view -> {
                if (getAdapter().mOnFoodModifyListener != null) {
                    getAdapter().mOnFoodModifyListener.onAddGift(view, getAdapterPosition());
                }
            });
            //桌型备注
            etTableRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Remark watchers write the text into the model on every change and never call
                    // the listener, so the caller reads remarks from the model when it needs them.
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setRequirement(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            //套餐备注
            etPackageRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setSetMealRemark(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            //酒水备注
            etLiquorRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setWineRemark(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            //赠品备注
            etGiftRemark.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setGiftRemark(charSequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            etTableTotalReadyCount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // The ready-table count is stored on every edit, in afterTextChanged. Empty
                    // stores 0; otherwise Integer.parseInt is used, so "8" stores 8.
                    if (getItem(getAdapterPosition()) != null) {
                        getItem(getAdapterPosition()).setTotalNumberOfTables(TextUtils.isEmpty(editable.toString()) ? 0 : Integer.parseInt(editable.toString()));
                    }
                }
            });
            ivTableTotalCountConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Unlike the ready count, the total table count reaches the model only when
                    // this confirm icon is tapped. Typing alone leaves getTableCount() unchanged,
                    // and a rebind restores the field to the model's value.
                    String s = etTableTotalCount.getText().toString();
                    BanquetOrderDetailResModel.BanquetFoodTimeModel item = getItem(getAdapterPosition());
                    if (item != null) {
                        // The model is updated before the listener runs, so a listener that reads
                        // the model sees the new count.
                        getItem(getAdapterPosition()).setTableCount(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s));
                    }
                    if (mOnFoodModifyListener != null) {
                        // The listener gets the parsed count even when getItem returned null, with
                        // an empty field reported as 0.
                        mOnFoodModifyListener.onTableCountChange(TextUtils.isEmpty(s) ? 0 : Integer.parseInt(s), getAdapterPosition());
                    }
                }
            });
        }

        private BanquetFoodRecyAdapter getAdapter() {
            // Same instance that unqualified outer-field access uses; handlers that go through
            // this method and those that do not have the same effect.
            return BanquetFoodRecyAdapter.this;
        }

    }

    private String getStringRes(int res) {
        // Resolves a string resource through the context held since construction.
        return mContext.getResources().getString(res);
    }

    /**
     * Row-scoped methods receive the row's adapter position. Callbacks about an item inside a
     * nested list also receive that item's model, and openPic takes only the picture url and name.
     */
    public interface OnFoodModifyListener {

        void onModifyPriceStandard(int position);

        /**
         * Called before the adapter refreshes the total table count field from the model.
         */
        void onModifyTableNum(int position);

        void onModifyTablePeopleNum(int position);

        void onAddPackage(View view, int position);

        void onAddLiquor(View view, int position);

        void onAddGift(View view, int position);

        void onDeleteTable(View view, int position, AreaTableModel.TableModel tableModel);

        void onDeletePackage(View view, int position, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel);

        void onDeleteLiquor(View view, int position, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel);

        void onDeleteGift(View view, int position, BanquetGiftListResModel.BanquetGiftModel giftModel);

        void onModifyClicked(View view, int position);

        void onDeleteItem(View view, int position);

        void onSelectTableStyle(View view, int position);

        void onSelectArriveTime(View view, int position);

        /**
         * Called after a set-meal checkbox toggle and after each change to the set-meal price
         * standard.
         */
        void onModifyPackageType(int position);

        void onModifyPackagePicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel ppm);

        void onDeletePackagePicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel ppm);

        /**
         * Called after a liquor checkbox toggle and after each change to the liquor price
         * standard.
         */
        void onModifyWineType(int position);

        void onModifyLiquorPicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel ppm);

        void onDeleteLiquorPicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel ppm);

        /**
         * tableNum is the confirmed field value, or 0 when the field is empty.
         */
        void onTableCountChange(int tableNum, int position);

        /**
         * Shared by the set-meal and liquor picture lists.
         */
        void openPic(String picUrl, String picName);

    }

}
