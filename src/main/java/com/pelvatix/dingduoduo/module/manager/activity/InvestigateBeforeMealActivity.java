/*
 * Edits the before-meal investigation of one order passed in the intent as a serialized model: a
 * qualified/unqualified choice, a description, a leader's opinion, and a photo grid. The opinion
 * is shown only when the user's module permission allows it. Photos come back through
 * onActivityResult. pickedPhoto turns the result into a File, the presenter uploads it, and
 * onUploadImageUrl adds the returned URL through addImage. commit sends the choice, text, every
 * non-empty image URL and the opinion; on success the screen closes with RESULT_OK. The static
 * helpers take the adapter as an argument and keep no state of their own.
 */
package com.pelvatix.dingduoduo.module.manager.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.manage.CustomerControlPatrolListModel;
import com.pelvatix.data.model.manage.ImageModel;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.window.TakePhotoPopWindow;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.module.manager.adapter.ImageRecyAdapter;
import com.pelvatix.dingduoduo.module.manager.presenter.InvestigateBeforeMealPresenter;
import com.pelvatix.dingduoduo.module.manager.view.InvestigateBeforeMealView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 餐前调查：对一张核餐订单记录调查结果（合格、不合格及说明）、照片和领导意见。
 */
public class InvestigateBeforeMealActivity extends BaseActivity implements HasPresenter<InvestigateBeforeMealPresenter>, InvestigateBeforeMealView {

