/*
 * A bottom popup with three buttons: take a photo, pick one from the gallery, or cancel. Each
 * photo button first checks its permissions. If any are missing it requests them and stops,
 * leaving the popup open. Otherwise it starts the camera or gallery for a result on the hosting
 * BaseActivity and closes. A touch released above the pop_layout area also closes the popup.
 */
package com.pelvatix.dingduoduo.base.ui.window;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;
import com.pelvatix.dingduoduo.util.PermissionUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;

import java.io.File;
import java.util.List;

/**
 * 描述： 选择图片的popwindow <br/>
 */

public class TakePhotoPopWindow extends PopupWindow implements View.OnClickListener {

    /**
     * Every photo path casts this to BaseActivity, so the popup must be created from one.
     */
    private Context mContext;
    private View view;


    @SuppressLint("ClickableViewAccessibility")
    public TakePhotoPopWindow(Context context) {
        mContext = context;
        this.view = LayoutInflater.from(context).inflate(R.layout.popup_take_photo, null);
        TextView takePhoto = (TextView) view.findViewById(R.id.btn_take_photo);
        TextView pickPhoto = (TextView) view.findViewById(R.id.btn_pick_photo);
        TextView cancelPhoto = (TextView) view.findViewById(R.id.btn_cancel_photo);
        pickPhoto.setOnClickListener(this);
        takePhoto.setOnClickListener(this);
        cancelPhoto.setOnClickListener(this);
        this.setOutsideTouchable(true);
        // The window is captured so the touch lambda can read this popup's view and dismiss it.
        final TakePhotoPopWindow window=this;
        // 点击弹出区域上方时关闭窗体
        this.view.setOnTouchListener((v, event) -> {
            // pop_layout's top is measured in the root view's coordinates, the same space as
            // event.getY(). Example: with a top of 600, a release at y = 400 dismisses the popup.
            // Returning true consumes every touch on the root view.
            int height = window.view
                    .findViewById(R.id.pop_layout)
                    .getTop();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (y < height) {
                    window.dismiss();
                }
            }
            return true;
        });
        this.setContentView(this.view);
        //设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置SelectPicPopupWindow弹出窗体可点击setFocusable
        this.setFocusable(true);
        // 设置背景
        this.setBackgroundDrawable(new ColorDrawable(0x333333));
        // 动画效果
        this.setAnimationStyle(R.style.popup_anim);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel_photo://取消
                dismiss();
                break;
            case R.id.btn_pick_photo://从相册选择

                // With a permission missing, the branch returns without opening the gallery or
                // dismissing, so the user must tap again after granting.
                boolean b = checkPermissions(new String[]{
                                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE
                        },
                        Const.JumpRequestCode.REQUEST_SAVE_PERMISSION);
                if (!b) return;
                Intent picture = new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                ((BaseActivity) mContext)
                        .startActivityForResult(picture, Const.JumpRequestCode.REQUEST_SELECT_PHOTO);
                // The popup closes only after the gallery request has been launched.
                dismiss();
                break;
            case R.id.btn_take_photo://相机拍照

                String[] permissions = new String[]{
                        Manifest.permission.CAMERA,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // The camera path also needs CAMERA and uses its own request code, so the activity
                // can tell the two permission results apart.
                boolean b1 = checkPermissions(permissions,
                        Const.JumpRequestCode.REQUEST_CAMERA_SAVE_PERMISSION);
                if (!b1) return;
                Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The file name is fixed, so each capture writes to the same file in the app image
                // directory.
                File file = new File(SDCardUtils.getAppImageDirectoryPath(), "photo_file_name.jpg");
                Uri imageUri = Uri.fromFile(file);
                //指定存照片的uri路径
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                ((BaseActivity) mContext)
                        .startActivityForResult(takePhotoIntent, Const.JumpRequestCode.REQUEST_TAKE_PHOTO);
                dismiss();
                break;
        }
    }

    /**
     * Returns true only when PermissionUtil.checkPermissions returns an empty list. Otherwise it
     * requests the whole array, not just the missing ones, and returns false. The outcome goes to
     * the activity under requestCode. Below API 23 no request is made, but a non-empty list still
     * gives false.
     */
    public boolean checkPermissions(String[] permissions, int requestCode) {
        List<String> permissionList = PermissionUtil.checkPermissions(mContext, permissions);
        if (!permissionList.isEmpty()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ((BaseActivity) mContext).requestPermissions(permissions
                        , requestCode);
            }
            return false;
        }
        return true;
    }
}
