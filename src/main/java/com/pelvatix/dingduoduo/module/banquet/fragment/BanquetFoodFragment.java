/*
 * Shows and edits the food part of a banquet order: a list of date and meal-time groups, each
 * holding tables, set meals, drinks, gifts and uploaded menu pictures, plus four running cost
 * totals. The group list is read from the order cached in DataCacheUtil when the view is created.
 * It is then edited through adapter callbacks, two bottom popups, one shared delete-confirm dialog
 * and child activities whose results come back through onActivityResult. Callbacks first record
 * the group and item being acted on in the mModify* fields, mDeleteType or mPicType, and the
 * dialog, popup or result handler reads them later, so each action depends on that order.
 * calculateMoney recomputes the totals after edits, and refreshFoodParams copies the totals, the
 * remark and the group list back into the cached order.
 */
package com.pelvatix.dingduoduo.module.banquet.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.pelvatix.data.model.base.FrontModel;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.place.BanquetGiftListResModel;
import com.pelvatix.data.model.place.BanquetOrderDetailResModel;
import com.pelvatix.data.model.place.MealTimeModel;
import com.pelvatix.data.model.place.TableStyleModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.data.net.CloudService;
import com.pelvatix.data.net.RetrofitClient;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.dialog.DishesSourceDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.ModifyNameInputDialog;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.TextFormatUtil;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.module.banquet.activity.BanquetOrderActivity;
import com.pelvatix.dingduoduo.module.banquet.activity.BigPictureActivity;
import com.pelvatix.dingduoduo.module.banquet.activity.ModifyFoodGiftActivity;
import com.pelvatix.dingduoduo.module.banquet.activity.ModifyFoodTableActivity;
import com.pelvatix.dingduoduo.module.banquet.adapter.BanquetFoodRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.MealTimeRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.adapter.TableStyleRecyAdapter;
import com.pelvatix.dingduoduo.module.banquet.presenter.BanquetFoodPresenter;
import com.pelvatix.dingduoduo.module.banquet.view.BanquetFoodView;
import com.pelvatix.dingduoduo.module.order.activity.PreOrderDishesActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FileUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BanquetFoodFragment extends BaseFragment implements HasPresenter<BanquetFoodPresenter>,
        BanquetFoodView {

    public final static String TAG = BanquetFoodFragment.class.getSimpleName();

    @BindView(R.id.tv_meal_msg_numbers)
    TextView tvMealMsgNumbers;
    @BindView(R.id.rv_meal_list)
    RecyclerView rvMealList;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_hide_food_budget)
    ImageView ivHideFoodBudget;
    @BindView(R.id.tv_food_budget)
    TextView tvFoodBudget;
    @BindView(R.id.tv_table_numbers)
    TextView tvTableNumbers;
    @BindView(R.id.ll_food_budget)
    LinearLayout llFoodBudget;
    @BindView(R.id.et_food_remark)
    EditText etFoodRemark;
    @BindView(R.id.tv_package_consume)
    TextView tvPackageConsume;
    @BindView(R.id.tv_liquor_consume)
    TextView tvLiquorConsume;
    @BindView(R.id.tv_gift_consume)
    TextView tvGiftConsume;
    @BindView(R.id.tv_food_consume)
    TextView tvFoodConsume;
    @BindView(R.id.btn_cover)
    Button btnCover;
    @BindView(R.id.ll_parent)
    LinearLayout llParent;

    /**
     * Created in initView before the popups are built, because both popup builders inflate their
     * layouts with it.
     */
    private LayoutInflater mInflater;
    /**
     * True when an existing order is being edited; it decides whether the edit cover can show and
     * whether refreshBanquetTime needs the host's date flag.
     */
    private boolean mIsModify;

    // 是否有修改权限
    private boolean mIsCanModify;

    // 这里拿到的是席位列表
    ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel> mSelectTableTimeList;
    /**
     * Cost totals rebuilt from zero by each calculateMoney call and read by refreshFoodParams, so
     * they hold the values from the last calculation.
     */
    private double mPackageConsume;
    private double mLiquorConsume;
    private double mGiftConsume;
    private double mFoodConsume;
    /**
     * Display strings for the budget and planned table count, taken from the cached order and
     * replaced through modifyFoodBudget and modifyFoodTableNums.
     */
    private String mFoodBudget;
    private String mFoodTableNums;

    // 标记删除类型
    // 0:没有选择类型 1:删除表格 2:删除单桌 3.删除套餐 4.删除酒水 5.删除礼品 6.删除酒水图片名字 7.删除套餐图片名字
    int mDeleteType;

    /**
     * One dialog serves all seven delete kinds; its confirm handler branches on mDeleteType and
     * the matching mModify* target at click time.
     */
    RequestConfirmDialog mConfirmDialog;

    /**
     * Bottom popup listing table styles; it is assigned in initMealTimeWindow.
     */
    PopupWindow mTableStyleWindow;

    /**
     * Bottom popup listing meal times; it is assigned in initTableStyleWindow.
     */
    PopupWindow mMealTimeWindow;

    /**
     * Three fixed style options built in initStateAndData; their selected flags are rewritten by
     * setTableStyleSelectStatus.
     */
    private List<TableStyleModel> mTableStyleList;
    /**
     * Replaced each time the arrive-time popup opens, with entries filtered by the tapped group's
     * meal time type.
     */
    List<MealTimeModel> mMealTimeList;
    private TableStyleRecyAdapter mTableStyleRecyAdapter;
    MealTimeRecyAdapter mMealTimeRecyAdapter;

    // 需要操作的 model
    BanquetOrderDetailResModel.BanquetFoodTimeModel mModifyFoodTimeModel;
    /**
     * Targets of a pending delete or rename, each set by an adapter callback together with
     * mModifyFoodTimeModel just before the dialog opens.
     */
    PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel mModifyPackageModel;
    BanquetOrderDetailResModel.PicturePackageModel mModifyPackagePicModel;
    AreaTableModel.TableModel mModifyTableModel;
    PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel mModifyLiquorModel;
    BanquetGiftListResModel.BanquetGiftModel mModifyGiftModel;
    BanquetOrderDetailResModel.PicturePackageModel mModifyLiquorPicModel;

    // 修改套餐，酒水，名字
    private ModifyNameInputDialog.Builder mModifyNameBuilder;
    private DishesSourceDialog.Builder mDishesSourceBuilder;

    //修改套餐，酒水，图片，1上传套餐 2酒菜

    int mPicType;

    // 菜品列表
    BanquetFoodRecyAdapter mBanquetFoodRecyAdapter;

    /**
     * Released in onDestroyView so the bound views are not kept after the view is gone.
     */
    Unbinder unbinder;
    BanquetFoodPresenter mPresenter;

    /**
     * Handles the budget toggle and the add-table action; other ids fall through to the empty
     * default.
     */
    @OnClick({R.id.iv_hide_food_budget, R.id.tv_add_meal_table})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_hide_food_budget:
                // Toggles the budget panel and swaps the arrow icon so the icon matches the panel
                // state.
                if (llFoodBudget.getVisibility() == View.VISIBLE) {
                    llFoodBudget.setVisibility(View.GONE);
                    ivHideFoodBudget.setImageResource(R.drawable.ic_banquet_arrow_right);
                } else {
                    llFoodBudget.setVisibility(View.VISIBLE);
                    ivHideFoodBudget.setImageResource(R.drawable.ic_banquet_arrow_down);
                }
                break;
            case R.id.tv_add_meal_table:
                // 从宴席同步过来的时间
                String date = String.valueOf(DataCacheUtil.getInstance().getCurrentBanquetOrderModel().getBanquetTime());
                // The meal time type comes from the host activity when it is a
                // BanquetOrderActivity; a result of 0 means no type, so the default from TimeUtil
                // is used.
                int mealTimeID = 0;
                if (getActivity() != null && getActivity() instanceof BanquetOrderActivity) {
                    mealTimeID = ((BanquetOrderActivity) getActivity()).getMealTimeTypeID();
                }
                if (mealTimeID == 0) {
                    mealTimeID = TimeUtil.getDefaultMealTimeModel().getMealTimeTypeID();
                }
                // The presenter turns the type id into its default meal time for the table
                // activity.
                String mealTime = mPresenter.getDefaultMealTime(mealTimeID);
                // The banquet date is handled as a yyyyMMdd string, and the weekday is derived
                // from it for the table activity.
                int weekDay = TimeUtil.getWeekDay(date, "yyyyMMdd");

                // The whole current group list is sent so the table activity can edit it; its
                // result returns under REQUEST_MODIFY_FOOD_TABLE and replaces the list in
                // onActivityResult.
                getActivity().startActivityForResult(new Intent(getActivity(), ModifyFoodTableActivity.class)
                        .putExtra("OrderFragment.extra_date", date)
                        .putExtra("OrderFragment.extra_mealtimetypeid", mealTimeID)
                        .putExtra("OrderFragment.extra_default_meal_time", mealTime)
                        .putExtra("select_table_time_list", mSelectTableTimeList)
                        .putExtra("OrderFragment.extra_week", weekDay), Const.JumpRequestCode.REQUEST_MODIFY_FOOD_TABLE);
                break;
            default:
                break;
        }
    }

    /**
     * The two flags travel in the arguments bundle so they are restored with the fragment and read
     * back in onCreate.
     */
    public static BanquetFoodFragment newInstance(boolean isModify, boolean isCanModify) {
        BanquetFoodFragment scheduleFragment = new BanquetFoodFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_modify_banquet", isModify);
        bundle.putBoolean("is_can_modify_banquet", isCanModify);
        scheduleFragment.setArguments(bundle);
        return scheduleFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both flags keep their default false, which means new-order mode with
        // no modify permission.
        if (getArguments() != null) {
            mIsModify = getArguments().getBoolean("is_modify_banquet");
            mIsCanModify = getArguments().getBoolean("is_can_modify_banquet");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_banquet_food, container, false);
        unbinder = ButterKnife.bind(this, view);

        // Order matters: initView creates the adapters and popups, initStateAndData fills them,
        // and initListener attaches handlers to those same adapters.
        initPresenter();
        initView();
        initStateAndData();
        initListener();

        return view;
    }


    private void initPresenter() {

        // The presenter gets this fragment as its view, so it can call refreshShopSetting back.
        mPresenter = new BanquetFoodPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        mInflater = LayoutInflater.from(getActivity());
        initRecyclerView();
        initConfirmDeleteDialog();

        initTableStyleWindow();
        initMealTimeWindow();
    }


    private void initRecyclerView() {
        // The modify permission is passed to the adapter only at construction, so it must already
        // be read in onCreate.
        mBanquetFoodRecyAdapter = new BanquetFoodRecyAdapter(getActivity(), mIsCanModify);
        rvMealList.setAdapter(mBanquetFoodRecyAdapter);
        rvMealList.setHasFixedSize(true);
        rvMealList.setNestedScrollingEnabled(false);
        rvMealList.setItemAnimator(new DefaultItemAnimator());
        rvMealList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Built once; the confirm lambda reads mDeleteType and the targets when clicked, not when
     * built, so it always acts on the last callback's choice.
     */
    private void initConfirmDeleteDialog() {

        mConfirmDialog = new RequestConfirmDialog.Builder(getActivity())
                .setType(1)
                .setTitle(getStringRes(R.string.caption_common_confirm_delete))
                .setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> {
                    // Types 1 and 2 change the table layout and so also refresh counts, the
                    // banquet time and resources; types 3 to 7 change only one group's contents.
                    switch (mDeleteType) {
                        // 删除表格
                        case 1:
                            //先放行资源，再删除model
                            mPresenter.requestReleaseTableList(String.valueOf(mModifyFoodTimeModel.getMealDate()),
                                    mModifyFoodTimeModel.getMealTimeTypeID(),
                                    mModifyFoodTimeModel.getTableItemModels());
                            // The tables are released through the presenter before the group
                            // leaves the list, while their date, type and table list are still
                            // reachable.
                            if (mSelectTableTimeList != null) {
                                mSelectTableTimeList.remove(mModifyFoodTimeModel);
                            }
                            // These steps read mSelectTableTimeList, so they run after the removal
                            // to see the new list.
                            refreshListStatus();
                            calculateTableCount();
                            // 更新费用统计
                            calculateMoney();
                            // 同步宴乡订单时间
                            refreshBanquetTime();
                            //重新请求资源数据
                            onResourcesChange();
                            break;
                        // 删除单桌
                        case 2:
                            //先放行资源，再删除model
                            mPresenter.releaseTable(mModifyFoodTimeModel.getMealDate(), mModifyFoodTimeModel.getMealTimeTypeID(), mModifyTableModel);
                            // The loop runs over a copy so removals from the live list do not
                            // break iteration; a table matches only when both getId and getTableID
                            // are equal, and every match is removed.
                            List<AreaTableModel.TableModel> copyTableModels = new ArrayList<>(mModifyFoodTimeModel.getTableItemModels());
                            for (AreaTableModel.TableModel orderTableModel : copyTableModels) {
                                if (orderTableModel.getId() == mModifyTableModel.getId()
                                        && orderTableModel.getTableID() == mModifyTableModel.getTableID()) {
                                    mModifyFoodTimeModel.getTableItemModels().remove(orderTableModel);
                                }
                            }
                            // A group left with no tables is dropped from the list as a whole.
                            if (mModifyFoodTimeModel.getTableItemModels() != null
                                    && mModifyFoodTimeModel.getTableItemModels().size() == 0) {
                                if (mSelectTableTimeList != null) {
                                    mSelectTableTimeList.remove(mModifyFoodTimeModel);
                                }
                            }
                            refreshListStatus();
                            calculateTableCount();
                            // 更新费用统计
                            calculateMoney();
                            // 同步宴乡订单时间
                            refreshBanquetTime();
                            //重新请求资源数据
                            onResourcesChange();
                            break;
                        // 删除套餐
                        case 3:
                            // 删除 item
                            List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> copySetModels;
                            // Uses a copy for the same reason as the table delete. When the target
                            // has no getSkuIDStrMore value, items match on getSkuIDStr; otherwise
                            // they match on getSkuIDStrMore. For example, a target with empty
                            // more-id and skuIDStr "A" removes every item whose skuIDStr is "A".
                            copySetModels = new ArrayList<>(mModifyFoodTimeModel.getSetMealList());
                            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel setModel : copySetModels) {
                                if (TextUtils.isEmpty(mModifyPackageModel.getSkuIDStrMore())) {
                                    if (setModel.getSkuIDStr().equals(mModifyPackageModel.getSkuIDStr())) {
                                        mModifyFoodTimeModel.getSetMealList().remove(setModel);
                                    }
                                } else {
                                    if (mModifyPackageModel.getSkuIDStrMore().equals(setModel.getSkuIDStrMore())) {
                                        mModifyFoodTimeModel.getSetMealList().remove(setModel);
                                    }
                                }
                            }
                            break;
                        // 删除酒水
                        case 4:
                            List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> copyWineModels;
                            // Drinks follow the same two-way match as set meals, against the
                            // group's wine list.
                            copyWineModels = new ArrayList<>(mModifyFoodTimeModel.getWineList());
                            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel wineModel : copyWineModels) {
                                if (TextUtils.isEmpty(mModifyLiquorModel.getSkuIDStrMore())) {
                                    if (wineModel.getSkuIDStr().equals(mModifyLiquorModel.getSkuIDStr())) {
                                        mModifyFoodTimeModel.getWineList().remove(wineModel);
                                    }
                                } else {
                                    if (mModifyLiquorModel.getSkuIDStrMore().equals(wineModel.getSkuIDStrMore())) {
                                        mModifyFoodTimeModel.getWineList().remove(wineModel);
                                    }
                                }
                            }
                            break;
                        // 删除礼品
                        case 5:
                            List<BanquetGiftListResModel.BanquetGiftModel> copyGiftModels;
                            copyGiftModels = new ArrayList<>(mModifyFoodTimeModel.getOrderGiftList());
                            for (BanquetGiftListResModel.BanquetGiftModel giftModel : copyGiftModels) {
                                // Gifts match on getGiftID alone, so every gift with that id in
                                // the group is removed.
                                if (giftModel.getGiftID() == mModifyGiftModel.getGiftID()) {
                                    mModifyFoodTimeModel.getOrderGiftList().remove(giftModel);
                                }
                            }
                            break;
                        // 删除酒水图片名字
                        case 6:
                            // Picture entries are removed with List.remove(Object), which removes
                            // the first element equal to the tapped model by its equals method.
                            mModifyFoodTimeModel.getWineImgList().remove(mModifyLiquorPicModel);
                            break;
                        // 删除套餐图片名字
                        case 7:
                            mModifyFoodTimeModel.getSetMealImgList().remove(mModifyPackagePicModel);
                            break;
                        default:
                            break;
                    }
                    // Runs for every delete type, so the list and the totals show the result of
                    // any confirmed delete.
                    mBanquetFoodRecyAdapter.notifyDataSetChanged();
                    calculateMoney();
                    dialog.dismiss();
                })
                .setNegativeButton(getStringRes(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss())
                .setCancelableMethod(false)
                .createDoubleButton(true, true);

    }

    /**
     * Reads mPicType to choose the picture model: 1 means the set-meal picture, any other value
     * the drink picture. Callers must set mPicType and that model first. A new builder is made on
     * every call.
     */
    final void createInputDialog() {
        mModifyNameBuilder = new ModifyNameInputDialog.Builder(getActivity());
        mModifyNameBuilder.setTitle("修改名称");
        if (mPicType == 1) {
            mModifyNameBuilder.setInputText(mModifyPackagePicModel.getImgName());
        } else {
            mModifyNameBuilder.setInputText(mModifyLiquorPicModel.getImgName());
        }

        mModifyNameBuilder.setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> {
            String name;
            name = mModifyNameBuilder.getInputText();
            // An empty name keeps the dialog open with a toast; a non-empty one renames the
            // picture model in place and refreshes the list.
            if (!TextUtils.isEmpty(name)) {
                if (mPicType == 1) {
                    mModifyPackagePicModel.setImgName(name);
                } else {
                    mModifyLiquorPicModel.setImgName(name);
                }
                mBanquetFoodRecyAdapter.notifyDataSetChanged();
                dialog.dismiss();
            } else {
                showToast("请输入名称");
            }
        });
        mModifyNameBuilder.setNegativeButton(getString(R.string.caption_common_cancel), (dialog, which) -> dialog.dismiss());
        mModifyNameBuilder.setCancelableMethod(false);
        mModifyNameBuilder.createDoubleButton().show();
    }

    /**
     * Builds the meal-time picker as a five-column grid in a bottom popup; both its cancel and
     * back controls only dismiss it.
     */
    private void initTableStyleWindow() {
        View bottomView = mInflater.inflate(R.layout.popup_meal_type, null);
        mMealTimeWindow = ViewUtil.getBottomPopupWindow(bottomView);

        TextView tvTitle = bottomView.findViewById(R.id.tv_title);
        tvTitle.setText(getStringRes(R.string.caption_food_meal_time));

        RecyclerView rvMealType = bottomView.findViewById(R.id.rv_meal_type_list);
        rvMealType.setHasFixedSize(true);
        rvMealType.setLayoutManager(new GridLayoutManager(getActivity(), 5));
        rvMealType.setItemAnimator(new DefaultItemAnimator());
        mMealTimeRecyAdapter = new MealTimeRecyAdapter(getActivity());
        rvMealType.setAdapter(mMealTimeRecyAdapter);

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(view -> mMealTimeWindow.dismiss());
        bottomView.findViewById(R.id.btn_back).setOnClickListener(view -> mMealTimeWindow.dismiss());
    }

    /**
     * Builds the table-style picker as a three-column grid in a bottom popup that shares the
     * meal-type layout but has its own title.
     */
    private void initMealTimeWindow() {
        View bottomView = mInflater.inflate(R.layout.popup_meal_type, null);
        mTableStyleWindow = ViewUtil.getBottomPopupWindow(bottomView);

        TextView tvTitle = bottomView.findViewById(R.id.tv_title);
        tvTitle.setText(getStringRes(R.string.caption_food_table_style));

        RecyclerView rvTableType = bottomView.findViewById(R.id.rv_meal_type_list);
        rvTableType.setHasFixedSize(true);
        rvTableType.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        rvTableType.setItemAnimator(new DefaultItemAnimator());
        mTableStyleRecyAdapter = new TableStyleRecyAdapter(getActivity());
        rvTableType.setAdapter(mTableStyleRecyAdapter);

        bottomView.findViewById(R.id.tv_cancel).setOnClickListener(view -> mTableStyleWindow.dismiss());
        bottomView.findViewById(R.id.btn_back).setOnClickListener(view -> mTableStyleWindow.dismiss());
    }

    private void initStateAndData() {
        // The cached order must already exist here; its group list is used directly, so later
        // edits change the cached order's list unless it is replaced.
        BanquetOrderDetailResModel.BanquetOrderDetailModel avtivityModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // 可能为空，那就是新增单据
        mSelectTableTimeList = avtivityModel.getBookOrderModels();
        // A null or empty list is swapped for a new empty one so later adds and loops need no null
        // checks, and the list and divider are hidden.
        if (mSelectTableTimeList == null || mSelectTableTimeList.size() == 0) {
            mSelectTableTimeList = new ArrayList<>();
            rvMealList.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            rvMealList.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
        // Sets the table-count caption before the adapter gets the list.
        calculateTableCount();

        // 更新事件表格列表
        mBanquetFoodRecyAdapter.setBanquetFoodList(mSelectTableTimeList);

        mFoodBudget = avtivityModel.getFoodBudget();
        mFoodTableNums = String.valueOf(avtivityModel.getFoodPlanTableCount());
        tvFoodBudget.setText(TextUtils.isEmpty
                (mFoodBudget) ? "" : mFoodBudget);
        tvTableNumbers.setText(TextUtils.isEmpty(mFoodTableNums) ? "" : mFoodTableNums);

        etFoodRemark.setText(TextUtils.isEmpty(avtivityModel.getFoodRemark()) ? "" : avtivityModel.getFoodRemark());

        // The style options start unselected; the current group's style is marked only when the
        // popup opens.
        mTableStyleList = new ArrayList<>();
        TableStyleModel centerFoodTableStyleModel = new TableStyleModel();
        centerFoodTableStyleModel.setSelected(false);
        centerFoodTableStyleModel.setTableStyle("中式餐");
        TableStyleModel foodTableStyleModel = new TableStyleModel();
        foodTableStyleModel.setSelected(false);
        foodTableStyleModel.setTableStyle("西式餐");
        TableStyleModel selfFoodTableStyleModel = new TableStyleModel();
        selfFoodTableStyleModel.setSelected(false);
        selfFoodTableStyleModel.setTableStyle("自助餐");
        mTableStyleList.add(centerFoodTableStyleModel);
        mTableStyleList.add(foodTableStyleModel);
        mTableStyleList.add(selfFoodTableStyleModel);
        mTableStyleRecyAdapter.setTableStyleList(mTableStyleList);
        //根据数据更新统计费用和布局样式
        calculateMoney();
        // Assumes the host is a BanquetOrderActivity. Because && binds tighter than ||, the cover
        // shows when editing and either modify permission is missing or both the menu lock flag is
        // 1 and the status is at most STATUS_WAIT_FOLLOW; a new order never shows it.
        BanquetOrderActivity activity = (BanquetOrderActivity) getActivity();
        // 修改订单时，无修改权限，或菜单不允许修改且订单状态不超过 2002 时，遮挡编辑区域
        if (mIsModify && (!mIsCanModify
                || activity.mNoPermissionModifyOpportunityFood == 1 && avtivityModel.getOrderStatus() <= Const.BanquetOrderStatus.STATUS_WAIT_FOLLOW)) {
            btnCover.setVisibility(View.VISIBLE);
        } else {
            btnCover.setVisibility(View.GONE);
        }
    }

    /**
     * Most callbacks store the tapped group in mModifyFoodTimeModel first, because the popup,
     * dialog or returning activity applies its change to that field.
     */
    private void initListener() {
        mBanquetFoodRecyAdapter.setOnFoodModifyListener(new BanquetFoodRecyAdapter.OnFoodModifyListener() {
            @Override
            public void onModifyClicked(View view, int position) {
                // 这里可能是添加，不是修改
                BanquetOrderDetailResModel.BanquetFoodTimeModel listModel = mBanquetFoodRecyAdapter.getItem(position);
                // Reopens the table activity with this group's own date, type and meal time
                // instead of the defaults, but still sends the whole list.
                if (listModel != null) {
                    String date = String.valueOf(listModel.getMealDate());
                    int mealTimeID = listModel.getMealTimeTypeID();
                    String mealTime = String.valueOf(listModel.getMealTime());
                    int weekDay = TimeUtil.getWeekDay(date, "yyyyMMdd");

                    getActivity().startActivityForResult(new Intent(getActivity(), ModifyFoodTableActivity.class)
                            .putExtra("OrderFragment.extra_date", date)
                            .putExtra("OrderFragment.extra_mealtimetypeid", mealTimeID)
                            .putExtra("OrderFragment.extra_default_meal_time", mealTime)
                            .putExtra("select_table_time_list", mSelectTableTimeList)
                            .putExtra("OrderFragment.extra_week", weekDay), Const.JumpRequestCode.REQUEST_MODIFY_FOOD_TABLE);
                }

            }

            @Override
            public void onSelectArriveTime(View view, int position) {
                // Meal times are filtered by the group's type and the group's current meal time is
                // marked before the popup shows.
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                //餐段根据餐段类型过滤
                if (mModifyFoodTimeModel != null) {
                    mMealTimeList = mPresenter.getMealTimeListByType(mModifyFoodTimeModel.getMealTimeTypeID());
                    mMealTimeRecyAdapter.setMealTimeList(mMealTimeList);
                    setMealTimeSelectStatus(mModifyFoodTimeModel.getMealTime());
                    mMealTimeWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }

            @Override
            public void onSelectTableStyle(View view, int position) {
                // The group's current style is marked before the popup shows, so the picker opens
                // on it.
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                if (mModifyFoodTimeModel != null) {
                    setTableStyleSelectStatus(mModifyFoodTimeModel.getTableMode());
                    mTableStyleWindow.showAtLocation(llParent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            }

            @Override
            public void onModifyTableNum(int position) {
                // The totals are taken from each table's set count rather than the group's table
                // count, so computing them before re-summing gives the same values. For example,
                // tables with set counts 2 and 3 make the group's count 5.
                calculateMoney();
                BanquetOrderDetailResModel.BanquetFoodTimeModel listModel = mBanquetFoodRecyAdapter.getItem(position);
                if (listModel != null) {
                    ArrayList<AreaTableModel.TableModel> tableModels = listModel.getTableItemModels();
                    // 刷新总和
                    int tableCountSum = 0;
                    for (int i = 0; i < tableModels.size(); i++) {
                        tableCountSum = tableCountSum + tableModels.get(i).getSetTableCount();
                    }
                    if (listModel.getTableCount() != tableCountSum) {
                        listModel.setTableCount(tableCountSum);
                    }
                }
            }

            @Override
            public void onModifyTablePeopleNum(int position) {
                // 桌个数、每桌人数，都影响总费用
                calculateMoney();
            }

            @Override
            public void onModifyPriceStandard(int position) {
                // 标准影响总费用
                calculateMoney();
            }

            @Override
            public void onTableCountChange(int textCount, int position) {
                // Spreads a typed total across the group's tables; a group with a null or empty
                // table list ignores the input.
                BanquetOrderDetailResModel.BanquetFoodTimeModel listModel = mBanquetFoodRecyAdapter.getItem(position);
                if (listModel != null) {
                    ArrayList<AreaTableModel.TableModel> tableModels = listModel.getTableItemModels();
                    if (tableModels == null || tableModels.isEmpty()) {
                        return;
                    }
                    // A total below the number of tables is refused with a toast, because each
                    // table would then get zero.
                    if (textCount < tableModels.size()) {
                        // 总桌数不能小于表格
                        showToast(getStringRes(R.string.tips_less_table_count));
                    } else {
                        // Integer division gives every table the same share, and the remainder
                        // goes one each to the first tables. For example, 7 over 3 tables gives
                        // each 2, remainder 1, so the counts become 3, 2, 2.
                        int each = textCount / tableModels.size();
                        int remainder = textCount - tableModels.size() * each;
                        // 刷新总和
                        for (int i = 0; i < tableModels.size(); i++) {
                            tableModels.get(i).setSetTableCount(each);
                        }
                        // 将余数按次序平均到前面的桌牌的成桌个数中
                        for (int i = 0; i < remainder; i++) {
                            AreaTableModel.TableModel tableModel = tableModels.get(i);
                            tableModel.setSetTableCount(tableModel.getSetTableCount() + 1);
                        }
                        // The refresh is posted to the list's message queue, so it runs after this
                        // callback returns rather than during it.
                        rvMealList.postDelayed(() -> mBanquetFoodRecyAdapter.notifyDataSetChanged(), 0);
                    }
                }
            }

            // 添加套餐
            @Override
            public void onAddPackage(View view, int position) {
                // mPicType is set first so a later upload or rename lands in the set-meal
                // pictures. Set meal type 1 means picture mode, and any other type opens dish
                // selection.
                mPicType = 1;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                if (mModifyFoodTimeModel != null) {
                    // 点击的是套餐上图,最多5张
                    if (mModifyFoodTimeModel.getFoodSetMealType() == 1) {
                        // At most five pictures are allowed, and a null list counts as none.
                        if (mModifyFoodTimeModel.getSetMealImgList() != null
                                && mModifyFoodTimeModel.getSetMealImgList().size() >= 5) {
                            showToast("最多上传5张");
                        } else {
                            // If the permissions are not granted now, the picker is opened only
                            // from onRequestPermissionsResult under REQUEST_SAVE_PERMISSION.
                            boolean hasStoragePermission = checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Const.JumpRequestCode.REQUEST_SAVE_PERMISSION);
                            if (hasStoragePermission) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                // The chosen image comes back under REQUEST_SELECT_PHOTO, where it
                                // is uploaded and added to the list chosen by mPicType.
                                getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_SELECT_PHOTO);
                            }
                        }
                    } else {
                        List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishesModels;
                        int menuSource;
                        // An empty selection starts a new list with the store's menu source from
                        // FrontModel; an existing selection keeps the source stored on the group.
                        if (mModifyFoodTimeModel.getSetMealList() == null
                                || mModifyFoodTimeModel.getSetMealList().size() == 0) {
                            dishesModels = new ArrayList<>();
                            // 新增时使用门店设置的菜谱来源
                            menuSource = DataCacheUtil.getInstance().getFrontModel().getIsUseThirdMenu();
                        } else {
                            dishesModels = mModifyFoodTimeModel.getSetMealList();
                            menuSource = mModifyFoodTimeModel.getMenuSource();
                        }
                        jumpPreOrderDishesAct(menuSource, (ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel>) dishesModels,
                                mModifyFoodTimeModel.getMenuRemark(), Const.JumpRequestCode.REQUEST_MODIFY_FOOD_PACKAGE);
                    }
                }
            }

            // 添加酒水
            @Override
            public void onAddLiquor(View view, int position) {
                // Mirrors onAddPackage for drinks with mPicType 2, but the menu source always
                // comes from the group, even for an empty list.
                mPicType = 2;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                if (mModifyFoodTimeModel != null) {
                    // 点击的是酒菜上图，最多5张
                    if (mModifyFoodTimeModel.getWineSetMealType() == 1) {
                        if (mModifyFoodTimeModel.getWineImgList() != null
                                && mModifyFoodTimeModel.getWineImgList().size() >= 5) {
                            showToast("最多上传5张");
                        } else {
                            boolean hasStoragePermission = checkPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, Const.JumpRequestCode.REQUEST_SAVE_PERMISSION);
                            if (hasStoragePermission) {
                                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                                getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_SELECT_PHOTO);
                            }
                        }
                    } else {
                        List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishesModels;
                        int menuSource;
                        if ((mModifyFoodTimeModel.getWineList() == null
                                || mModifyFoodTimeModel.getWineList().size() == 0)) {
                            dishesModels = new ArrayList<>();
                            menuSource = mModifyFoodTimeModel.getMenuSource();
                        } else {
                            dishesModels = mModifyFoodTimeModel.getWineList();
                            menuSource = mModifyFoodTimeModel.getMenuSource();
                        }
                        jumpPreOrderDishesAct(menuSource, (ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel>) dishesModels,
                                mModifyFoodTimeModel.getMenuRemark(), Const.JumpRequestCode.REQUEST_MODIFY_FOOD_LIQUOR);
                    }

                }
            }

            // 添加礼品
            @Override
            public void onAddGift(View view, int position) {
                // The current gifts are sent, or an empty list when the group has none, and the
                // result returns under REQUEST_MODIFY_FOOD_GIFT.
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                if (mModifyFoodTimeModel != null) {
                    getActivity().startActivityForResult(new Intent(getActivity(), ModifyFoodGiftActivity.class)
                            .putExtra("is_modify_gift", true)
                            .putExtra("select_gift_list", mModifyFoodTimeModel.getOrderGiftList() == null ?
                                    new ArrayList<>() : mModifyFoodTimeModel.getOrderGiftList()), Const.JumpRequestCode.REQUEST_MODIFY_FOOD_GIFT);
                }
            }

            // 删除表格
            @Override
            public void onDeleteItem(View view, int position) {
                // Each delete callback records its type and target, then opens the shared dialog;
                // nothing is removed until it is confirmed. mDeleteType is set even when the group
                // is null and no dialog shows.
                mDeleteType = 1;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                if (mModifyFoodTimeModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 删除单桌
            @Override
            public void onDeleteTable(View view, int position, AreaTableModel.TableModel tableModel) {
                // A single-table delete needs both the group and the table, because the confirm
                // step releases and removes by the table's ids.
                mDeleteType = 2;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyTableModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyTableModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 删除套餐
            @Override
            public void onDeletePackage(View view, int position, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel tableModel) {
                // The package model is later matched by its sku id strings, not by identity.
                mDeleteType = 3;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyPackageModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyPackageModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 删除酒水
            @Override
            public void onDeleteLiquor(View view, int position, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel tableModel) {
                mDeleteType = 4;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyLiquorModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyLiquorModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 删除礼品
            @Override
            public void onDeleteGift(View view, int position, BanquetGiftListResModel.BanquetGiftModel tableModel) {
                // The gift model is later matched by gift id only.
                mDeleteType = 5;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyGiftModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyGiftModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 删除酒水图片
            @Override
            public void onDeleteLiquorPicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel tableModel) {
                // The picture model itself is removed from the wine picture list.
                mDeleteType = 6;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyLiquorPicModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyLiquorPicModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 删除套餐图片
            @Override
            public void onDeletePackagePicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel tableModel) {
                mDeleteType = 7;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyPackagePicModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyPackagePicModel != null) {
                    mConfirmDialog.show();
                }
            }

            // 修改套餐类型
            @Override
            public void onModifyPackageType(int position) {
                // The type switches between standard-price and itemized costing, so the totals
                // must be rebuilt.
                calculateMoney();
            }

            // 修改酒水类型
            @Override
            public void onModifyWineType(int position) {
                calculateMoney();
            }

            // 修改套餐上传图片名称
            @Override
            public void onModifyPackagePicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel tableModel) {
                // Renames act on the tapped picture model; mPicType tells createInputDialog which
                // of the two models to read.
                mPicType = 1;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyPackagePicModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyPackagePicModel != null) {
                    createInputDialog();
                }
            }

            // 修改酒水上传图片名称
            @Override
            public void onModifyLiquorPicName(View view, int position, BanquetOrderDetailResModel.PicturePackageModel tableModel) {
                mPicType = 2;
                mModifyFoodTimeModel = mBanquetFoodRecyAdapter.getItem(position);
                mModifyLiquorPicModel = tableModel;
                if (mModifyFoodTimeModel != null && mModifyLiquorPicModel != null) {
                    createInputDialog();
                }
            }

            // 预览图片
            @Override
            public void openPic(String picUrl, String specName) {
                // Only the image url is passed to the preview; specName is not used.
                Intent intent = new Intent(getActivity(), BigPictureActivity.class);
                intent.putExtra("image_url", picUrl);
                startActivity(intent);
            }
        });

        // A picked style is marked, written to the stored group and shown; the popup closes even
        // when nothing was picked.
        mTableStyleRecyAdapter.setOnItemClickedListener((view, position) -> {
            TableStyleModel tableStyleModel = mTableStyleRecyAdapter.getItem(position);
            if (tableStyleModel != null && mModifyFoodTimeModel != null) {
                setTableStyleSelectStatus(tableStyleModel.getTableStyle());
                mModifyFoodTimeModel.setTableMode(tableStyleModel.getTableStyle());
                mBanquetFoodRecyAdapter.notifyDataSetChanged();
            }
            mTableStyleWindow.dismiss();
        });

        // A picked meal time is written to the stored group in the same way as a picked table
        // style.
        mMealTimeRecyAdapter.setOnItemClickedListener((view, position) -> {
            MealTimeModel mealTimeModel = mMealTimeRecyAdapter.getItem(position);
            if (mealTimeModel != null && mModifyFoodTimeModel != null) {
                setMealTimeSelectStatus(mealTimeModel.getMealTime());
                mModifyFoodTimeModel.setMealTime(mealTimeModel.getMealTime());
                mBanquetFoodRecyAdapter.notifyDataSetChanged();
            }
            mMealTimeWindow.dismiss();
        });
    }

    /**
     * Reads the date, meal time and guest count from mModifyFoodTimeModel, so a caller must set it
     * first. type is sent as the dish source, and requestCode decides whether the result fills set
     * meals or drinks.
     */
    final void jumpPreOrderDishesAct(int type, ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishModels,
                                     String requirements, int requestCode) {
        Intent intent = new Intent(getActivity(), PreOrderDishesActivity.class);
        intent.putExtra("jump_from", "banquet_food_fragment");
        intent.putExtra("meal_date", mModifyFoodTimeModel.getMealDate());
        intent.putExtra("meal_time", mModifyFoodTimeModel.getMealTime());
        mModifyFoodTimeModel.getTableItemModels();
        intent.putExtra("meal_person", mModifyFoodTimeModel.getMealPerson());
        intent.putExtra("pre_order_select_dishes_list", dishModels);
        intent.putExtra("pre_order_requirement", requirements);
        intent.putExtra("pre_order_source", type);
        getActivity().startActivityForResult(intent, requestCode);
    }

    // 标记选中的桌型
    final void setTableStyleSelectStatus(String tableStyle) {
        // Only styles equal to the argument are selected and all others cleared, so a style absent
        // from the list clears every mark.
        for (TableStyleModel tableStyleModel : mTableStyleList) {
            if (tableStyleModel.getTableStyle().equals(tableStyle)) {
                tableStyleModel.setSelected(true);
            } else {
                tableStyleModel.setSelected(false);
            }
        }
        mTableStyleRecyAdapter.notifyDataSetChanged();
    }

    final void setMealTimeSelectStatus(int mealTime) {
        // Compares meal times as ints against mMealTimeList, which onSelectArriveTime fills before
        // calling this.
        for (MealTimeModel mealTimeModel : mMealTimeList) {
            if (mealTimeModel.getMealTime() == mealTime) {
                mealTimeModel.setSelected(true);
            } else {
                mealTimeModel.setSelected(false);
            }
        }
        mMealTimeRecyAdapter.notifyDataSetChanged();
    }

    /**
     * Expects a non-null list; an empty one hides both the list and the divider.
     */
    private void refreshListStatus() {
        if (mSelectTableTimeList.isEmpty()) {
            rvMealList.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        } else {
            rvMealList.setVisibility(View.VISIBLE);
            viewLine.setVisibility(View.VISIBLE);
        }
    }

    // 更新宴席订单时间
    private void refreshBanquetTime() {
        // Walks the groups and keeps a date whenever TimeUtil.comPareTime reports it against the
        // date held so far; an empty list leaves the banquet time unchanged.
        if (!mSelectTableTimeList.isEmpty()) {
            int changeDate = mSelectTableTimeList.get(0).getMealDate();
            for (BanquetOrderDetailResModel.BanquetFoodTimeModel bookOrderModelItem : mSelectTableTimeList) {
                int mealDate = bookOrderModelItem.getMealDate();
                if (TimeUtil.comPareTime(changeDate, mealDate)) {
                    changeDate = mealDate;
                }
            }
            // Assumes the host is a BanquetOrderActivity. The cached banquet time changes only for
            // a new order or when the host's date flag is 0.
            BanquetOrderActivity activity = (BanquetOrderActivity) getActivity();
            // 新增订单或允许修改日期时，同步为餐段日期
            if (!mIsModify || activity.mNoPermissionModifyOpportunityDate == 0) {
                DataCacheUtil.getInstance().getCurrentBanquetOrderModel().setBanquetTime(changeDate);
            }
        }
    }

    /**
     * Rebuilds all four totals from every group. With the store's catering-total setting at 1, the
     * food total is the sum of set count times price standard over all tables; otherwise it is the
     * sum of the other three totals.
     */
    final void calculateMoney() {
        mPackageConsume = 0;
        mLiquorConsume = 0;
        mGiftConsume = 0;
        mFoodConsume = 0;
        FrontModel frontModel = DataCacheUtil.getInstance().getFrontModel();
        boolean isTotalMoney;
        if (frontModel.getOpenBanquetCateringTotal() == 1) {
            isTotalMoney = true;
        } else {
            isTotalMoney = false;
        }
        for (BanquetOrderDetailResModel.BanquetFoodTimeModel banquetFoodTimeModel : mSelectTableTimeList) {
            int tableCountSum = 0;
            if (banquetFoodTimeModel.getTableItemModels() != null) {
                // tableCountSum adds the set counts of this group's tables and is then used for
                // the standard-price branches.
                for (AreaTableModel.TableModel tableModel : banquetFoodTimeModel.getTableItemModels()) {
                    tableCountSum = tableCountSum + tableModel.getSetTableCount();
                    //统计订台费用需要开启一个设置开关来判断，这里加判断过滤
                    if (isTotalMoney) {
                        // 总餐标
                        mFoodConsume = mFoodConsume + tableModel.getSetTableCount() * tableModel.getPriceStandard();
                    }
                }
            }
            // 套餐
            if (banquetFoodTimeModel.getFoodSetMealType() == 1) {
                // 用套餐标准计算
                mPackageConsume = mPackageConsume + tableCountSum * banquetFoodTimeModel.getFoodPriceStandard();
            } else {
                // 选择菜的累计
                mPackageConsume = mPackageConsume + calculateDishesConsume(banquetFoodTimeModel.getSetMealList(),
                        banquetFoodTimeModel.getMealPerson());
            }

            // 酒水
            if (banquetFoodTimeModel.getWineSetMealType() == 1) {
                // Drinks follow the same rule with the wine price standard; for example, 3 tables
                // at 200 add 600.
                mLiquorConsume = mLiquorConsume + tableCountSum * banquetFoodTimeModel.getWinePriceStandard();
            } else {
                mLiquorConsume = mLiquorConsume + calculateDishesConsume(banquetFoodTimeModel.getWineList(),
                        banquetFoodTimeModel.getMealPerson());
            }

            // 礼品
            if (banquetFoodTimeModel.getOrderGiftList() != null) {
                for (BanquetGiftListResModel.BanquetGiftModel giftModel : banquetFoodTimeModel.getOrderGiftList()) {
                    // giftSign 为 2 的礼品按价格和个数的乘积计入
                    if (giftModel.getGiftSign() == 2) {
                        // Only gifts with sign 2 cost money; for example, price 20 times count 3
                        // adds 60.
                        mGiftConsume = mGiftConsume + (giftModel.getAgreePrice() * giftModel.getGiftCount());
                    }
                }
            }
        }

        // 合计
        if (!isTotalMoney) {
            // Example: 1500 + 600 + 60 gives 2160 when the catering-total setting is off.
            mFoodConsume = mPackageConsume + mLiquorConsume + mGiftConsume;
        }
        // Every total is shown through TextFormatUtil.formatDouble.
        tvPackageConsume.setText(TextFormatUtil.formatDouble(mPackageConsume));
        tvLiquorConsume.setText(TextFormatUtil.formatDouble(mLiquorConsume));
        tvGiftConsume.setText(TextFormatUtil.formatDouble(mGiftConsume));
        tvFoodConsume.setText(TextFormatUtil.formatDouble(mFoodConsume));
    }

    // 计算总桌数
    private void calculateTableCount() {
        // Counts table entries in all groups, not their set counts; for example, groups with 2 and
        // 1 tables give 3. A null or empty list becomes a new empty list and the plain caption
        // shows.
        if (mSelectTableTimeList != null && mSelectTableTimeList.size() != 0) {
            int tableCount = 0;
            for (BanquetOrderDetailResModel.BanquetFoodTimeModel foodTimeModel : mSelectTableTimeList) {
                if (foodTimeModel.getTableItemModels() != null) {
                    for (AreaTableModel.TableModel itemModel : foodTimeModel.getTableItemModels()) {
                        tableCount++;
                    }
                }
            }
            tvMealMsgNumbers.setText(String.format(getStringRes(R.string.caption_food_msg_numbers), tableCount));
        } else {
            mSelectTableTimeList = new ArrayList<>();
            tvMealMsgNumbers.setText(getStringRes(R.string.caption_food_msg));
        }
    }

    // 套餐和酒水计算
    private double calculateDishesConsume(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishesDetails, int mealPerson) {
        // Each item adds price times quantity. A single dish (isSetFood 0) adds its refreshed
        // method add-price sum, and a set dish adds the add prices of its sub-items. For example,
        // price 88 times quantity 2 adds 176 before add prices. The refresh calls update values
        // stored on the items.
        double result = 0;
        if (dishesDetails != null) {
            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel packageItem : dishesDetails) {
                // 用套菜的个数*单价
                result = result + packageItem.getSkuPrice() * packageItem.getSkuQty();
                // 如果是散菜，就加上做法加价
                if (packageItem.getIsSetFood() == 0) {
                    // 这里重新计算价格，避免加价做法变动没有重新计算价格
                    packageItem.refreshMakeMethodAddPrice(mealPerson);
                    result = result + packageItem.getAddPriceValueSum();
                } else {
                    // 如果是套菜，就加上做法加价
                    if (packageItem.getSetFoodList() != null) {
                        for (PreOrderDishesClassifyResModel.DishesPackageClassifyModel packages : packageItem.getSetFoodList()) {
                            if (packages.getItems() != null) {
                                for (PreOrderDishesClassifyResModel.DishesPackageDetailModel packagesItem : packages.getItems()) {
                                    // A sub-item's add price counts only when it is positive and
                                    // its number is above 0. If it is raised by quantity, it is
                                    // add price times quantity times number, for example 5 times 2
                                    // times 3 = 30; otherwise 5 is added once when the quantity is
                                    // above 0. The method add-price refresh below runs for every
                                    // sub-item.
                                    if (packagesItem.getAddPrice() > 0 && packagesItem.getNumber() > 0) {
                                        if (packagesItem.getIsRaiseByQty() == 1) {
                                            // 如果按份加价就乖以单个菜品份数
                                            result = result + (packagesItem.getAddPrice() * packagesItem.getSkuQty() * packagesItem.getNumber());
                                        } else {
                                            if (packagesItem.getSkuQty() > 0) {
                                                result = result + packagesItem.getAddPrice();
                                            }
                                        }
                                    }
                                    // 这里重新计算价格，避免加价做法变动没有重新计算价格
                                    packagesItem.refreshMakeMethodAddPrice(mealPerson);
                                    result = result + packagesItem.getAddPriceValueSum();
                                }
                            }
                        }
                    }
                }
            }
        }

        return result;
    }

    // 更新订单预算钱数和桌数
    public void modifyFoodBudget(String budget) {
        // Changes only this field and its text; refreshFoodParams does not write the budget back.
        mFoodBudget = budget;
        tvFoodBudget.setText(budget);
    }

    public void modifyFoodTableNums(String tableNums) {
        mFoodTableNums = tableNums;
        tvTableNumbers.setText(tableNums);
    }

    // 刷新菜品参数
    public void refreshFoodParams() {
        // Writes the totals from the last calculateMoney run, the remark text and the current
        // group list object into the cached order.
        BanquetOrderDetailResModel.BanquetOrderDetailModel currentModel = DataCacheUtil.getInstance().getCurrentBanquetOrderModel();
        // 套餐
        currentModel.setSetMenuFeeTotal(mPackageConsume);
        // 酒水
        currentModel.setWineFeeTotal(mLiquorConsume);
        // 礼品
        currentModel.setGiftFeeTotal(mGiftConsume);
        // 餐标
        currentModel.setFoodFeeTotal(mFoodConsume);
        // 备注信息
        currentModel.setFoodRemark(etFoodRemark.getText().toString());
        // 时间桌位列表数据
        currentModel.setBookOrderModels(mSelectTableTimeList);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Success requires every entry to be granted; an empty grantResults array leaves isSuccess
        // true.
        boolean isSuccess = true;
        for (int grantResult : grantResults) {
            if (grantResult != PackageManager.PERMISSION_GRANTED) {
                isSuccess = false;
            }
        }
        // Only the storage request is handled here, and on success it opens the same image picker
        // the add callbacks open.
        if (requestCode == Const.JumpRequestCode.REQUEST_SAVE_PERMISSION) {
            if (isSuccess) {
                Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                getActivity().startActivityForResult(intent, Const.JumpRequestCode.REQUEST_SELECT_PHOTO);
            } else {
                showToast(getStringRes(R.string.dialog_please_open_save_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    /**
     * Only a BanquetOrderActivity host is told to request table resources again, and it gets the
     * full group list.
     */
    private void onResourcesChange() {
        if (getActivity() instanceof BanquetOrderActivity) {
            ((BanquetOrderActivity) getActivity()).requestTableExitResources(mSelectTableTimeList);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; each case acts only when the expected extra is present, so a
        // return without data changes nothing.
        switch (requestCode) {
            // 修改事时间桌
            case Const.JumpRequestCode.REQUEST_MODIFY_FOOD_TABLE:
                if (data != null && data.hasExtra("select_table_time_list")) {
                    // The returned list replaces the current one as a new list object, and every
                    // group's menu source is reset to the store's setting. The adapter and the
                    // counters then switch to it.
                    mSelectTableTimeList = (ArrayList<BanquetOrderDetailResModel.BanquetFoodTimeModel>) data
                            .getSerializableExtra("select_table_time_list");
                    for (BanquetOrderDetailResModel.BanquetFoodTimeModel item : mSelectTableTimeList) {
                        item.setMenuSource(DataCacheUtil.getInstance().getFrontModel().getIsUseThirdMenu());
                    }
                    Log.e("test_food", "mSelectTableTimeList: " + new Gson().toJson(mSelectTableTimeList));
                    // 更新事件表格列表
                    mBanquetFoodRecyAdapter.setBanquetFoodList(mSelectTableTimeList);
                    calculateTableCount();
                    refreshListStatus();
                    // 刷新订单时间
                    refreshBanquetTime();
                    //重新请求资源数据
                    onResourcesChange();
                }
                break;
            // 新增套餐
            case Const.JumpRequestCode.REQUEST_MODIFY_FOOD_PACKAGE:
                // The result goes to the group stored before launch: its source, remark and
                // set-meal list are replaced. Without a stored group the result is dropped.
                if (data != null && data.hasExtra("pre_order_select_dishes_list")) {
                    ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> models;
                    models = (ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel>) data.getSerializableExtra("pre_order_select_dishes_list");
                    String requirement = data.getStringExtra("pre_order_requirement");
                    int source = data.getIntExtra("pre_order_source", 0);
                    Log.e("test_food", "packageList: " + new Gson().toJson(models));
                    if (mModifyFoodTimeModel != null) {
                        mModifyFoodTimeModel.setMenuSource(source);
                        mModifyFoodTimeModel.setMenuRemark(requirement);
                        mModifyFoodTimeModel.setSetMealList(models);
                        mBanquetFoodRecyAdapter.notifyDataSetChanged();
                        calculateMoney();
                    }
                }
                break;
            // 新增酒水
            case Const.JumpRequestCode.REQUEST_MODIFY_FOOD_LIQUOR:
                // Drinks are written the same way; the remark field is shared, so it holds
                // whichever selection returned last.
                if (data != null && data.hasExtra("pre_order_select_dishes_list")) {
                    ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> models;
                    models = (ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel>) data.getSerializableExtra("pre_order_select_dishes_list");
                    String requirement = data.getStringExtra("pre_order_requirement");
                    int source = data.getIntExtra("pre_order_source", 0);
                    Log.e("test_food", "liquorList: " + new Gson().toJson(models));
                    if (mModifyFoodTimeModel != null) {
                        mModifyFoodTimeModel.setMenuSource(source);
                        mModifyFoodTimeModel.setMenuRemark(requirement);
                        mModifyFoodTimeModel.setWineList(models);
                        mBanquetFoodRecyAdapter.notifyDataSetChanged();
                        calculateMoney();
                    }
                }
                break;
            // 新增礼品
            case Const.JumpRequestCode.REQUEST_MODIFY_FOOD_GIFT:
                // The returned gift list replaces the group's gifts as a whole.
                if (data != null && data.hasExtra("select_gift_list")) {
                    ArrayList<BanquetGiftListResModel.BanquetGiftModel> giftModels = (ArrayList<BanquetGiftListResModel.BanquetGiftModel>) data.getSerializableExtra("select_gift_list");
                    Log.e("test_food", "giftList: " + new Gson().toJson(giftModels));
                    if (mModifyFoodTimeModel != null) {
                        mModifyFoodTimeModel.setOrderGiftList(giftModels);
                        mBanquetFoodRecyAdapter.notifyDataSetChanged();
                        calculateMoney();
                    }
                }
                break;
            // 选择图片后上传
            case Const.JumpRequestCode.REQUEST_SELECT_PHOTO:
                // The picked image's uri is turned into a file path by FileUtil, then uploaded.
                if (data != null && data.getData() != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = FileUtil.getRealFilePath(getActivity(), uri);
                        File imageFile = new File(path);
                        requestUploadFile(imageFile);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Sends the file as a multipart part named "upload" and returns at once. Loading shows after
     * enqueue and is hidden in both callbacks. On success the response body is appended to a fixed
     * base address and passed on with the file's own name.
     */
    public void requestUploadFile(File limitFile) {
        CloudService cloudService = RetrofitClient.getCloudService();
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), limitFile);
        MultipartBody.Part photo = MultipartBody.Part.createFormData("upload", limitFile.getName(), body);
        Call<String> call = cloudService.uploadFile(photo);
        String filename = limitFile.getName();
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                // A non-success status or a null body counts as failure and adds no picture.
                if (!response.isSuccessful() || response.body() == null) {
                    showToast("上传失败");
                    return;
                }
                getUploadImageUrl("http://res.upload-host.example/" + response.body(), filename);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e(TAG, "upload failed", t);
                hideLoading();
                showToast("上传失败");
            }
        });
        showLoading();
    }

    // 接收上传之后的图片
    public void getUploadImageUrl(String imageUrl, String filename) {
        // Appends a new picture, named after the uploaded file, to the list chosen by mPicType,
        // creating the list when it is null. Other mPicType values only refresh the list.
        if (mModifyFoodTimeModel != null) {
            if (mPicType == 1) {
                ArrayList<BanquetOrderDetailResModel.PicturePackageModel> packageModels = mModifyFoodTimeModel.getSetMealImgList();
                if (packageModels == null) {
                    packageModels = new ArrayList<>();
                }
                BanquetOrderDetailResModel.PicturePackageModel packageModel = new BanquetOrderDetailResModel.PicturePackageModel();
                packageModel.setImgUrl(imageUrl);
                packageModel.setImgName(filename);
                packageModels.add(packageModel);
                mModifyFoodTimeModel.setSetMealImgList(packageModels);
            } else if (mPicType == 2) {
                ArrayList<BanquetOrderDetailResModel.PicturePackageModel> liquorModels = mModifyFoodTimeModel.getWineImgList();
                if (liquorModels == null) {
                    liquorModels = new ArrayList<>();
                }
                BanquetOrderDetailResModel.PicturePackageModel liquorModel = new BanquetOrderDetailResModel.PicturePackageModel();
                liquorModel.setImgUrl(imageUrl);
                liquorModel.setImgName(filename);
                liquorModels.add(liquorModel);
                mModifyFoodTimeModel.setWineImgList(liquorModels);
            }
            mBanquetFoodRecyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public BanquetFoodPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are unbound after super.onDestroyView, so they are no longer used once the
        // view is gone.
        unbinder.unbind();
    }

    @Override
    public void refreshShopSetting(List<FrontModel.ShopSettingRecord> mShopSettingRecordList) {
        // Each record named isNotModFeastMenu has its trimmed value parsed as an int and passed to
        // the adapter, so the last match wins. A value that is not a number throws
        // NumberFormatException.
        if (mShopSettingRecordList != null) {
            for (int i = 0; i < mShopSettingRecordList.size(); i++) {
                if (mShopSettingRecordList.get(i).getName().equals("isNotModFeastMenu")) {
                    int isNotModFeastMenu = Integer.valueOf(mShopSettingRecordList.get(i).getValue().trim());
                    mBanquetFoodRecyAdapter.setIsNotModFeastMenu(isNotModFeastMenu);
                }
            }
        }
    }
}
