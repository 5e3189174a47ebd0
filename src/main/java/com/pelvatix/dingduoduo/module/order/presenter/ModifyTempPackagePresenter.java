/*
 * Supports editing a package of dishes. It loads a package's classified detail and the
 * making-method options for one package item, and converts item lists between the package-detail
 * and dish-detail model types. Each request shows the loading indicator after it starts, and its
 * observer hides the indicator when it responds. The make-method observer keeps the package item
 * that made the request, marks each returned method selected or not against that item's choices,
 * and hands the item back with the list. destroy disposes whichever use cases exist.
 */
package com.pelvatix.dingduoduo.module.order.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.order.detail.GetPackageClassifyDetailUseCase;
import com.pelvatix.core.domain.interactor.usecase.order.table.GetMakeMethodListUseCase;
import com.pelvatix.data.model.order.MakeMethodListModel;
import com.pelvatix.data.model.preorder.PackageClassifyDetailResModel;
import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.order.view.ModifyTempPackageView;

import java.util.ArrayList;

public class ModifyTempPackagePresenter extends BasePresenter<ModifyTempPackageView> {

    private GetPackageClassifyDetailUseCase mGetPackageClassifyDetailUseCase;

    private GetMakeMethodListUseCase mGetMakeMethodListUseCase;

    public ModifyTempPackagePresenter() {

    }

    /**
     * 请求套餐
     *
     * @param foodIdStrs
     * @param orderID
     * @param mealDate
     * @param mealType
     * @param isReserveOrder
     */
    public void requestPackageClassifyDetail(String foodIdStrs,int orderID, int mealDate, int mealType, int isReserveOrder) {

        // The earlier package detail use case is disposed before the field is replaced, so the
        // field keeps only the newest one for destroy to reach.
        if(mGetPackageClassifyDetailUseCase!=null){
            mGetPackageClassifyDetailUseCase.dispose();
        }
        mGetPackageClassifyDetailUseCase= App.getDingduoduoService().create(GetPackageClassifyDetailUseCase.class);

        GetPackageClassifyDetailUseCase.Params params=new GetPackageClassifyDetailUseCase.Params.Builder()
                .setFoodIDStr(foodIdStrs)
                .orderID(orderID)
                .mealDate(mealDate)
                .mealTime(mealType)
                .isReserveOrder(isReserveOrder)
                .build();
        mGetPackageClassifyDetailUseCase.execute(new GetPreOrderClassifyListObserver(),params);

        mView.showLoading();
    }

    private final class GetPreOrderClassifyListObserver extends DefaultObserver<PackageClassifyDetailResModel>{
        @Override
        public void onNext(PackageClassifyDetailResModel detailResModel) {

            mView.hideLoading();

            mView.getPackageClassifyList(detailResModel.getData().getResModel());
        }

