/*
 * Builds a form for adding a temporary dish (name, unit, price, quantity, category and remark) and
 * hands the assembled detail model to TemporaryDishesPresenter. The category list arrives through
 * the fragment arguments and fills a bottom popup, with the first entry preselected. The unit is
 * either typed freely or, when the login user's POS provider is 1, picked from a second popup.
 * That popup's list is fetched through the presenter on the first tap and cached. save checks the
 * fields in a fixed order and stops at the first gap with a toast; onAddTemporaryDishes then
 * returns the added dish to the host activity and finishes it.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.pelvatix.data.model.order.DishesUnitModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.base.ui.util.ViewUtil;
import com.pelvatix.dingduoduo.module.order.adapter.DishesClassifyAdapter;
import com.pelvatix.dingduoduo.module.order.adapter.DishesUnitAdapter;
import com.pelvatix.dingduoduo.module.order.presenter.TemporaryDishesPresenter;
import com.pelvatix.dingduoduo.module.order.view.TemporaryDishesView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.DeviceInfoUtil;
import com.pelvatix.dingduoduo.util.FloatInputFilter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddTemporaryDishesFragment extends BaseFragment implements HasPresenter<TemporaryDishesPresenter>, TemporaryDishesView {
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.et_dishes_name)
    EditText etDishesName;
    @BindView(R.id.et_dishes_unit)
    EditText etDishsUnit;
    @BindView(R.id.tv_dishes_unit)
    TextView tvDishesUnit;
    @BindView(R.id.et_dishes_price)
    EditText etDishesPrice;
    @BindView(R.id.et_dishes_num)
    EditText etDishesNum;
    @BindView(R.id.tv_dishes_classify)
    TextView tvDishesClassify;
    @BindView(R.id.et_dishes_requirement)
    EditText etDishesReuirement;
    /**
     * Kept so onDestroyView can release the views and click listeners bound in onCreateView.
     */
    private Unbinder unbinder;
    private TemporaryDishesPresenter mPresenter;
    /**
     * Stays null until a unit list arrives, and the unit tap uses that null to decide whether to
     * fetch or just show the popup.
     */
    private List<DishesUnitModel.UnitModel> mUnitModelList;
    /**
     * Null until the user picks a unit in the popup; in picker mode save refuses to proceed while
     * it is null.
     */
    private DishesUnitModel.UnitModel mUnitModel;
    /**
     * Created only in the provider-1 branch of initView, so it exists only when the unit is picked
     * from a list.
     */
    private PopupWindow mUnitPopupWindow;
    private PopupWindow mClassifyPopupWindow;
    /**
     * Starts empty so the isEmpty checks work when no arguments were supplied; otherwise it is
     * replaced by the argument list.
     */
    private List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> mDishesClassifyList = new ArrayList<>();
    /**
     * Null only while the category list is empty; otherwise it is preset to the first entry and
     * then replaced by the popup choice.
     */
    private PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel mClassify;
    private DishesClassifyAdapter mDishesClassifyAdapter = new DishesClassifyAdapter();
    private DishesUnitAdapter mDishesUnitAdapter = new DishesUnitAdapter();

    /**
     * The list is stored with a Serializable cast, so the caller must pass a serializable
     * implementation such as ArrayList, or the cast throws.
     */
    public static AddTemporaryDishesFragment newInstance(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> classifyList) {
        AddTemporaryDishesFragment fragment = new AddTemporaryDishesFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("dishes_classify_list", (Serializable) classifyList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_temporary_dishes, container, false);
        // Binding must happen before initView, which touches the bound fields right away.
        unbinder = ButterKnife.bind(this, view);

        // The list must be read before initView, because the category adapter and the default
        // selection are built from it.
        if (getArguments() != null) {
            mDishesClassifyList = (List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel>) getArguments().getSerializable("dishes_classify_list");
        }

        initPresenter();
        initView();

        return view;
    }

    private void initPresenter() {
        mPresenter = new TemporaryDishesPresenter();
        mPresenter.setView(this);
    }

    private void initView() {
        etDishesPrice.setFilters(new InputFilter[]{new FloatInputFilter(2, 6)});

        // Provider 1 shows the unit picker and builds its popup; any other value shows the
        // free-text unit field. save later picks its unit mode from that field's visibility, so
        // the two must stay in step.
        if (DataCacheUtil.getInstance().getLoginUserBean().getPosProvider() == 1) {
            tvDishesUnit.setVisibility(View.VISIBLE);
            initUnitPopupWindow();
        } else {
            etDishsUnit.setVisibility(View.VISIBLE);
        }

        initClassifyPopupWindow();

        // Preselecting the first entry means a category is set even if the popup is never opened.
        // With an empty list, mClassify stays null.
        if (!mDishesClassifyList.isEmpty()) {
            mClassify = mDishesClassifyList.get(0);
            tvDishesClassify.setText(mClassify.getMenuTypeName());
        }
    }

    /**
     * The adapter starts with no units; its list is set only when onTemporaryDishesUnit delivers
     * one.
     */
    private void initUnitPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_dishes_unit_classify, null);
        mUnitPopupWindow = ViewUtil.getBottomPopupWindow(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("菜品规格");

        RecyclerView rvUnitClassify = view.findViewById(R.id.rv_unit_classify);
        rvUnitClassify.setHasFixedSize(true);
        rvUnitClassify.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvUnitClassify.setItemAnimator(new DefaultItemAnimator());
        rvUnitClassify.setAdapter(mDishesUnitAdapter);

        // Picking a unit records it for save, shows its name and closes the popup.
        mDishesUnitAdapter.setOnUnitClassfyClickListener(model -> {
            mUnitModel = model;
            tvDishesUnit.setText(mUnitModel.getName());
            mUnitPopupWindow.dismiss();
        });

        Button btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view1 -> mUnitPopupWindow.dismiss());
    }

    /**
     * Reuses the unit popup layout with a different title. The adapter is filled at once because
     * the category list is already known.
     */
    private void initClassifyPopupWindow() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_dishes_unit_classify, null);
        mClassifyPopupWindow = ViewUtil.getBottomPopupWindow(view);

        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("菜品分类");

        RecyclerView rvUnitClassify = view.findViewById(R.id.rv_unit_classify);
        rvUnitClassify.setHasFixedSize(true);
        rvUnitClassify.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvUnitClassify.setItemAnimator(new DefaultItemAnimator());
        rvUnitClassify.setAdapter(mDishesClassifyAdapter);

        mDishesClassifyAdapter.setClassifyModelList(mDishesClassifyList);
        mDishesClassifyAdapter.setOnDishesClassifyClickListener(model -> {
            mClassify = model;
            tvDishesClassify.setText(mClassify.getMenuTypeName());
            mClassifyPopupWindow.dismiss();
        });

        Button btnBack = view.findViewById(R.id.btn_back);
        btnBack.setOnClickListener(view1 -> mClassifyPopupWindow.dismiss());
    }

    /**
     * Taps are debounced and forwarded here by the binding class; the view id tells the two text
     * views apart.
     */
    @OnClick({R.id.tv_dishes_classify, R.id.tv_dishes_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dishes_classify:
                mClassifyPopupWindow.showAtLocation(llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                mDishesClassifyAdapter.notifyDataSetChanged();
                break;

            case R.id.tv_dishes_unit:
                // The first tap only starts the fetch, and the popup opens when the result
                // arrives. If the result was null, the list stays null and the next tap fetches
                // again.
                if (mUnitModelList == null) {
                    mPresenter.requestTemporaryDishesUnit();
                } else {
                    mUnitPopupWindow.showAtLocation(llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    mDishesUnitAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    @Override
    public TemporaryDishesPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void onTemporaryDishesUnit(List<DishesUnitModel.UnitModel> unitList) {
        mUnitModelList = unitList;
        if (mUnitModelList != null) {
            mUnitPopupWindow.showAtLocation(llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            mDishesUnitAdapter.setUnitModelList(mUnitModelList);
        }
    }

    /**
     * Checks run in this order: category availability (picker mode only), name, unit, price,
     * quantity. The first failing check shows its toast and returns without calling the presenter.
     */
    public void save() {
        String unitName;
        String unitKey;

        // In picker mode an empty category list blocks saving outright; in free-text mode the dish
        // is saved without a category.
        if (DataCacheUtil.getInstance().getLoginUserBean().getPosProvider() == 1) {
            if (mDishesClassifyList.isEmpty()) {
                showToast("暂无菜品分类，无法添加临时菜品");
                return;
            }
        }

        String dishesName = etDishesName.getText().toString();
        if (TextUtils.isEmpty(dishesName)) {
            showToast("请输入菜品名称");
            return;
        }

        // Free-text mode uses the typed text as both the unit key and the unit name. Picker mode
        // uses the chosen model's id as the key and its name as the name.
        if (etDishsUnit.getVisibility() == View.VISIBLE) {
            unitName = etDishsUnit.getText().toString();
            unitKey = unitName;
            if (TextUtils.isEmpty(unitName)) {
                showToast("请输入菜品规格");
                return;
            }
        } else {
            if (mUnitModel == null) {
                showToast("请选择菜品规格");
                return;
            } else {
                unitKey = mUnitModel.getId();
                unitName = mUnitModel.getName();
            }
        }

        String price = etDishesPrice.getText().toString();
        if (TextUtils.isEmpty(price)) {
            showToast("请输入菜品价格");
            return;
        }

        String num = etDishesNum.getText().toString();
        // The quantity must parse as an int, and "0" is rejected. The same text is parsed again as
        // a double when stored, so "3" becomes 3.0.
        if (TextUtils.isEmpty(num) || Integer.parseInt(num) == 0) {
            showToast("请输入菜品数量");
            return;
        }

        String requirement = etDishesReuirement.getText().toString();

        PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel = new PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel();
        dishesModel.setMenuItemName(dishesName);
        dishesModel.setUnitKey(unitKey);
        dishesModel.setSkuUnit(unitName);
        dishesModel.setSkuPrice(Double.parseDouble(price));
        dishesModel.setSkuQty(Double.parseDouble(num));
        // Every dish built here gets isSetFood 4.
        dishesModel.setIsSetFood(4);
        // The VIP price copies the entered price, so both are equal for a temporary dish.
        dishesModel.setVipPrice(dishesModel.getSkuPrice());

        // mClassify can be null only when the category list was empty. In that case the menu type
        // name and unit code are left unset.
        if (mClassify != null) {
            dishesModel.setMenuTypeName(mClassify.getMenuTypeName());
            // The condition compares two equal literals, so the first branch is always taken. For
            // a category whose id string is "12", the unit code becomes "temp_12".
            dishesModel.setUnitCode("TIANCAI".equals("TIANCAI") ?
                    "temp_" + mClassify.getMenuTypeIDStr() :
                    "temp_" + mClassify.getMenuTypeName());
        }

        dishesModel.setSkuIDStr(DeviceInfoUtil.getNewUUID());
        // The remark is stored as typed; an empty remark is allowed.
        dishesModel.setMenuRemark(requirement);

        mPresenter.addTemporaryDishes(dishesModel);
    }

    @Override
    public void onAddTemporaryDishes(PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model) {
        showToast("添加成功！");
        List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishesModelList = new ArrayList<>();
        dishesModelList.add(model);
        Intent intent = new Intent();
        intent.putExtra("temporary_dishes", (Serializable) dishesModelList);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
