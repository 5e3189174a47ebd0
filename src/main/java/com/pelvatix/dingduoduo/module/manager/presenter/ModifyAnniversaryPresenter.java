/*
 * Loads the anniversary and relation lists and adds, modifies or deletes an anniversary, reporting
 * each result to ModifyAniversaryView. Each request creates a use case from App's service, stores
 * it in its own field for destroy to dispose, and runs it with an observer that hides loading and
 * calls one view callback. Add and modify share OperateAnniversaryObserver and both report type 0;
 * delete has its own observer whose callback takes no argument. All observers skip the view when
 * none is attached and send errors to ErrorUtil.
 */
package com.pelvatix.dingduoduo.module.manager.presenter;

import com.pelvatix.core.domain.interactor.DefaultObserver;
import com.pelvatix.core.domain.interactor.usecase.manage.AddAnniversaryUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.DeleteAnniversaryUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.GetAnniversaryMsgListUseCase;
import com.pelvatix.core.domain.interactor.usecase.manage.ModifyAnniversaryUseCase;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.manage.AnniversaryMsgListResModel;
import com.pelvatix.dingduoduo.app.App;
import com.pelvatix.dingduoduo.base.presenter.BasePresenter;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.module.manager.view.ModifyAniversaryView;

import org.json.JSONException;

/**
 * 修改，添加纪念日
 */

