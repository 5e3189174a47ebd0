/*
 * Builds and creates storage folders under the external storage root, and offers small static file
 * helpers: saving a bitmap, writing and reading text, reporting total storage size, and turning a
 * path into a shareable URI. The path getters chain: getSDCardPath gives the root,
 * getAppDirectoryPath appends Dingduoduo, and the image, child and pre-Android 7 APK getters build
 * on that. Each getter creates any missing level with mkdirs before returning, but ignores its
 * result, so a path is returned even when creation failed. All members are static and the class is
 * never instantiated.
 */
package com.pelvatix.dingduoduo.util;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import androidx.core.content.FileProvider;

import com.pelvatix.dingduoduo.app.App;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * <p>
 * SDCard 工具
 */
public class SDCardUtils {

    /**
     * 应用存储文件夹名称
     */
    public static final String APP_DIR_NAME = "Dingduoduo";
    /**
     * 应用视频存储文件夹名称
     */
    public static final String APP_VIDEO_DIR_NAME = "Videos";
    /**
     * 应用图片存储文件夹名称
     */
    private static final String APP_IMAGE_DIR_NAME = "Images";
    /**
     * APK存储文件夹名称
     */
    private static final String APK_DIR_NAME = "Apk";

    /**
     * Throwing here means even reflective construction fails, so the class can only be used
     * through its static members.
     */
    private SDCardUtils() {
        throw new UnsupportedOperationException("cannot be instantiated");
    }

    /**
     * 判断SDCard是否可用
     *
     * @return true : 可用<br>false : 不可用
     */
    public static boolean isSDCardEnable() {
        // Only MEDIA_MOUNTED counts as usable, so storage mounted read-only returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 获取应用目录路径，不存在时创建
     * <p>一般是：storage/emulated/0/Dingduoduo/
     *
     * @return 应用目录路径
     */
    public static String getAppDirectoryPath() {
        File dir = new File(getSDCardPath(), APP_DIR_NAME);
        if (!dir.exists()) {
            // mkdirs also creates missing parents, so the first call to any getter below creates
            // the whole chain.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * Returns root/Dingduoduo/Images, creating both levels if needed; saveAvatorToSDcard writes
     * into this folder.
     */
    public static String getAppImageDirectoryPath() {
        File dir = new File(getAppDirectoryPath(), APP_IMAGE_DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 获取SD卡下某个child目录路径
     * <p>一般是：storage/emulated/0/Dingduoduo/childName/
     *
     * @param childName 子文件夹名称
     * @return SD卡下某个child目录路径
     */
    public static String getAppDirectoryChildPath(String childName) {
        // childName is joined as given, so a name containing separators gives nested folders, and
        // mkdirs creates all of them.
        File dir = new File(getAppDirectoryPath(), childName);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    /**
     * 获取APK文件夹
     *
     * @return APK文件夹对象
     */
    public static File getApkDirectory() {
        File dir;
        // From Android 7.0 (API 24) the APK folder sits in the app's own external files area,
        // matching the version check in getFilePathUri that shares files through FileProvider;
        // older versions use Dingduoduo/Apk under the storage root.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //此方法返回的是/storage/emulated/0/Android/data/包名/files/Download目录，当app被清空数据时，此目录同样会被清除
            dir = new File(App.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "my_download");
        } else {
            dir = new File(getAppDirectoryPath(), APK_DIR_NAME);
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 获取SD卡路径
     * <p>一般是：storage/emulated/0/
     *
     * @return SD卡路径
     */
    public static String getSDCardPath() {
        // Root of shared external storage; every path getter in this class starts from this
        // absolute path.
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    /**
     * 保存头像到SD卡 Path/Images/avator.jpg
     *
     * @param bmp 需要保存的头像图片
     * @return 保存路径
     */
    public static String saveAvatorToSDcard(Bitmap bmp) {
        // The file name is fixed, so each call overwrites the previously saved avatar.
        return saveBitmapToSDcard(bmp, getAppImageDirectoryPath() + File.separator + "avator.jpg");
    }

    /**
     * 保存图片到SD卡
     *
     * @param bmp  需要保存的图片
     * @param file 保存路径
     * @return 保存路径
     */
    public static String saveBitmapToSDcard(Bitmap bmp, String file) {
        // An empty string, not null, tells the caller the save did not happen.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
            return "";
        FileOutputStream fileOutStr = null;
        try {
            // Opening truncates any existing file; a missing or unwritable folder throws
            // FileNotFoundException and the method returns "".
            fileOutStr = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fileOutStr);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return "";
        } finally {
            // Runs after success and after the early return; flush and close errors are only
            // logged, so the path is still returned on success.
            if (fileOutStr != null) {
                try {
                    fileOutStr.flush();
                    fileOutStr.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }
        }
        return file;
    }

    /**
     * 获取SD卡的完整空间大小
     *
     * @return SD卡的完整空间大小
     */
    public static long getSDCardAllSize() {
        // Returns 0 when storage is not mounted, so a result of 0 cannot tell "unavailable" apart
        // from "no space".
        if (isSDCardEnable()) {
            StatFs sf = new StatFs(getSDCardPath());
            // 获取单个数据块的大小
            long blockSize = sf.getBlockSize();
            // Total bytes are block count times block size, e.g. 1,000,000 blocks of 4096 bytes
            // give 4,096,000,000; because blockSize is a long, the product is computed as a long.
            return sf.getBlockCount() * blockSize;
        }
        return 0;
    }

    /**
     * 文件中写入文本
     *
     * @param file 文件
     * @param str  内容字符串
     * @return true : 成功 <br> false : 失败
     */
    public static boolean writeText2File(File file, String str) {
        // A directory cannot be written as text, so it is rejected before any file is touched.
        if (file.isDirectory()) return false;
        FileOutputStream fOut = null;
        try {
            // createNewFile returns false when the file already exists, so this method only writes
            // new files and returns false instead of overwriting.
            if (!file.createNewFile()) return false;
            fOut = new FileOutputStream(file);
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            fOut.write(str.getBytes());
            fOut.flush();
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                if (fOut != null)
                    fOut.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A return inside finally overrides the earlier result, so a failed close reports
                // false even after a successful write.
                return false;
            }
        }
        return true;
    }

    /**
     * 读取文件内容为String
     *
     * @param file 文件
     * @return 内容字符串
     */
    public static String readFile2Text(File file) {
        // Null means missing or unreadable; an existing empty file gives "".
        if (!file.exists()) {
            return null;
        }
        BufferedReader br = null;
        try {
            FileInputStream fstr = new FileInputStream(file);
            br = new BufferedReader(new InputStreamReader(fstr));
            StringBuilder builder = new StringBuilder();
            String str = null;
            // readLine strips line endings and lines are appended with no separator, so a file
            // with "a" and "b" on two lines reads back as "ab".
            while ((str = br.readLine()) != null) {
                builder.append(str);
            }
            return builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (br != null)
                    br.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 根据文件路径获取文件的Uri
     *
     * @param packageName Android 7.0 及以上需要授予读取权限的应用包名
     */
    public static String getFilePathUri(String filePath, String packageName) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the app's package name plus ".fileProvider" and must match the
            // FileProvider declared for this app, or getUriForFile throws.
            Uri apkUri = FileProvider.getUriForFile(App.getContext(), App.getContext().getPackageName() + ".fileProvider", new File(filePath));

            // The read grant lets packageName open the content URI; the pre-7.0 branch returns the
            // raw path and grants nothing.
            App.getContext().grantUriPermission(packageName, apkUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return apkUri.toString();
        } else {
            return filePath;
        }
    }

}
