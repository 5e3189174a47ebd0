/*
 * Shows the temporary dishes loaded by TemporaryDishesListPresenter in a RecyclerView and lets the
 * user toggle dishes into a selection, edit one through ModifyTemporaryDishesDialog, or delete one
 * after a confirmation dialog. The fragment sends each request to the presenter and, as the
 * TemporaryDishesListView, gets the results back in onTemporaryDishesList, onModifyTemporaryDishes
 * and onDeleteTemporaryDishes, which update the adapter. The selection lives in the adapter's
 * select list, and save() hands it to the host activity as the "temporary_dishes" result extra
 * before finishing that activity. onCreateView must bind the views and create the presenter before
 * initView runs.
 */
package com.pelvatix.dingduoduo.module.order.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.pelvatix.data.model.preorder.PreOrderDishesClassifyResModel.PreOrderDishesClassifyDetailModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.dialog.RequestConfirmDialog;
import com.pelvatix.dingduoduo.base.ui.fragment.BaseFragment;
import com.pelvatix.dingduoduo.module.order.adapter.TemporaryDishesAdapter;
import com.pelvatix.dingduoduo.module.order.dialog.ModifyTemporaryDishesDialog;
import com.pelvatix.dingduoduo.module.order.presenter.TemporaryDishesListPresenter;
import com.pelvatix.dingduoduo.module.order.view.TemporaryDishesListView;

import java.io.Serializable;
import java.util.List;

public class TemporaryDishesListFragment
    extends BaseFragment
    implements HasPresenter<TemporaryDishesListPresenter>, TemporaryDishesListView {

  /**
   * Filled by ButterKnife.bind in onCreateView and set back to null when the unbinder runs in
   * onDestroyView.
   */
  @BindView(R.id.rv_temporary_dishes) RecyclerView rvTemporaryDishes;

  private Unbinder unbinder;
  private TemporaryDishesAdapter mTemporaryDishesAdapter;
  private TemporaryDishesListPresenter mPresenter;
  /**
   * Created in initView after the adapter is set up; the modify-icon click and
   * onModifyTemporaryDishes both depend on it.
   */
  private ModifyTemporaryDishesDialog mModifyTemporaryDishesDialog;

  public static TemporaryDishesListFragment newInstance() {
    return new TemporaryDishesListFragment();
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {

    View view = inflater.inflate(R.layout.fragment_temporary_dishes_list, container, false);
    // Binding must come first, because initView reads rvTemporaryDishes, which stays null until
    // this call.
    unbinder = ButterKnife.bind(this, view);
    // The presenter has to exist before initView, which wires the dialog listener to it and starts
    // the list request.
    initPresenter();
    initView();
    return view;
  }

  private void initPresenter() {
    mPresenter = new TemporaryDishesListPresenter();
    mPresenter.setView(this);
  }

  private void initView() {
    mTemporaryDishesAdapter = new TemporaryDishesAdapter(R.layout.item_temporary_dishes);
    mTemporaryDishesAdapter.setEmptyView(R.layout.layout_empty_data, rvTemporaryDishes);
    mTemporaryDishesAdapter.setOnItemChildClickListener((adapter, view, position) -> {

      switch (view.getId()) {
        case R.id.ll_item: {
          PreOrderDishesClassifyDetailModel model = mTemporaryDishesAdapter.getItem(position);
          // Toggles membership using equals: the first tap on a row adds its model, a second tap
          // removes it, and notifyItemChanged redraws only that row.
          if (mTemporaryDishesAdapter.getSelectDishesList().contains(model)) {
            mTemporaryDishesAdapter.getSelectDishesList().remove(model);
          } else {
            mTemporaryDishesAdapter.getSelectDishesList().add(mTemporaryDishesAdapter.getItem(position));
          }
          mTemporaryDishesAdapter.notifyItemChanged(position);
          break;
        }

        case R.id.iv_modify: {
          mModifyTemporaryDishesDialog.show(mTemporaryDishesAdapter.getItem(position));
          break;
        }

        case R.id.iv_delete: {
          showConfirmDeleteDialog(mTemporaryDishesAdapter.getItem(position));
          break;
        }
      }
    });
    rvTemporaryDishes.setAdapter(mTemporaryDishesAdapter);

    mModifyTemporaryDishesDialog = new ModifyTemporaryDishesDialog(getContext());

    mModifyTemporaryDishesDialog.setModifyTemporaryDishesListener((model, name, price) -> {
      // The dialog passes the price as text, so "12.5" becomes 12.5, while text that is not a
      // number makes parseDouble throw NumberFormatException.
      mPresenter.modifyTemporaryDishes(model, name, Double.parseDouble(price));
    });

    // Starts the initial load; the list arrives later through onTemporaryDishesList.
    mPresenter.requestTemporaryDishesList();

  }

  /**
   * Asks before deleting. The dialog cannot be cancelled, so only its two buttons close it, and
   * the row is removed only after the presenter reports back in onDeleteTemporaryDishes.
   */
  private void showConfirmDeleteDialog(PreOrderDishesClassifyDetailModel model) {
    new RequestConfirmDialog.Builder(getActivity()).setType(1)
        .setTitle(getStringRes(R.string.caption_common_confirm_delete))
        .setPositiveButton(getStringRes(R.string.caption_common_confirm), (dialog, which) -> {
          mPresenter.deleteTemporaryDishes(model);
          dialog.dismiss();
        })
        .setNegativeButton(getStringRes(R.string.caption_common_cancel), (dialog, which) -> {
          dialog.dismiss();

        })
        .setCancelableMethod(false)
        .createDoubleButton(true, true)
        .show();
  }

  @Override
  public TemporaryDishesListPresenter getPresenter() {
    return mPresenter;
  }

  @Override
  public void onTemporaryDishesList(
      List<PreOrderDishesClassifyDetailModel> list) {

    mTemporaryDishesAdapter.setNewData(list);
  }

  @Override
  public void onDeleteTemporaryDishes(
      PreOrderDishesClassifyDetailModel model) {

    // The dish leaves both the selection and the data, so save() cannot return a deleted dish; the
    // whole list is redrawn because the row's position is never looked up.
    mTemporaryDishesAdapter.getSelectDishesList().remove(model);
    mTemporaryDishesAdapter.getData().remove(model);

    mTemporaryDishesAdapter.notifyDataSetChanged();
  }

  @Override
  public void onModifyTemporaryDishes(
      PreOrderDishesClassifyDetailModel model) {
    mModifyTemporaryDishesDialog.dismiss();

    // The edited model is found in the adapter data by indexOf, which uses equals, and only that
    // row is redrawn.
    mTemporaryDishesAdapter.notifyItemChanged(mTemporaryDishesAdapter.getData().indexOf(model));
  }

  public void save() {

    // With an empty selection no result is set, and the activity finishes with whatever result it
    // already had, which is RESULT_CANCELED by default.
    if (!mTemporaryDishesAdapter.getSelectDishesList().isEmpty()) {
      Intent intent = new Intent();
      intent.putExtra("temporary_dishes", (Serializable) mTemporaryDishesAdapter.getSelectDishesList());
      getActivity().setResult(Activity.RESULT_OK, intent);
    }
    getActivity().finish();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Guards against onDestroyView running when no bind has taken place.
    if (unbinder!=null){
      unbinder.unbind();
    }
  }
}
