/*
 * Edits the settings of an electronic price tag: the dish list, the name and price colours, the
 * description and image switches, the image source and the refresh minutes. The whole dish list
 * mGoods is sent to EPriceTagSelectGoodsActivity and replaced by the list it returns. Tapping a
 * child view in a row removes that row from the adapter. showDefaultSetting fills the form from
 * the shop's defaults. Through SettingPart, save checks the form and sends it through the host's
 * EScreenPresenter, and keep writes the sent values, with the dishes as JSON, into Config.
 * Switches, radio positions and minutes are read with the static helpers of
 * EDoorScreenSettingFragment.
 */
package com.pelvatix.dingduoduo.module.edoorid.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.pelvatix.data.model.edoorid.EScreenDefaultSettingModel;
import com.pelvatix.data.model.edoorid.ScreenSettingWrapModel.DataDTO.PriceTagSettingDTO.MenuItemDTO;
import com.pelvatix.data.model.order.AreaTableModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.edoorid.activity.EPriceTagSelectGoodsActivity;
import com.pelvatix.dingduoduo.module.edoorid.activity.EScreenActivity;
import com.pelvatix.dingduoduo.module.edoorid.adapter.EPriceTagGoodsSimpleAdapter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EPriceSettingPresenter;
import com.pelvatix.dingduoduo.module.edoorid.presenter.EScreenPresenter;
import com.pelvatix.dingduoduo.module.edoorid.view.EPriceSettingView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子价签的设置：菜品（从菜单分类里选，点叉去掉）、菜名和价格的颜色、是否显示菜品描述和价签图片、图片来源、刷新间隔（分钟）。
 */
