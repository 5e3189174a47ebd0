/*
 * Registers one or more bottles of wine for a guest and hands what the server accepted back to the
 * caller. The screen opens with one blank row and can add more. Each row is a WineModel in
 * mWineList, which the adapter shows and edits in place through the OnAddWineClickListener
 * callbacks. Submit checks the phone and each row, copies the guest fields onto every row and
 * passes the list to AddWinePresenter. onAddWineList then returns a copy under "wine_list" and
 * closes. Picking an image uploads the file directly and appends the returned path to the row held
 * in mImageWine.
 */
package com.pelvatix.dingduoduo.module.order.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.data.model.order.WineListModel;
import com.pelvatix.data.net.RetrofitClient;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.presenter.util.ErrorUtil;
import com.pelvatix.dingduoduo.base.ui.HasPresenter;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.module.order.adapter.AddWineAdapter;
import com.pelvatix.dingduoduo.module.order.listener.OnAddWineClickListener;
import com.pelvatix.dingduoduo.module.order.presenter.AddWinePresenter;
import com.pelvatix.dingduoduo.module.order.view.AddWineView;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.FileUtil;
import com.pelvatix.dingduoduo.util.TimeUtil;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 存酒：为一位客人登记一瓶或多瓶酒（品种、数量规格、寄存天数、房号、酒吧员、图片），提交后把登记的酒随 wine_list 交回。
 */
public class AddWineActivity extends BaseActivity implements HasPresenter<AddWinePresenter>, AddWineView, OnAddWineClickListener {

