/*
 * Drives a dish-picking screen in three parts. requestPreOrderClassifyList fetches dishes grouped
 * by category through a use case and hands the result to the view. getAllSeparateDetailList copies
 * quantities from the already-selected list into the category items and flattens them into one
 * list. modifyDishesFromAllList writes an edited quantity back into every item with the same SKU
 * id, recounts each category and reports positions to drop from the flattened list. The category
 * items are shared, mutable objects, so all of these methods change the same models the view
 * shows, and the observer checks mView because results can arrive after the view is gone.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetPreOrderClassifyListUseCase;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.SelectTempDishesView;

import java.util.ArrayList;
import java.util.List;

public class SelectTempDishesPresenter extends BasePresenter<SelectTempDishesView> {
    /**
     * Only the most recently created use case is kept here, and that is the one destroy disposes.
     */
    private GetPreOrderClassifyListUseCase mGetPreOrderClassifyListUseCase;

    /**
     * Builds a fresh use case on every call, with queryWhichMenuType fixed at 1 and the other
     * filters passed straight through.
     */
    public void requestPreOrderClassifyList(int inputMenuSource, int orderID, int mealDate, int mealTime,int isReserveOrder) {
        mGetPreOrderClassifyListUseCase = App.getDingduoduoService().create(GetPreOrderClassifyListUseCase.class);
        GetPreOrderClassifyListUseCase.Params params = new GetPreOrderClassifyListUseCase.Params.Builder()
                .inputMenuSource(inputMenuSource)
                .queryWhichMenuType(1)
                .orderID(orderID)
                .mealDate(mealDate)
                .mealTime(mealTime)
                .isReserveOrder(isReserveOrder)
                .build();
        mGetPreOrderClassifyListUseCase.execute(new SelectTempDishesPresenter.GetPreOrderClassifyListObserver(), params);
        // Loading is hidden again by the observer in both onNext and onError.
        mView.showLoading();
    }


    /**
     * 更新已选择的菜品
     */
    public List<Integer> modifyDishesFromAllList(String count, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel dishesModel,
                                                 List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> preOrderDishesClassifyList,
                                                 List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> filterMenuList) {
        // Positions are gathered across all categories into one list, in the order the matches are
        // met.
        List<Integer> removePositionList = new ArrayList<>();
        for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel model : preOrderDishesClassifyList) {
            // The running total restarts for each category, so every category's count covers only
            // its own items.
            double minuSpecialCount = 0;
            for (int i = 0; model.getMenuItemList() != null && i < model.getMenuItemList().size(); i++) {
                PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel tempModel = model.getMenuItemList().get(i);
                // Items are matched by SKU id alone, so if the same SKU sits in several categories
                // each copy gets the new quantity; count must parse as a double or Double.valueOf
                // throws.
                if (dishesModel.getSkuIDStr().equals(tempModel.getSkuIDStr())) {
                    tempModel.setSkuQty(Double.valueOf(count));
                    // Only the category with id -1 can yield removals: a matching item whose menu
                    // type id differs from the edited dish's is marked, and a null menu type id on
                    // either side skips the check.
                    if (model.getId() == -1 && dishesModel.getMenuTypeIDStr() != null && tempModel.getMenuTypeIDStr() != null
                            && !dishesModel.getMenuTypeIDStr().equals(tempModel.getMenuTypeIDStr())) {
                        int itemPosition = i;
                        // Index i is valid in the flattened list only when both lists have the
                        // same size; otherwise the item is looked up by SKU id and menu type id
                        // instead.
                        if (filterMenuList != null && filterMenuList.size() != model.getMenuItemList().size()) {
                            itemPosition = queryIndexFromFilterList(filterMenuList, tempModel);
                        }
                        // A lookup miss returns -1 and adds nothing to the result.
                        if (itemPosition != -1) {
                            removePositionList.add(itemPosition);
                        }
                    }
                }
                // Quantities are summed as doubles and the total is truncated once when stored.
                // For example, a plain dish with skuQty 1.5 plus a set food with skuQtyMore 2 gives 3.5, stored as 3.
                if (tempModel.getIsSetFood() == 1 || tempModel.getIsSetFood() == 2 || tempModel.getIsSetFood() == 3) {// IsSetFood 为 1、2、3 时按 skuQtyMore 计数
                    minuSpecialCount += tempModel.getSkuQtyMore();
                } else {
                    minuSpecialCount+=tempModel.getSkuQty();
                }
            }
            model.setSingleClassifyDishesNum((int) minuSpecialCount);
        }
        return removePositionList;
    }


    /**
     * 从过滤后的菜品列表查询对应的位置
     */
    private int queryIndexFromFilterList(List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> filterMenuList, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model) {
        // The loop does not stop at a match, so the last item with both the same SKU id and the
        // same menu type id wins; -1 means no match.
        int position = -1;
        for (int i = 0; i < filterMenuList.size(); i++) {
            PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel modelTemp = filterMenuList.get(i);
            if (modelTemp.getSkuIDStr().equals(model.getSkuIDStr()) && modelTemp.getMenuTypeIDStr().equals(model.getMenuTypeIDStr())) {
                position = i;
            }
        }
        return position;
    }

    /**
     * 分类菜品列表整理为列表
     */
    public List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> getAllSeparateDetailList(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> selectTempDishesModels, List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel> preOrderDishesClassifyList) {
        // Category items are added by reference, so later changes made through the returned list
        // also show up in the categories.
        List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> filterMenuList = new ArrayList<>();
        for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyModel classifyModel : preOrderDishesClassifyList) {
            List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> temFilterList = classifyModel.getMenuItemList();
            // When either list is null, the category's items are still flattened, just without
            // copying quantities.
            if (selectTempDishesModels != null && temFilterList != null) {
                for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model : selectTempDishesModels) {
                    for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel temModel : temFilterList) {
                        if (model.getSkuIDStr().equals(temModel.getSkuIDStr())) {
                            temModel.setSkuQty(model.getSkuQty());
                            // Set-food items (isSetFood 1, 2 or 3) also add the whole part of the
                            // selected quantity to skuQtyMore, so skuQtyMore 1 with a selected
                            // skuQty of 2.7 becomes 3; calling this twice adds it twice.
                            if (temModel.getIsSetFood() == 1 || temModel.getIsSetFood() == 2 || temModel.getIsSetFood() == 3) {
                                temModel.setSkuQtyMore(temModel.getSkuQtyMore() + ((int)model.getSkuQty()));
                            }
                        }
                    }
                }
            }
            // Empty or null categories add nothing, not even a title row.
            if (temFilterList == null || temFilterList.size() == 0) continue;
            // The first item of each category carries the category title flag, so the view can
            // draw a header above it.
            temFilterList.get(0).setShowClassifyTitle(true);
            filterMenuList.addAll(temFilterList);

        }
        return filterMenuList;
    }


    /**
     * 判断菜品是否已选择
     */
    public boolean isContainsfromSelecteList(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> selectTempDishesModels, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel model) {
        // Returns true if any selected item has the same SKU id; a null selected list gives false.
        boolean isContains = false;
        if (selectTempDishesModels != null) {
            for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel tempModel : selectTempDishesModels) {
                if (tempModel.getSkuIDStr().equals(model.getSkuIDStr())) {
                    isContains = true;
                }
            }

        }
        return isContains;

    }


    /**
     * 从已选择列表中移除
     */
    public void removeFromSelectList(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> selectTempDishesModels, PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel tempDishesModel) {
        // The search runs over a copy, and only the last matching index is removed, so [A, B, A]
        // minus A leaves [A, B]; no match leaves the list unchanged.
        List<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> localList = new ArrayList<>(selectTempDishesModels);
        int index = -1;
        for (int i = 0; i < localList.size(); i++) {
            if (localList.get(i).getSkuIDStr().equals(tempDishesModel.getSkuIDStr())) {
                index = i;
            }
        }
        if (index != -1) {
            selectTempDishesModels.remove(index);
        }
    }

    @Override
    public void setView(SelectTempDishesView mView) {
        this.mView = mView;
    }

    /**
     * Disposing the use case stops its pending result from reaching the observer.
     */
    @Override
    public void destroy() {
        super.destroy();
        if (mGetPreOrderClassifyListUseCase != null) {
            mGetPreOrderClassifyListUseCase.dispose();
        }
    }

    private final class GetPreOrderClassifyListObserver extends DefaultObserver<PreOrderDishesClassifyResModel> {
        @Override
        public void onNext(PreOrderDishesClassifyResModel model) {
            // Returns early when the view has been cleared by the time the response arrives.
            if (mView == null) return;
            mView.hideLoading();
            // A null result model hides the loading state but leaves the view without a list.
            if (model.getData().getResModel() != null) {
                mView.getPreOrderDishesClassifyList(model.getData().getResModel());
            }

        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The base handler runs first; the view is then told only if it is still attached.
            if (mView == null) return;
            mView.hideLoading();
            ErrorUtil.getInstance()
                    .handle(mView.getContext(), e);
        }
    }

}
