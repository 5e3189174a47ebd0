/*
 * Downloads the install package from the apk_url extra and installs it. An Observable runs the
 * OkHttp download on an IO thread and emits a whole percent after every chunk it writes; the main
 * thread shows each value on the bar and text. Completion sets 100 and starts the system
 * installer, while any error shows a failure toast and closes the screen. The subscription is
 * registered through addDisposable.
 */
package com.pelvatix.dingduoduo.module.mine.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelvatix.dingduoduo.R;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.util.SDCardUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 下载新版本安装包（extra apk_url）并显示进度，下载完成后打开系统安装界面。
 */
public class LoadFileDialogActivity extends BaseActivity {
    private ProgressBar pbProgress;
    private TextView tvProgress;
    /**
     * Fixed name in the apk directory, so each download overwrites the last one.
     */
    private File mApkFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_file_dialog);
        pbProgress = findViewById(R.id.pb_progress);
        tvProgress = findViewById(R.id.tv_progress);
        String url = getIntent().getStringExtra("apk_url");
        mApkFile = new File(SDCardUtils.getApkDirectory(), "dingduoduo.apk");
        addDisposable(Observable.<Integer>create(emitter -> {
            // A blocking execute is fine here because subscribeOn moves the work to the IO
            // scheduler.
            Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
            ResponseBody body = response.body();
            // A non-success status or a missing body becomes an error, which leads to the toast
            // and finish.
            if (!response.isSuccessful() || body == null) {
                response.close();
                throw new IllegalStateException("HTTP " + response.code());
            }
            // contentLength is -1 when the server sends no length; then every chunk reports 0.
            long total = body.contentLength();
            long done = 0;
            byte[] buffer = new byte[8192];
            // try-with-resources closes both streams even when a read or write fails.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(mApkFile)) {
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Long arithmetic keeps done * 100 from overflowing; for example, 500000 of
                    // 2000000 bytes gives 25.
                    emitter.onNext(total > 0 ? (int) (done * 100 / total) : 0);
                }
            }
            // Completion is signalled only after both streams are closed, so the file is fully
            // written before install runs.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(progress -> {
            pbProgress.setProgress(progress);
            tvProgress.setText(getString(R.string.caption_load_file_progress, progress));
        }, e -> {
            showToast(getString(R.string.caption_load_file_failed));
            finishView();
        }, () -> {
            pbProgress.setProgress(100);
            tvProgress.setText(getString(R.string.caption_load_file_progress, 100));
            install();
        }));
    }

    private void install() {
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? Uri.parse(SDCardUtils.getFilePathUri(mApkFile.getAbsolutePath(), getPackageName())) : Uri.fromFile(mApkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(intent);
        // This screen closes once the installer has been started.
        finishView();
    }
}