    private final AddWinePresenter mPresenter = new AddWinePresenter();
    /**
     * The adapter shares this list, so each add or change made here must be followed by a notify
     * call before the list redraws.
     */
    private final List<WineListModel.WineModel> mWineList = new ArrayList<>();
    private AddWineAdapter mAdapter;
    private EditText etPhone;
    private EditText etName;
    private EditText etCompany;
    /**
     * Row whose image button was pressed last. The upload callback reads it when the response
     * arrives, not when the image was picked.
     */
    private WineListModel.WineModel mImageWine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_wine);
        mPresenter.setView(this);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_wine_store);
        findViewById(R.id.tv_left).setOnClickListener(v -> finishView());
        etPhone = findViewById(R.id.et_phone);
        etName = findViewById(R.id.et_name);
        etCompany = findViewById(R.id.et_company);
        // Phone and name are prefilled from the caller's extras; company starts empty.
        etPhone.setText(getIntent().getStringExtra("customer_phone"));
        etName.setText(getIntent().getStringExtra("customer_name"));
        mAdapter = new AddWineAdapter(mWineList);
        mAdapter.setOnAddWineClickListener(this);
        RecyclerView rvAddWine = findViewById(R.id.rv_add_wine);
        rvAddWine.setLayoutManager(new LinearLayoutManager(this));
        rvAddWine.setAdapter(mAdapter);
        // One blank row is added up front so the screen opens with a row ready to fill.
        addWine();
        findViewById(R.id.tv_add_item).setOnClickListener(v -> addWine());
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void addWine() {
        WineListModel.WineModel wine = new WineListModel.WineModel();
        // Each row is stamped with the logged-in user's real name and a 14-character
        // yyyyMMddHHmmss string. onDateClick relies on that shape: it treats the first 8
        // characters as the date and keeps the last 6 as the time.
        wine.setCreateUser(DataCacheUtil.getInstance().getLoginUserBean().getRealName());
        wine.setStoreTime(TimeUtil.getRealNowTimeString("yyyyMMddHHmmss"));
        mWineList.add(wine);
        // Only the appended position is notified, so existing rows keep their bound views.
        mAdapter.notifyItemInserted(mWineList.size() - 1);
    }

    private void submit() {
        String phone = etPhone.getText().toString().trim();
        // Length is checked after trimming, so exactly 11 characters pass; the characters
        // themselves are not checked.
        if (phone.length() != 11) {
            showToast(getStringRes(R.string.hint_wine_phone_error));
            return;
        }
        if (mWineList.isEmpty()) {
            showToast(getStringRes(R.string.hint_wine_input_brand_number));
            return;
        }
        // Validation and copying share one pass, so rows before a failing row already carry the
        // guest fields. The next submit overwrites them anyway.
        for (WineListModel.WineModel wine : mWineList) {
            // A row needs a non-empty brand and a count above zero; otherwise the same toast is
            // shown as for an empty list.
            if (TextUtils.isEmpty(wine.getBrandName()) || wine.getNumber() <= 0) {
                showToast(getStringRes(R.string.hint_wine_input_brand_number));
                return;
            }
            wine.setBookerTel(phone);
            wine.setBookerName(etName.getText().toString().trim());
            wine.setBookerCompany(etCompany.getText().toString().trim());
        }
        mPresenter.requestAddWineList(mWineList);
    }

    @Override
    public void onAddWineList(List<WineListModel.WineModel> wineModelList) {
        showToast(getStringRes(R.string.hint_wine_store_success));
        // The returned list is copied into an ArrayList so the extra is Serializable whatever list
        // type the presenter delivered.
        setResult(RESULT_OK, new Intent().putExtra("wine_list", (Serializable) new ArrayList<>(wineModelList)));
        finishView();
    }

    @Override
    public void onDateClick(WineListModel.WineModel model) {
        // Original timestamp, captured before the dialog so its time part can be kept when the
        // date changes.
        String time = model.getStoreTime();
        new DatePickerDialog(this, (view, year, month, day) -> {
            // DatePicker months are zero-based, hence month + 1. The picked date replaces the
            // first 8 characters and time.substring(8) keeps the original time. For example, month
            // index 2 and day 5 give "MM" = 03 and "dd" = 05, followed by the old six time digits.
            model.setStoreTime(String.format("%04d%02d%02d", year, month + 1, day) + time.substring(8));
            // The whole list is refreshed because the changed row's position is not known here.
            mAdapter.notifyDataSetChanged();
        }, TimeUtil.getYearByString(time.substring(0, 8)), TimeUtil.getMonthByString(time.substring(0, 8)) - 1,
                TimeUtil.getDayByString(time.substring(0, 8))).show();
    }

    /** 选一张图片上传，上传后的地址接到这瓶酒的图片里 */
    @Override
    public void onAddImage(WineListModel.WineModel model) {
        mImageWine = model;
        // Request code 111 is how onActivityResult recognises this pick.
        startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 111);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests, cancelled picks and picks without a URI are ignored.
        if (requestCode != 111 || resultCode != RESULT_OK || data == null || data.getData() == null) return;
        // The content URI is resolved to a file path through FileUtil, and that file is sent as
        // the multipart part named "upload".
        File file = new File(FileUtil.getRealFilePath(this, data.getData()));
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        showLoading();
        RetrofitClient.getCloudService().uploadFile(MultipartBody.Part.createFormData("upload", file.getName(), body))
                .enqueue(new Callback<String>() {
                    @Override
                    public void onResponse(Call<String> call, Response<String> response) {
                        // Loading is hidden first in both callbacks, so it clears whether the
                        // upload works or not.
                        hideLoading();
                        // A non-success status or an empty body goes to ErrorUtil as an exception
                        // built from the status code and message.
                        if (!response.isSuccessful() || response.body() == null) {
                            ErrorUtil.getInstance().handle(getContext(), new Exception(response.code() + " " + response.message()));
                            return;
                        }
                        // Image addresses accumulate as a comma-terminated string: each upload
                        // appends the host prefix, the returned path and a trailing comma to the
                        // current value.
                        mImageWine.setImageUrl(mImageWine.getImageUrl() + "http://res.upload-host.example/" + response.body() + ",");
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<String> call, Throwable t) {
                        hideLoading();
                        ErrorUtil.getInstance().handle(getContext(), t);
                    }
                });
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public AddWinePresenter getPresenter() {
        return mPresenter;
    }
}
