/*
 * Loads yearly order reports for three kinds of orders and prepares their monthly figures for
 * ManageOrderView. Each request method shows loading, creates a fresh use case from App's service,
 * stores it in a field and runs it with one shared observer class tagged with an order type. The
 * observer hides loading and hands the year stat beans and that type to the view. The helper
 * methods read the view's current order type instead: type 0 reads the order counts and any other
 * type reads the success count. destroy disposes whichever use cases were created.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManageFoodOrderYearReportListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManagePlaceBanquetOrderYearReportListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetManagePlaceOrderYearReportListUseCase;
import com.pelvatix.data.model.manage.ManageOrderYearReportListModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ManageOrderView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ManageOrderPresenter extends BasePresenter<ManageOrderView>
{
	/**
	 * Each field holds the last use case created by its request method so destroy can dispose it;
	 * a repeated request replaces the reference.
	 */
	private GetManageFoodOrderYearReportListUseCase			mGetManageOrderYearReportListUseCase;
	private GetManagePlaceOrderYearReportListUseCase		mGetManagePlaceOrderYearReportListUseCase;
	private GetManagePlaceBanquetOrderYearReportListUseCase	mGetManagePlaceBanquetOrderYearReportListUseCase;

	public void requestManageFoodOrderReportList()
	{
		mView.showLoading();
		mGetManageOrderYearReportListUseCase = App.getDingduoduoService().create( GetManageFoodOrderYearReportListUseCase.class );
		GetManageFoodOrderYearReportListUseCase.Params params = new GetManageFoodOrderYearReportListUseCase.Params.Builder().build();
		// Food reports are tagged with order type 0, which the view receives back along with the
		// results.
		mGetManageOrderYearReportListUseCase.execute( new GetManageFoodOrderYearReportListObserver().setOrderType( 0 ), params );
	}

	public void requestManagePlaceOrderReportList()
	{
		mView.showLoading();
		mGetManagePlaceOrderYearReportListUseCase = App.getDingduoduoService().create( GetManagePlaceOrderYearReportListUseCase.class );
		GetManagePlaceOrderYearReportListUseCase.Params params = new GetManagePlaceOrderYearReportListUseCase.Params.Builder().build();
		// Place reports are tagged with order type 1.
		mGetManagePlaceOrderYearReportListUseCase.execute( new GetManageFoodOrderYearReportListObserver().setOrderType( 1 ), params );
	}

	public void requestManagePlaceBanquetOrderReportList()
	{
		mView.showLoading();
		mGetManagePlaceBanquetOrderYearReportListUseCase = App.getDingduoduoService().create( GetManagePlaceBanquetOrderYearReportListUseCase.class );
		GetManagePlaceBanquetOrderYearReportListUseCase.Params params = new GetManagePlaceBanquetOrderYearReportListUseCase.Params.Builder().build();
		// Banquet reports are also tagged with order type 1, so the view gets the same type here
		// as for place reports.
		mGetManagePlaceBanquetOrderYearReportListUseCase.execute( new GetManageFoodOrderYearReportListObserver().setOrderType( 1 ), params );
	}

	/**
	 * Observer shared by all three requests; mOrderType is set once through setOrderType before
	 * execute and is passed back to the view on success and on error.
	 */
	private final class GetManageFoodOrderYearReportListObserver extends DefaultObserver<ManageOrderYearReportListModel>
	{

		private int mOrderType;

		GetManageFoodOrderYearReportListObserver setOrderType( int orderType )
		{
			mOrderType = orderType;
			return this;
		}

		@Override
		public void onNext( ManageOrderYearReportListModel manageOrderYearReportListModel )
		{
			// Skips all view calls when no view is attached. A null stat-bean list hides loading
			// but sends nothing to the view.
			if ( mView == null )
			{
				return;
			}
			mView.hideLoading();
			if ( manageOrderYearReportListModel.getData().getShopOrderYearStatBeans() != null )
			{
				mView.getManageOrderYearReportList( mOrderType, manageOrderYearReportListModel.getData().getShopOrderYearStatBeans() );
			}
		}

		@Override
		public void onComplete()
		{
			super.onComplete();
		}

		@Override
		public void onError( Throwable e )
		{
			super.onError( e );
			if ( mView == null )
			{
				return;
			}
			// An empty list is sent first so the view clears old figures for this order type, then
			// the error is shown.
			mView.getManageOrderYearReportList( mOrderType, new ArrayList<>() );
			ErrorUtil.getInstance().handle( mView.getContext(), e );
			mView.hideLoading();
		}
	}

	/**
	 * Returns the count for one month of the list: under view type 0 the order count plus the fit
	 * order count, otherwise the success count. A month not in the list gives 0; if a month
	 * appears twice, the later entry wins. Example: month 3 with order 5 and fit 2 gives 7 under
	 * type 0.
	 */
	public int getMonthOrderNum( int month, List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> monthData )
	{
		int orderNum = 0;
		for ( ManageOrderYearReportListModel.ShopOrderMonthStatBeans monthlyData : monthData )
		{
			if ( monthlyData.getStatMonth() == month )
			{
				if ( mView.getOrderType() == 0 )
				{
					orderNum = monthlyData.getOrderCount() + monthlyData.getFitOrderCount();
				}
				else
				{
					orderNum = monthlyData.getSuccessOrderCount();
				}
			}
		}
		return orderNum;
	}

	/**
	 * 获取单月订单数量的最大值
	 */
	public int getMaxOrderNum( List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> months )
	{
		// Starts at 0, so an empty list gives 0. Type 0 compares getOrderCount plus the fit count,
		// the same as getMonthOrderNum.
		int maxOrderNum = 0;
		// Example under type 0: months with 4+1 and 2+6 give 8; under any other type the success
		// counts are compared.
		for ( ManageOrderYearReportListModel.ShopOrderMonthStatBeans month : months )
		{
			if ( mView.getOrderType() == 0 )
			{
				if ( month.getOrderCount() + month.getFitOrderCount() > maxOrderNum )
				{
					maxOrderNum = month.getOrderCount() + month.getFitOrderCount();
				}
			}
			else
			{
				if ( month.getSuccessOrderCount() > maxOrderNum )
				{
					maxOrderNum = month.getSuccessOrderCount();
				}
			}
		}
		return maxOrderNum;
	}

	public List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans>
	sortMonth( List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> shopOrderMonthStatBeans )
	{
		// Sorts the given list in place with the newest month first (12 before 1). Equal months
		// keep their order because Collections.sort is stable, and the same list object is
		// returned.
		Collections.sort( shopOrderMonthStatBeans, ( o1, o2 ) ->
		{
			if ( o1.getStatMonth() > o2.getStatMonth() )
			{
				return -1;
			}
			else if ( o1.getStatMonth() == o2.getStatMonth() )
			{
				return 0;
			}
			else
			{
				return 1;
			}
		} );
		return shopOrderMonthStatBeans;
	}

	/**
	 * filter month of no_data
	 */
	public List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans>
	filterEmptyMonth( List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> shopOrderMonthStatBeans )
	{
		// Builds a new list and leaves the input untouched. Under type 0 only getOrderCount
		// decides, so a month with only fit orders is dropped; other types drop months whose
		// success count is 0.
		List<ManageOrderYearReportListModel.ShopOrderMonthStatBeans> data = new ArrayList<>();
		for ( ManageOrderYearReportListModel.ShopOrderMonthStatBeans monthData : shopOrderMonthStatBeans )
		{
			if ( mView.getOrderType() == 0 )
			{
				if ( monthData.getOrderCount() != 0 )
				{
					data.add( monthData );
				}
			}
			else
			{
				if ( monthData.getSuccessOrderCount() != 0 )
				{
					data.add( monthData );
				}
			}
		}
		return data;
	}

	@Override
	public void setView( ManageOrderView orderReportView )
	{
		mView = orderReportView;
	}

	@Override
	public void destroy()
	{
		// Disposes only the use cases that were created; a request that was never called leaves
		// its field null.
		super.destroy();
		if ( mGetManageOrderYearReportListUseCase != null )
		{
			mGetManageOrderYearReportListUseCase.dispose();
		}
		if ( mGetManagePlaceOrderYearReportListUseCase != null )
		{
			mGetManagePlaceOrderYearReportListUseCase.dispose();
		}
		if ( mGetManagePlaceBanquetOrderYearReportListUseCase != null )
		{
			mGetManagePlaceBanquetOrderYearReportListUseCase.dispose();
		}
	}
}
