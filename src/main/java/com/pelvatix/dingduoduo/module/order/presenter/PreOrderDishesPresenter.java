/*
 * Saves the pre-ordered dishes of a booking and loads the cooking methods of one dish.
 * requestModifyPreOrderDishes picks the reserve-order or normal-order use case by its flag, and
 * both report through ModifyObserver. requestMakeMethodList marks each returned method whose id is
 * in the dish's selected list, then passes the groups and the dish to the view. Each request shows
 * loading after it starts, and its observer hides it on success or error; destroy disposes the
 * three use cases held.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetMakeMethodListUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ModifyNormalOrderPreDishesUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.ModifyReserveOrderPreDishesUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.order.ResModelsRecord;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.PreOrderDishesView;

import org.json.JSONException;

import java.util.ArrayList;

/**
 * 预点菜：保存订单（普通单或预留单）的预点菜品，读菜品的做法（标出已选的做法）。
 */
public class PreOrderDishesPresenter extends BasePresenter<PreOrderDishesView> {

    /**
     * Each field keeps the latest use case of its kind so destroy can dispose it; a new request
     * replaces the previous reference.
     */
    private ModifyNormalOrderPreDishesUseCase mModifyNormalOrderPreDishesUseCase;
    private ModifyReserveOrderPreDishesUseCase mModifyReserveOrderPreDishesUseCase;
    private GetMakeMethodListUseCase mGetMakeMethodListUseCase;

    public void requestModifyPreOrderDishes(ResModelsRecord record, boolean isReserveOrder, int menuSource, String menuRemark,
                                            ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> dishes) {
        try {
            // Reserve orders are identified by record.getId() and normal orders by
            // record.getOrderID(); the other params are the same for both.
            if (isReserveOrder) {
                mModifyReserveOrderPreDishesUseCase = App.getDingduoduoService().create(ModifyReserveOrderPreDishesUseCase.class);
                mModifyReserveOrderPreDishesUseCase.execute(new ModifyObserver(), new ModifyReserveOrderPreDishesUseCase.Params.Builder()
                        .mealDate(record.getMealDate())
                        .mealTimeTypeID(record.getMealTimeTypeID())
                        .menuSource(menuSource)
                        .menuRemark(menuRemark)
                        .orderID(record.getId())
                        .orderMenuItemList(dishes)
                        .build());
            } else {
                mModifyNormalOrderPreDishesUseCase = App.getDingduoduoService().create(ModifyNormalOrderPreDishesUseCase.class);
                mModifyNormalOrderPreDishesUseCase.execute(new ModifyObserver(), new ModifyNormalOrderPreDishesUseCase.Params.Builder()
                        .mealDate(record.getMealDate())
                        .mealTimeTypeID(record.getMealTimeTypeID())
                        .menuSource(menuSource)
                        .menuRemark(menuRemark)
                        .orderID(record.getOrderID())
                        .orderMenuItemList(dishes)
                        .build());
            }
            mView.showLoading();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** 已选做法是以逗号分隔的做法 id。 */
    public void requestMakeMethodList(int menuSource, int mealDate, int mealTime, int orderID,
                                      PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel detailModel) {
        mGetMakeMethodListUseCase = App.getDingduoduoService().create(GetMakeMethodListUseCase.class);
        mGetMakeMethodListUseCase.execute(new DefaultObserver<MakeMethodListModel>() {
            @Override
            public void onNext(MakeMethodListModel model) {
                if (mView == null) return;
                // Wrapping the list and each id in commas makes matching exact. The selection
                // "12,3" becomes ",12,3,", so id 3 matches ",3," while id 2 does not, even though
                // "12" contains a 2.
                String selected = "," + detailModel.getSelectedMakingMethod() + ",";
                for (MakeMethodListModel.MakeMethodGroupModel group : model.getData().getResModels()) {
                    for (MakeMethodListModel.MakeMethodModel method : group.getDetailList()) {
                        // Sets the flag on every method of every group, which clears any flags
                        // left from before, and edits the returned model in place.
                        method.setSelected(selected.contains("," + method.getId() + ","));
                    }
                }
                mView.hideLoading();
                // detailModel is passed back so the view knows which dish the methods belong to.
                mView.onMakeMethodList(model.getData().getResModels(), detailModel);
            }

            @Override
            public void onError(Throwable e) {
                if (mView == null) return;
                mView.hideLoading();
                ErrorUtil.getInstance().handle(mView.getContext(), e);
            }
        }, new GetMakeMethodListUseCase.Params.Builder()
                .inputMenuSource(menuSource)
                .queryWhichMenuType(1)
                .mealDate(mealDate)
                .mealTime(mealTime)
                .orderID(orderID)
                .menuItemIDStr(detailModel.getMenuItemIDStr())
                .build());
        // Loading is shown after execute is called; onNext and onError hide it only while the view
        // is attached.
        mView.showLoading();
    }

    @Override
    public void destroy() {
        super.destroy();
        if (mModifyNormalOrderPreDishesUseCase != null) mModifyNormalOrderPreDishesUseCase.dispose();
        if (mModifyReserveOrderPreDishesUseCase != null) mModifyReserveOrderPreDishesUseCase.dispose();
        if (mGetMakeMethodListUseCase != null) mGetMakeMethodListUseCase.dispose();
    }

    /**
     * Serves both modify use cases; on error the view first gets the standard error handling and
     * then modifyPreOrderDishesFailed.
     */
    private final class ModifyObserver extends DefaultObserver<CommonModel> {
        @Override
        public void onNext(CommonModel model) {
            if (mView == null) return;
            mView.hideLoading();
            mView.getModifyPreOrderDishesSuccess();
        }

        @Override
        public void onError(Throwable e) {
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(), e);
            mView.modifyPreOrderDishesFailed();
        }
    }
}
