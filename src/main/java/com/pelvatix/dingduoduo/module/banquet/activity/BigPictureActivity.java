/*
 * Full-screen viewer for one picture: Glide loads the image_url extra into the image view, and
 * tapping the picture or the back button closes the activity.
 */
package com.pelvatix.dingduoduo.module.banquet.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Const;

/**
 * Shows the picture at image_url over the whole screen.
 */
public class BigPictureActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.caption_banquet_big_picture);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        ImageView ivPicture = findViewById(R.id.iv_picture);
        ivPicture.setOnClickListener(v -> finish());
        // The placeholder shows until the load finishes.
        Glide.with(this).load(getIntent().getStringExtra(Const.IntentDataTag.IMAGE_URL))
                .placeholder(R.drawable.image_common_placeholder).into(ivPicture);
    }
}
