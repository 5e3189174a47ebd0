/*
 * Fetches a shop user's yearly order reports and prepares their monthly statistics for
 * MyOrderView. Each request method shows loading, creates a use case from the app service and runs
 * it with an observer tagged 0 for food orders or 1 for place and banquet orders. The observer
 * passes the year stat list and that tag to the view. The helper methods rank, sort and filter the
 * monthly entries, choosing the service count or the success count by the view's current order
 * type.
 */
package com.pelvatix.dingduoduo.module.mine.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyFoodOrderYearReportListUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyPlaceBanquetOrderYearReportListUseCase;
import com.pelvatix.core.domain.interactor.usecase.mine.GetMyPlaceOrderYearReportListUseCase;
import com.pelvatix.data.model.mine.MyOrderYearReportListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.mine.view.MyOrderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MyOrderPresenter extends BasePresenter<MyOrderView> {
   /**
    * Each field holds the use case from the latest call of its request method. It stays null until
    * that first call and is replaced on every call, so destroy disposes only the most recent one.
    */
   private GetMyFoodOrderYearReportListUseCase mGetMyOrderYearReportListUseCase;
   private GetMyPlaceOrderYearReportListUseCase mGetMyPlaceOrderYearReportListUseCase;
   private GetMyPlaceBanquetOrderYearReportListUseCase mGetMyPlaceBanquetOrderYearReportListUseCase;
   /*
   * 请求年度报表
   * */
   public void requestMyFoodOrderYearReportList(int shopUserId){
       mView.showLoading();

       mGetMyOrderYearReportListUseCase= App.getDingduoduoService().create(GetMyFoodOrderYearReportListUseCase.class);
       GetMyFoodOrderYearReportListUseCase.Params params = new GetMyFoodOrderYearReportListUseCase.Params.Builder()
               .shopUserID(shopUserId)
               .build();
        mGetMyOrderYearReportListUseCase.execute(new GetMyOrderYearReportListObserver().setOrderType(0),params);
   }
    public void requestMyPlaceOrderYearReportList(int shopUserId){
        mView.showLoading();

        mGetMyPlaceOrderYearReportListUseCase = App.getDingduoduoService().create(GetMyPlaceOrderYearReportListUseCase.class);
        GetMyPlaceOrderYearReportListUseCase.Params params = new GetMyPlaceOrderYearReportListUseCase.Params.Builder()
                .shopUserID(shopUserId)
                .build();
        mGetMyPlaceOrderYearReportListUseCase.execute(new GetMyOrderYearReportListObserver().setOrderType(1),params);
    }
    public void requestMyPlaceBanquetOrderYearReportList(int shopUserId){
        mView.showLoading();

        mGetMyPlaceBanquetOrderYearReportListUseCase = App.getDingduoduoService().create(GetMyPlaceBanquetOrderYearReportListUseCase.class);
        GetMyPlaceBanquetOrderYearReportListUseCase.Params params = new GetMyPlaceBanquetOrderYearReportListUseCase.Params.Builder()
                .shopUserID(shopUserId)
                .build();
        // Banquet results carry the same tag 1 as place results, so the view cannot tell the two
        // apart by this value.
        mGetMyPlaceBanquetOrderYearReportListUseCase.execute(new GetMyOrderYearReportListObserver().setOrderType(1),params);
    }
   private final class GetMyOrderYearReportListObserver extends DefaultObserver<MyOrderYearReportListModel>{
       /**
        * Order type sent back to the view with each result; setOrderType returns this so it can be
        * chained straight into execute.
        */
       private int mOrderType;
       GetMyOrderYearReportListObserver setOrderType(int orderType){
           this.mOrderType=orderType;
           return this;
       }

       @Override
       public void onNext(MyOrderYearReportListModel myOrderYearReportListModel) {

           if (mView==null) return;
           mView.hideLoading();
           // A null stat list still hides loading but leaves the view unnotified, whereas onError
           // sends an empty list.
           if (myOrderYearReportListModel.getData().getShopUserYearStatBeans()!=null){
               mView.getMyOrderYearReportList(mOrderType,myOrderYearReportListModel.getData().getShopUserYearStatBeans());
           }

       }


       @Override
       public void onComplete() {
           super.onComplete();
       }

       @Override
       public void onError(Throwable throwable) {
           super.onError(throwable);

            if (mView==null) return;
            // On failure the view still receives a list, an empty one, for this order type, so its
            // handler runs the same way as on success.
            mView.getMyOrderYearReportList(mOrderType,new ArrayList<>());
           mView.hideLoading();
           ErrorUtil.getInstance().handle(mView.getContext(),throwable);
       }
   }
   /***
    * 获取月份点餐数
    * */
   public int getMonthOrderNum(int month, List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> shopUserMonthDetailStatBeans){
       // Scans every entry and keeps the count of the last one whose statMonth equals month, so a
       // duplicate month overrides earlier ones and a missing month yields 0. With order type 0,
       // month 3 and a serviceOrderCount of 5, the result is 5.
       int orderNum = 0;
       for (MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel stat:shopUserMonthDetailStatBeans){
           if (stat.getStatMonth()==month){
               orderNum = mView.getOrderType() == 0 ? stat.getServiceOrderCount() : stat.getSuccessOrderCount();
           }
       }
       return orderNum;
   }
   /*
   * 获取最大订单量
   *
   * */
   public int getMaxOrderNum(List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> shopUserMonthDetailStatBeans){
       // Starting from 0 means an empty list returns 0 and negative counts never win; counts 2, 7
       // and 4 give 7. The view's order type is read for each entry.
       int maxOrderNum = 0;
       for (MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel stat:shopUserMonthDetailStatBeans){
           if(mView.getOrderType() == 0){
               if (stat.getServiceOrderCount()>maxOrderNum){
                   maxOrderNum = stat.getServiceOrderCount();
               }
           }
          else{
               if (stat.getSuccessOrderCount()>maxOrderNum){
                   maxOrderNum = stat.getSuccessOrderCount();
               }
           }
       }
       return maxOrderNum;
   }
   public List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> sortMonth(List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> shopUserMonthDetailStatBeans){
            // Sorts the given list in place by statMonth, largest first, and returns that same
            // list; months 3, 12, 7 become 12, 7, 3, and equal months compare as 0.
            Collections.sort(shopUserMonthDetailStatBeans, (o1, o2) -> {
                if (o1.getStatMonth()>o2.getStatMonth()) return -1;
                if (o1.getStatMonth() == o2.getStatMonth()) return 0;
                return 1;
            });
            return shopUserMonthDetailStatBeans;
   }
   /*
   * 过滤月分数据
   * */
   public List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> filterEmptyMonth(List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> shopUserMonthDetailStatBeans){
       // Builds a new list and leaves the input unchanged, keeping in their original order only
       // entries whose count for the view's order type is nonzero; type 1 with success counts 0,
       // 4, 0 keeps just the middle entry.
       List<MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel> filterMonthList = new ArrayList<>();
       for (MyOrderYearReportListModel.ShopUserMonthDetailStatBeansModel stat:shopUserMonthDetailStatBeans){
          if (mView.getOrderType() == 0){
              if (stat.getServiceOrderCount()!=0){
                  filterMonthList.add(stat);

              }
          }
          else{
              if (stat.getSuccessOrderCount()!=0){
                  filterMonthList.add(stat);
              }
          }
       }
       return filterMonthList;
   }



    @Override
    public void setView(MyOrderView mView) {
        this.mView = mView;
    }

    @Override
    public void destroy() {
        // The base teardown runs first, then each use case that was created is disposed; the null
        // checks cover request methods that were never called.
        super.destroy();
        if (mGetMyOrderYearReportListUseCase!=null) mGetMyOrderYearReportListUseCase.dispose();
        if (mGetMyPlaceOrderYearReportListUseCase!=null) mGetMyPlaceOrderYearReportListUseCase.dispose();
        if (mGetMyPlaceBanquetOrderYearReportListUseCase!=null) mGetMyPlaceBanquetOrderYearReportListUseCase.dispose();
    }
}