        /**
         * This override only calls super, so completion is handled entirely by the base observer.
         */
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            // The base observer's onError runs first; then the indicator is hidden and the error
            // goes to ErrorUtil with the view's context.
            super.onError(e);
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(),e);
        }
    }

    /**
     * 查询做法
     *
     * @param menuSource
     * @param type
     * @param mealDate
     * @param mealType
     * @param orderID
     */
    public void requestMakeMethodList(int menuSource,int type,int mealDate,int mealType,int orderID,PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel){
        // A new use case replaces the field on each call, and destroy disposes whichever instance
        // the field holds at that time.
        mGetMakeMethodListUseCase= App.getDingduoduoService().create(GetMakeMethodListUseCase.class);

        // The item's menu item id string selects which dish's methods are queried, and the same
        // detail model goes to the observer so the result stays tied to that item.
        GetMakeMethodListUseCase.Params params=new GetMakeMethodListUseCase.Params.Builder()
                .inputMenuSource(menuSource)
                .queryWhichMenuType(type)
                .mealDate(mealDate)
                .mealTime(mealType)
                .orderID(orderID)
                .menuItemIDStr(detailModel.getMenuItemIDStr())
                .build();

        mGetMakeMethodListUseCase.execute(new MakeMethodListObserver(detailModel),params);

        mView.showLoading();
    }

    /**
     * Each request gets its own observer holding its package item, so a response is matched to the
     * item that asked for it rather than to shared presenter state.
     */
    private final class MakeMethodListObserver extends DefaultObserver<MakeMethodListModel>{
        private PreOrderDishesClassifyResModel.DishesPackageDetailModel mDishesPackageDetailModel;

        public MakeMethodListObserver(PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel){
            mDishesPackageDetailModel=detailModel;
        }

        @Override
        public void onNext(MakeMethodListModel makeMethodListModel) {
            // A response that arrives after the view is gone is dropped, and the methods are left
            // unmarked.
            if(mView==null){
                return;
            }

            // The selected methods form a comma-separated id string. A leading and a trailing comma
            // are added so each id can be tested as ",id,". For example, "12,34" becomes ",12,34,",
            // and id 34 matches ",34,".
            String makingMethod = "," + mDishesPackageDetailModel.getSelectedMakingMethod() + ",";
            // Every method in every group gets its selected flag set to true or false, so flags
            // sent by the server are replaced by the item's current selection.
            for (MakeMethodListModel.MakeMethodGroupModel makeMethodGroupModel : makeMethodListModel.getData().getResModels()) {
                for (MakeMethodListModel.MakeMethodModel makeMethodModel : makeMethodGroupModel.getDetailList()) {
                    if (makingMethod.contains("," + makeMethodModel.getId() + ",")) {
                        makeMethodModel.setSelected(true);
                    } else {
                        makeMethodModel.setSelected(false);
                    }
                }
            }
            mView.hideLoading();
            // The item is passed back with the groups so the view can store the chosen methods on
            // the right package item.
            mView.onMakeMethodList(makeMethodListModel.getData().getResModels(), mDishesPackageDetailModel);
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if(mView==null){
                return;
            }
            mView.hideLoading();
            ErrorUtil.getInstance().handle(mView.getContext(),e);
        }
    }

    /**
     * 把套餐转换成pojo类
     *
     * @param pakageList
     * @return
     */
    public ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> chansformPackageToDishes(ArrayList<PreOrderDishesClassifyResModel.DishesPackageDetailModel> pakageList) {
        // Builds a new dish detail model for each package item, copying thirteen fields one at a
        // time and keeping list order. An empty input gives an empty list, and a null input throws
        // NullPointerException in the for-each.
        ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> preOrderDishesClassifyDetailModels = new ArrayList<>();
        for (PreOrderDishesClassifyResModel.DishesPackageDetailModel detailModel : pakageList) {
            PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel preOrderDishesClassifyDetailModel = new PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel();
            preOrderDishesClassifyDetailModel.setSkuIDStr(detailModel.getSkuIDStr());
            preOrderDishesClassifyDetailModel.setMenuTypeID(detailModel.getMenuTypeID());
            preOrderDishesClassifyDetailModel.setMenuTypeIDStr(detailModel.getMenuTypeIDStr());
            preOrderDishesClassifyDetailModel.setMenuItemName(detailModel.getMenuItemName());
            preOrderDishesClassifyDetailModel.setSkuQty(detailModel.getSkuQty());
            preOrderDishesClassifyDetailModel.setSkuPrice(detailModel.getSkuPrice());
            preOrderDishesClassifyDetailModel.setSkuUnit(detailModel.getSkuUnit());
            preOrderDishesClassifyDetailModel.setUnitKey(detailModel.getUnitKey());
            preOrderDishesClassifyDetailModel.setUnitCode(detailModel.getUnitCode());
            preOrderDishesClassifyDetailModel.setFoodKey(detailModel.getFoodKey());
            preOrderDishesClassifyDetailModel.setMenuItemIDStr(detailModel.getMenuItemIDStr());
            preOrderDishesClassifyDetailModel.setAssistUnit(detailModel.getAssistUnit());
            preOrderDishesClassifyDetailModel.setAssistNumber(detailModel.getAssistNumber());
            preOrderDishesClassifyDetailModels.add(preOrderDishesClassifyDetailModel);
        }
        return preOrderDishesClassifyDetailModels;
    }

    /**
     * 把pojo类转换成套餐
     *
     * @param detailList
     * @return
     */
    public ArrayList<PreOrderDishesClassifyResModel.DishesPackageDetailModel> chansformDishesToPackage(ArrayList<PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel> detailList){
        // Mirror of chansformPackageToDishes over the same thirteen fields; a field added to one
        // conversion must be added to the other, or it is lost on a round trip.
        ArrayList<PreOrderDishesClassifyResModel.DishesPackageDetailModel> detailModels=new ArrayList<>();
        for (PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel preOrderDishesClassifyDetailModel : detailList) {
            PreOrderDishesClassifyResModel.DishesPackageDetailModel packageDetailModel=new PreOrderDishesClassifyResModel.DishesPackageDetailModel();
            packageDetailModel.setSkuIDStr(preOrderDishesClassifyDetailModel.getSkuIDStr());
            packageDetailModel.setMenuTypeID(preOrderDishesClassifyDetailModel.getMenuTypeID());
            packageDetailModel.setMenuTypeIDStr(preOrderDishesClassifyDetailModel.getMenuTypeIDStr());
            packageDetailModel.setMenuItemName(preOrderDishesClassifyDetailModel.getMenuItemName());
            packageDetailModel.setSkuQty(preOrderDishesClassifyDetailModel.getSkuQty());
            packageDetailModel.setSkuPrice(preOrderDishesClassifyDetailModel.getSkuPrice());
            packageDetailModel.setSkuUnit(preOrderDishesClassifyDetailModel.getSkuUnit());
            packageDetailModel.setUnitKey(preOrderDishesClassifyDetailModel.getUnitKey());
            packageDetailModel.setUnitCode(preOrderDishesClassifyDetailModel.getUnitCode());
            packageDetailModel.setFoodKey(preOrderDishesClassifyDetailModel.getFoodKey());
            packageDetailModel.setMenuItemIDStr(preOrderDishesClassifyDetailModel.getMenuItemIDStr());
            packageDetailModel.setAssistUnit(preOrderDishesClassifyDetailModel.getAssistUnit());
            packageDetailModel.setAssistNumber(preOrderDishesClassifyDetailModel.getAssistNumber());
            detailModels.add(packageDetailModel);
        }
        return detailModels;
    }

    /**
     * Observers read mView when their callback runs, so a response goes to whichever view is set
     * at that moment.
     */
    public void setView(ModifyTempPackageView modifyTempPackageView) {
        mView=modifyTempPackageView;
    }

    /**
     * Runs the parent teardown first, then disposes each use case that was ever created; a null
     * field means that request was never made.
     */
    public void destroy() {
        super.destroy();

        if(mGetPackageClassifyDetailUseCase!=null){
            mGetPackageClassifyDetailUseCase.dispose();
        }
        if(mGetMakeMethodListUseCase!=null){
            mGetMakeMethodListUseCase.dispose();
        }
    }
}