public class ModifyAnniversaryPresenter
        extends BasePresenter<ModifyAniversaryView>
{

	/**
	 * One field per operation; each is replaced by the next request of that kind.
	 */
	private AddAnniversaryUseCase        mAddAnniversaryUseCase;
	private ModifyAnniversaryUseCase     mModifyAnniversaryUseCase;
	private DeleteAnniversaryUseCase     mDeleteAnniversaryUseCase;
	private GetAnniversaryMsgListUseCase mGetAnniversaryMsgListUseCase;

	public void requestAnniversaryMsgList()
	{
		// Loading is shown before the use case is created, unlike add, modify and delete, which
		// show it after execute.
		mView.showLoading();
		mGetAnniversaryMsgListUseCase = App.getDingduoduoService()
		                                   .create( GetAnniversaryMsgListUseCase.class );
		GetAnniversaryMsgListUseCase.Params params = new GetAnniversaryMsgListUseCase.Params.Builder()
				.build();

		mGetAnniversaryMsgListUseCase.execute( new GetAnniversaryMsgListObserver(), params );
	}

	/**
	 * Passes every value the caller gives straight to the add use case; the presenter does no
	 * validation. JSONException is checked, so some call inside the try declares it; if it is
	 * thrown, the trace is printed, the remaining steps are skipped and loading is not shown.
	 */
	public void requestAddAnniversary( int anniversaryTypeID,
	                                   String anniversaryTypeName,
	                                   int relationsID,
	                                   String relations,
	                                   int anniversaryDate,
	                                   int anniversaryFlag,
	                                   int bookerID,
	                                   int shopID,
	                                   long orderID,
	                                   String contactName,
	                                   String contactNumber,
	                                   String contactRemarks )
	{
		try
		{
			mAddAnniversaryUseCase = App.getDingduoduoService().create( AddAnniversaryUseCase.class );
			AddAnniversaryUseCase.Params params = new AddAnniversaryUseCase.Params.Builder()
					.anniversaryTypeID( anniversaryTypeID )
					.anniversaryTypeName( anniversaryTypeName )
					.relationsID( relationsID )
					.relations( relations )
					.anniversaryDate( anniversaryDate )
					.anniversaryFlag( anniversaryFlag )
					.bookerID( bookerID )
					.shopID( shopID )
					.orderID( orderID )
					.contactName( contactName )
					.contactNumber( contactNumber )
					.contactRemarks( contactRemarks )
					.build();
			mAddAnniversaryUseCase.execute( new OperateAnniversaryObserver().setType( 0 ), params );

			mView.showLoading();
		} catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Takes the same parameters as requestAddAnniversary plus id, which selects the anniversary
	 * record to change; JSONException is handled the same way.
	 */
	public void requestModifyAnniversary( int anniversaryTypeID,
	                                      String anniversaryTypeName,
	                                      int relationsID,
	                                      String relations,
	                                      int anniversaryDate,
	                                      int anniversaryFlag,
	                                      int bookerID,
	                                      int shopID,
	                                      int id,
	                                      long orderID,
	                                      String contactName,
	                                      String contactNumber,
	                                      String contactRemarks )
	{
		try
		{
			mModifyAnniversaryUseCase = App.getDingduoduoService().create( ModifyAnniversaryUseCase.class );
			ModifyAnniversaryUseCase.Params params = new ModifyAnniversaryUseCase.Params.Builder()
					.anniversaryTypeID( anniversaryTypeID )
					.anniversaryTypeName( anniversaryTypeName )
					.relationsID( relationsID )
					.relations( relations )
					.anniversaryDate( anniversaryDate )
					.anniversaryFlag( anniversaryFlag )
					.bookerID( bookerID )
					.shopID( shopID )
					.id( id )
					.orderID( orderID )
					.contactName( contactName )
					.contactNumber( contactNumber )
					.contactRemarks( contactRemarks )
					.build();
			// Reports type 0, the same value the add request reports.
			mModifyAnniversaryUseCase.execute( new OperateAnniversaryObserver().setType( 0 ), params );

			mView.showLoading();
		} catch ( JSONException e )
		{
			e.printStackTrace();
		}
	}

	/**
	 * Unlike add and modify, nothing here is wrapped in a try, so building the delete parameters
	 * raises no checked exception.
	 */
	public void requestDeleteAnniversary( int id, int bookerID, int shopID, long orderID )
	{
		mDeleteAnniversaryUseCase = App.getDingduoduoService().create( DeleteAnniversaryUseCase.class );
		DeleteAnniversaryUseCase.Params params = new DeleteAnniversaryUseCase.Params.Builder()
				.id( id )
				.bookerID( bookerID )
				.shopID( shopID )
				.orderID( orderID )
				.build();
		mDeleteAnniversaryUseCase.execute( new DeleteAnniversaryObserver(), params );

		mView.showLoading();
	}

	/**
	 * Passes both lists to the view only when neither is null; if either one is missing, loading
	 * is hidden and nothing else happens.
	 */
	private final class GetAnniversaryMsgListObserver
			extends DefaultObserver<AnniversaryMsgListResModel>
	{
		@Override
		public void onNext( AnniversaryMsgListResModel anniversaryMsgListResModel )
		{
			if ( mView == null )
			{
				return;
			}
			mView.hideLoading();
			if ( anniversaryMsgListResModel.getData().getAnniversayWorkBookModels() != null &&
					anniversaryMsgListResModel.getData().getRelationWorkBookModels() != null )
			{
				mView.getAnniversaryMsgList( anniversaryMsgListResModel.getData().getAnniversayWorkBookModels(),
				                             anniversaryMsgListResModel.getData()
				                                                       .getRelationWorkBookModels() );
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
			// The error is reported before loading is hidden.
			ErrorUtil.getInstance().handle( mView.getContext(), e );
			mView.hideLoading();
		}
	}

	/**
	 * type is set through setType before execute and is handed back unchanged through
	 * getOperateAnniversaryResult.
	 */
	private final class OperateAnniversaryObserver
			extends DefaultObserver<CommonModel>
	{

		private int type;

		public OperateAnniversaryObserver setType( int type )
		{
			this.type = type;
			return this;
		}

		/**
		 * The CommonModel content is not read; any successful response triggers the callback.
		 */
		@Override
		public void onNext( CommonModel commonModel )
		{
			if ( mView == null )
			{
				return;
			}

			mView.hideLoading();
			mView.getOperateAnniversaryResult( type );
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
			ErrorUtil.getInstance().handle( mView.getContext(), e );
			mView.hideLoading();
		}
	}

	/**
	 * Calls getDeleteAnniversaryResult with no payload; the CommonModel content is not read.
	 */
	private final class DeleteAnniversaryObserver
			extends DefaultObserver<CommonModel>
	{
		@Override
		public void onNext( CommonModel commonModel )
		{
			if ( mView == null )
			{
				return;
			}
			mView.hideLoading();
			mView.getDeleteAnniversaryResult();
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
			ErrorUtil.getInstance().handle( mView.getContext(), e );
			mView.hideLoading();
		}
	}

	@Override
	public void setView( ModifyAniversaryView modifyAniversaryView )
	{
		mView = modifyAniversaryView;
	}

	@Override
	public void destroy()
	{
		super.destroy();
		// Each of the four use cases is disposed only if its request ran at least once.
		if ( mGetAnniversaryMsgListUseCase != null )
		{
			mGetAnniversaryMsgListUseCase.dispose();
		}
		if ( mAddAnniversaryUseCase != null )
		{
			mAddAnniversaryUseCase.dispose();
		}
		if ( mModifyAnniversaryUseCase != null )
		{
			mModifyAnniversaryUseCase.dispose();
		}
		if ( mDeleteAnniversaryUseCase != null )
		{
			mDeleteAnniversaryUseCase.dispose();
		}
	}
}