    private InvestigateBeforeMealPresenter mPresenter;
    private final ImageRecyAdapter mImageAdapter = new ImageRecyAdapter(R.layout.item_order_detail_tailor_image);
    /**
     * Read from the intent in onCreate and used there without a null check, so the extra must be
     * present.
     */
    private CustomerControlPatrolListModel.ResModel mOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investigate_before_meal);
        mPresenter = new InvestigateBeforeMealPresenter();
        mPresenter.setView(this);
        mOrder = (CustomerControlPatrolListModel.ResModel) getIntent().getSerializableExtra(Const.IntentDataTag.CONTROLPATROL_MODEL);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_manage_investigate);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        ((TextView) findViewById(R.id.tv_order)).setText(getString(R.string.caption_manage_investigate_order,
                mOrder.getTableName(), mOrder.getBookerName(), mOrder.getBookerTel()));
        ((RadioGroup) findViewById(R.id.rg_investigate)).check(mOrder.getInvestigateType() == Const.InvestigationStatus.STATUS_UNQUALIFIED
                ? R.id.rb_unqualified : R.id.rb_qualified);
        ((EditText) findViewById(R.id.et_investigation)).setText(mOrder.getInvestigation());
        ((EditText) findViewById(R.id.et_leader_advice)).setText(mOrder.getLeadersOpinions());
        PersonalMsgModel.ModulePermission permission = DataCacheUtil.getInstance().getLoginUserBean().getModulePermission();
        // The opinion section shows only when the permission flag equals 1; hidden or not, its
        // field is filled from the order.
        findViewById(R.id.ll_leader_advice).setVisibility(permission.getPermitssAllowEditAdviceOfLeaders() == 1 ? View.VISIBLE : View.GONE);
        List<ImageModel> images = new ArrayList<>();
        if (mOrder.getImgUrls() != null) {
            for (String url : mOrder.getImgUrls()) {
                ImageModel image = new ImageModel();
                image.setImgUrl(url);
                images.add(image);
            }
        }
        // A trailing empty model is the "add" cell: addImage inserts before it and imageUrls skips
        // it because its URL is empty.
        images.add(new ImageModel());
        mImageAdapter.setNewData(images);
        bindImages(this, findViewById(R.id.rv_image_list), mImageAdapter);
        findViewById(R.id.tv_commit).setOnClickListener(v -> commit());
    }

    /** The image grid: the last (empty) cell adds a photo, a cell's delete mark removes it. */
    static void bindImages(BaseActivity activity, RecyclerView list, ImageRecyAdapter adapter) {
        list.setAdapter(adapter);
        // The delete mark removes that cell; a tap elsewhere opens the photo popup only on a cell
        // without a URL, so tapping an existing photo does nothing.
        adapter.setOnItemChildClickListener((a, v, position) -> {
            if (v.getId() == R.id.iv_delete) {
                adapter.remove(position);
            } else if (TextUtils.isEmpty(adapter.getItem(position).getImgUrl())) {
                new TakePhotoPopWindow(activity).showAtLocation(list, Gravity.BOTTOM, 0, 0);
            }
        });
    }

    /** The photo a camera (110) or album (111) result stands for, copied to a file; null if none. */
    static File pickedPhoto(Context context, int requestCode, Intent data) {
        if (requestCode == Const.JumpRequestCode.REQUEST_TAKE_PHOTO) {
            // A camera shot is read from a fixed file name in the app image directory and returned
            // only if that file exists.
            File file = new File(SDCardUtils.getAppImageDirectoryPath(), "photo_file_name.jpg");
            return file.exists() ? file : null;
        }
        // Any other request code, or an album result without a data URI, yields null.
        if (requestCode != Const.JumpRequestCode.REQUEST_SELECT_PHOTO || data == null || data.getData() == null) return null;
        Uri uri = data.getData();
        // An album pick is copied into the cache directory under a time-stamped name, so each pick
        // gets its own file.
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return file;
        } catch (Exception e) {
            // Any failure opening or copying the picked content yields null, so nothing is
            // uploaded.
            return null;
        }
    }

    /** Adds an uploaded photo before the trailing add cell. */
    static void addImage(ImageRecyAdapter adapter, File file, String url) {
        ImageModel image = new ImageModel();
        image.setImgUrl(url);
        image.setFile(file);
        // Inserting at size-1 keeps the add cell last; the list must already hold that cell.
        adapter.getData().add(adapter.getData().size() - 1, image);
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects URLs in grid order, skipping the add cell and any model without a URL.
     */
    static List<String> imageUrls(ImageRecyAdapter adapter) {
        List<String> urls = new ArrayList<>();
        for (ImageModel image : adapter.getData()) {
            if (!TextUtils.isEmpty(image.getImgUrl())) urls.add(image.getImgUrl());
        }
        return urls;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is looked at; a null file means nothing is uploaded.
        File file = resultCode == RESULT_OK ? pickedPhoto(this, requestCode, data) : null;
        if (file != null) mPresenter.requestUploadFile(file);
    }

    private void commit() {
        int type = ((RadioGroup) findViewById(R.id.rg_investigate)).getCheckedRadioButtonId() == R.id.rb_unqualified
                ? Const.InvestigationStatus.STATUS_UNQUALIFIED : Const.InvestigationStatus.STATUS_QUALIFIED;
        String investigation = ((EditText) findViewById(R.id.et_investigation)).getText().toString().trim();
        // "Unqualified" needs a description; "qualified" may be sent with empty text.
        if (type == Const.InvestigationStatus.STATUS_UNQUALIFIED && investigation.isEmpty()) {
            showToast(getString(R.string.caption_manage_investigation_hint));
            return;
        }
        // The opinion is read from its field even when the section is hidden, so the order's
        // existing opinion is sent back unchanged.
        mPresenter.updateInvestigateBefroMeal(mOrder.getOrderID(), type, investigation, imageUrls(mImageAdapter),
                ((EditText) findViewById(R.id.et_leader_advice)).getText().toString().trim());
    }

    @Override
    public void onUpdateInvestigateBefroMeal() {
        showToast(getString(R.string.caption_manage_saved));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadImageUrl(File file, String previewUrl) {
        addImage(mImageAdapter, file, previewUrl);
    }

    @Override
    public InvestigateBeforeMealPresenter getPresenter() {
        return mPresenter;
    }

    @Override
    public Context getContext() {
        return this;
    }
}
