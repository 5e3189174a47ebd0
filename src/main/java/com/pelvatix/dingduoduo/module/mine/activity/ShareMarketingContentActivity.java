/*
 * Lets the user edit the share marketing text and attach one image for it. The text is read from
 * Config and saved back to it on confirm. The image is a file whose path is built from the
 * logged-in user's group, shop and user ids and kept in mFileName. That path is the state shared
 * by the display, crop and delete steps. An image is added through a TakePhotoPopWindow, then a
 * permission result opens the camera or gallery, the chosen picture goes to a crop activity that
 * writes to mFileName, and the crop result redraws the view from that file.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelvatix.data.model.mine.PersonalMsgModel;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.base.ui.window.TakePhotoPopWindow;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;

import java.io.File;

/**
 * 类描述：分享营销内容
 */
public class ShareMarketingContentActivity extends BaseActivity {

    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.iv_take_photo)
    ImageView ivTakePhoto;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;

    /**
     * Full path of the share image. It is fixed in initView, so every display, crop and delete
     * step uses the same file.
     */
    private String mFileName;

    /**
     * Created once and reused for every tap on the image view.
     */
    private TakePhotoPopWindow mTakePhotoPopWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_marketing_content);
        ButterKnife.bind(this);
        initView();
    }
    
    /**
     * mFileName must be set before initImageView runs, because that method reads it. Example:
     * group 12, shop 34 and user 56 give share_market_12_34_56.jpg in the app image directory.
     */
    private void initView() {
        mTakePhotoPopWindow = new TakePhotoPopWindow(this);

        tvTitle.setText(getStringRes(R.string.caption_share_marketing_content_set));
        etContent.setText(Config.getInstance().getMiniProgramStoresShareMarketingContent());

        //照片
        PersonalMsgModel.LoginUserBean loginUserBean = DataCacheUtil.getInstance().getLoginUserBean();
        mFileName = SDCardUtils.getAppImageDirectoryPath()
                + "/share_market_"
                + loginUserBean.getGroupID() + "_" + loginUserBean.getShopID() + "_" + loginUserBean.getId()
                +".jpg";
        initImageView();
    }

    /**
     * Picks one of two states from whether the file exists. With a file, the delete icon shows and
     * the image view is disabled so tapping it does not start another capture. Without a file, the
     * placeholder icon shows and tapping is enabled again.
     */
    private void initImageView() {
        File shareMarketFile = new File(mFileName);

        if (shareMarketFile.exists()) {
            ivDelete.setVisibility(View.VISIBLE);
            ivTakePhoto.setEnabled(false);

            // Using the file's last-modified time as the Glide signature makes a re-cropped file
            // at the same path load fresh instead of from Glide's cache.
            RequestOptions options = new RequestOptions()
                    .error(R.drawable.shape_bg_round_gray_solid)
                    .signature(new ObjectKey(shareMarketFile.lastModified()))
                    .dontAnimate();
            Glide.with(this)
                    .load(shareMarketFile)
                    .apply(options)
                    .into(ivTakePhoto);
        }
        else {
            ivDelete.setVisibility(View.GONE);
            ivTakePhoto.setImageResource(R.drawable.ic_detail_take_photo);
            ivTakePhoto.setEnabled(true);
        }
    }

    @OnClick({R.id.tv_left, R.id.btn_confirm, R.id.iv_take_photo, R.id.iv_delete})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.tv_left:
                finishView();
                break;
            case R.id.btn_confirm://确认修改
                // The input is trimmed, so text made only of spaces counts as empty and is not
                // saved.
                String inputMarketingContent = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(inputMarketingContent)){
                    showToast("请输入营销内容");
                }
                else {
                    Config.getInstance().setMiniProgramStoresShareMarketingContent(inputMarketingContent);
                    showToast("设置成功！");
                    finishView();
                }
                break;
            case R.id.iv_take_photo://选择照片（需要拍照权限 或 存储权限）
                mTakePhotoPopWindow.showAtLocation(rlRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_delete://删除照片
                File shareMarketFile = new File(mFileName);
                // The views change only when the delete succeeds; if the file cannot be deleted,
                // the image stays on screen.
                if (shareMarketFile.delete()) {
                    ivDelete.setVisibility(View.GONE);
                    ivTakePhoto.setImageResource(R.drawable.ic_detail_take_photo);
                    ivTakePhoto.setEnabled(true);
                }

                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Granted only if every entry is granted. An empty grantResults array counts as denied.
        boolean result = grantResults.length > 0;
        for (int i : grantResults) {
            if (i != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        // 1004：拍照权限请求，1005：相册权限请求
        if (requestCode == Const.JumpRequestCode.REQUEST_CAMERA_SAVE_PERMISSION) {
            if (result) {
                // The camera writes its photo to photo_file_name.jpg in the app image directory,
                // which is the same path the REQUEST_TAKE_PHOTO branch of onActivityResult reads
                // back.
                Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(SDCardUtils.getAppImageDirectoryPath(), "photo_file_name.jpg")));
                startActivityForResult(getImageByCamera, Const.JumpRequestCode.REQUEST_TAKE_PHOTO);
            } else {
                showToast(getStringRes(R.string.dialog_please_open_camera_save_permission));
            }
        } else if (requestCode == Const.JumpRequestCode.REQUEST_SAVE_PERMISSION) {
            if (result) {
                // The gallery returns the picked image's Uri as the result Intent's data, and
                // onActivityResult crops from it.
                Intent getImageFromAlbum = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                startActivityForResult(getImageFromAlbum, Const.JumpRequestCode.REQUEST_SELECT_PHOTO);
            } else {
                showToast(getStringRes(R.string.dialog_please_open_save_permission));
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled camera, gallery or crop, are ignored
        // and leave the current image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case Const.JumpRequestCode.REQUEST_SELECT_PHOTO://相册选择结果
                    // A gallery result with no Intent or no Uri is dropped without cropping.
                    if (data != null) {
                        if (data.getData()!= null){
                            cropPhoto(data.getData());
                        }
                    }
                    break;
                case Const.JumpRequestCode.REQUEST_TAKE_PHOTO://拍照结果
                    File tempFile = new File(SDCardUtils.getAppImageDirectoryPath() + File.separator + "photo_file_name.jpg");
                    cropPhoto(Uri.fromFile(tempFile));
                    break;
                case Const.JumpRequestCode.REQUEST_CROP_PHOTO://裁剪结果
                    // The crop activity has written its output to mFileName, so redrawing from the
                    // file shows the new image and switches to the delete state.
                    initImageView();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * 照片裁剪
     */
    public void cropPhoto(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        if ("huawei".equalsIgnoreCase(Build.BRAND) || "honor".equalsIgnoreCase(Build.BRAND)) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.parse("file:///" + mFileName));
        startActivityForResult(intent, Const.JumpRequestCode.REQUEST_CROP_PHOTO);
    }
}