public class EPriceSettingFragment extends BaseFragment implements HasPresenter<EPriceSettingPresenter>,
        EPriceSettingView, EScreenActivity.SettingPart {

    private EPriceSettingPresenter mPresenter;
    /**
     * The chosen dishes. The list is sent to the selection screen, replaced by its result, and
     * read by save and keep.
     */
    private ArrayList<PreOrderDishesClassifyDetailModel> mGoods = new ArrayList<>();
    private EPriceTagGoodsSimpleAdapter mGoodsAdapter;
    private RadioGroup rgNameColor;
    private RadioGroup rgPriceColor;
    private RadioGroup rgImageFrom;
    private CompoundButton swDesc;
    private CompoundButton swImage;
    private EditText etRefresh;
    /** The shop's default colours and image, used where this page offers no choice. */
    private String mNameColor = "#333333";
    private String mPriceColor = "#FF6A3D";
    /**
     * Empty means the shop has no tag image. showDefaultSetting then turns the image switch off
     * and disables it.
     */
    private String mImage = "";
    /** The refresh time last sent, kept once the server has it. */
    private int mSentRefresh;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eprice_setting, container, false);
        mPresenter = new EPriceSettingPresenter();
        mPresenter.setView(this);
        rgNameColor = view.findViewById(R.id.rg_name_color);
        rgPriceColor = view.findViewById(R.id.rg_price_color);
        rgImageFrom = view.findViewById(R.id.rg_image_from);
        swDesc = view.findViewById(R.id.sw_goods_desc);
        swImage = view.findViewById(R.id.sw_tag_image);
        etRefresh = view.findViewById(R.id.et_refresh_time);
        mGoodsAdapter = new EPriceTagGoodsSimpleAdapter();
        // Any child click in a row removes the row at that position from the shown list.
        mGoodsAdapter.setOnItemChildClickListener((adapter, v, position) -> mGoodsAdapter.remove(position));
        RecyclerView rvGoods = view.findViewById(R.id.rv_goods);
        rvGoods.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGoods.setAdapter(mGoodsAdapter);
        // The adapter starts on the empty list, so no dishes show until a selection comes back.
        mGoodsAdapter.setNewData(mGoods);
        // The current list goes out under PRE_ORDER_SELECT_DISHES_LIST, the same key the result is
        // read from in onActivityResult.
        view.findViewById(R.id.tv_select_goods).setOnClickListener(v -> startActivityForResult(
                new Intent(getContext(), EPriceTagSelectGoodsActivity.class).putExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST, mGoods),
                Const.JumpRequestCode.REQUEST_EPRICE_TAG_DISHES_SELECT));
        return view;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return that carries data replaces the list; backing out keeps the
        // current dishes.
        if (requestCode == Const.JumpRequestCode.REQUEST_EPRICE_TAG_DISHES_SELECT && resultCode == android.app.Activity.RESULT_OK && data != null) {
            // The returned list becomes mGoods, so the next selection starts from it and save
            // sends it.
            mGoods = (ArrayList<PreOrderDishesClassifyDetailModel>) data.getSerializableExtra(Const.IntentDataTag.PRE_ORDER_SELECT_DISHES_LIST);
            mGoodsAdapter.setNewData(mGoods);
        }
    }

    @Override
    public void showDefaultSetting(EScreenDefaultSettingModel.DataDTO.ResponseModelDTO m) {
        // A null or empty colour from the server keeps the current value, which at first is the
        // built-in one; for example, an empty name colour leaves "#333333".
        mNameColor = TextUtils.isEmpty(m.getElectronPriceTagNameColor()) ? mNameColor : m.getElectronPriceTagNameColor();
        mPriceColor = TextUtils.isEmpty(m.getElectronPriceTagPriceColor()) ? mPriceColor : m.getElectronPriceTagPriceColor();
        // A null image becomes "", so the isEmpty checks below can run on it.
        mImage = m.getElectronPriceTagImage() == null ? "" : m.getElectronPriceTagImage();
        checkColor(rgNameColor, mNameColor);
        checkColor(rgPriceColor, mPriceColor);
        swDesc.setChecked(m.getElectronPriceTagDesc() == 1);
        // With an image, the switch starts on and can be turned off; without one it is off and
        // cannot be turned on.
        swImage.setChecked(!mImage.isEmpty());
        swImage.setEnabled(!mImage.isEmpty());
        // A server value of 2 selects the second button and any other value the first. imageFrom
        // adds 1 back, so 1 stays 1 and 2 stays 2, while any other value is saved as 1.
        EDoorScreenSettingFragment.check(rgImageFrom, m.getImageDisplayStrategy() == 2 ? 1 : 0);
        etRefresh.setText(String.valueOf(m.getRefreshTime()));
    }

    @Override
    public void save(EScreenPresenter presenter, String appDeviceID, AreaTableModel.TableModel table, String userInfo) {
        // Read here but checked after the dish list, so with no dishes and an empty field only the
        // dish hint shows.
        Integer refresh = EDoorScreenSettingFragment.minutes(etRefresh);
        if (mGoods.isEmpty()) {
            showToast(getStringRes(R.string.hint_eprice_select_goods));
            return;
        }
        if (refresh == null) {
            showToast(getStringRes(R.string.hint_escreen_input_minutes));
            return;
        }
        // Recorded before sending, so keep writes the value that actually went out.
        mSentRefresh = refresh;
        // With no colour button checked, the colour falls back to the default. The tag image is
        // sent only when its switch is on, and "" otherwise.
        presenter.requestSavePriceTagSetting(appDeviceID, EDoorScreenSettingFragment.flag(swDesc), color(rgNameColor, mNameColor),
                color(rgPriceColor, mPriceColor), imageFrom(), mGoods, 0, table.getAreaID(), table.getAreaName(),
                table.getTableID(), table.getTableName(), userInfo, refresh, swImage.isChecked() ? mImage : "");
    }

    @Override
    public void keep() {
        // Only the id, name, price and unit of each dish are copied; the price is turned into text
        // with String.valueOf.
        List<MenuItemDTO> dishes = new ArrayList<>();
        for (PreOrderDishesClassifyDetailModel goods : mGoods) {
            MenuItemDTO dish = new MenuItemDTO();
            dish.setMenuItemID(goods.getMenuItemID());
            dish.setMenuItemName(goods.getMenuItemName());
            dish.setSkuPrice(String.valueOf(goods.getSkuPrice()));
            dish.setSkuUnit(goods.getSkuUnit());
            dishes.add(dish);
        }
        Config config = Config.getInstance();
        // 1 marks this device as a price tag; the door sign fragment writes 0 here.
        config.setEScreenType(1);
        config.setEScreenImageVideoFrom(imageFrom());
        config.setEScreenRefreshDuration(mSentRefresh);
        config.setEScreenEtagShowDesc(EDoorScreenSettingFragment.flag(swDesc));
        config.setEScreenEtagLogo(swImage.isChecked() ? mImage : "");
        config.setEScreenEtagNameColor(color(rgNameColor, mNameColor));
        config.setEScreenEtagPriceColor(color(rgPriceColor, mPriceColor));
        // The copied dishes are stored together as a single JSON string.
        config.setEScreenDishes(new Gson().toJson(dishes));
    }

    /** 1 the table's images, 2 the carousel's videos and images. */
    private int imageFrom() {
        // Turns radio position 0 or 1 into 1 or 2. With nothing checked, index gives 0, so the
        // result is 1.
        return EDoorScreenSettingFragment.index(rgImageFrom) + 1;
    }

    /** Each colour button carries its colour as its tag. */
    private static void checkColor(RadioGroup group, String color) {
        // The group is cleared first, so a colour that matches no button leaves nothing checked,
        // and color() then returns the fallback.
        group.clearCheck();
        for (int i = 0; i < group.getChildCount(); i++) {
            // The match ignores case, so "#ff6a3d" checks a button tagged "#FF6A3D".
            if (color.equalsIgnoreCase(String.valueOf(group.getChildAt(i).getTag()))) {
                group.check(group.getChildAt(i).getId());
            }
        }
    }

    private static String color(RadioGroup group, String fallback) {
        View checked = group.findViewById(group.getCheckedRadioButtonId());
        // Returns the checked button's tag. With nothing checked it returns the fallback, which is
        // the server default or the built-in colour.
        return checked == null ? fallback : String.valueOf(checked.getTag());
    }

    @Override
    public EPriceSettingPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return super.getContext();
    }
}
