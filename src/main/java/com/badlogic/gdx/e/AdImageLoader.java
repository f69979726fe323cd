package com.badlogic.gdx.e;

import app.guard.core.TamperGuard;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.MainGame;
import com.badlogic.gdx.Preferences;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import com.badlogic.gdx.GameConfig;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.p.Assets;
import com.badlogic.gdx.v.Platform;

/**
 * Ad images are cached on disk under getCacheDir() and in memory in imageCache, keyed by full
 * cache path.
 */
public class AdImageLoader {
    /**
     * Must be assigned before hasCachedImage or getFullAdImage runs, since neither method creates
     * it.
     */
    public static HashMap<String, TextureRegion> imageCache;

    static {
        // The loader's own caller is not in the project, so the memory cache is made here.
        imageCache = new HashMap<String, TextureRegion>();
    }

    public static String getCacheDir() {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return Gdx.files.getExternalStoragePath() + "/.localgamedata/";
    }

    public static String getCachePath(String adName, AdType type) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        return getCacheDir().concat(getFileName(adName, type));
    }

    public static String getFileName(String adName, AdType type) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        // A null name yields "", so the cache path becomes the directory itself.
        if (adName == null) {
            return "";
        }

        String fileName;
        // Dots become underscores and the type picks the suffix, e.g. "a.b" as bannerAd gives
        // "a_b_banner.jpg". Full ads also embed GameConfig.screenSizeTag, so each of its values
        // gets its own file.
        if (type == AdType.bannerAd) {
            fileName = adName.replace(".", "_") + "_banner.jpg";
        } else if (type == AdType.nativeAd) {
            fileName = adName.replace(".", "_") + "_native.jpg";
        } else if (type == AdType.fullAd) {
            fileName = adName.replace(".", "_") + "_full_" + GameConfig.screenSizeTag + ".jpg";
        } else {
            fileName = adName.replace(".", "_") + ".png";
        }
        return fileName;
    }

    /**
     * 检测本地缓存是否存在
     */
    public static boolean hasCachedImage(String adName, AdType type) {
        boolean result = true;
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        String cachePath = getCachePath(adName, type);
        // A memory-cache hit counts as cached without touching the disk. Otherwise a missing or
        // zero-length file counts as absent.
        if (!imageCache.containsKey(cachePath)) {
            File file = new File(cachePath);
            if (!file.exists() || file.length() <= 0) {
                result = false;
            } else {
                result = true;
            }
        }
        return result;
    }

    /***
     * 下载单个广告图片,
     * @param adName 广告
     * @param platform 平台
     * @param version 广告版本
     *
     */
    public static void downloadAd(String adName, String platform, int version, AdType type) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        String cacheName = getCachePath(adName, type);
        File cache = new File(cacheName);

        //初始化，删除原始的缓存文件
        if (cache.exists()) {
            // The old file is deleted before the download starts, so hasCachedImage reports false
            // until it finishes, unless the image is already in memory.
            cache.delete();
        }

        // The request runs on its own thread, so this method returns at once and reports no
        // result.
        new Thread(new Runnable() {
            {
                TamperGuard.report(TamperGuard.check() ? 1 : 0);
            }

            @Override
            public void run() {
                TamperGuard.report(TamperGuard.check() ? 1 : 0);
                HttpURLConnection connection = null;
                InputStream in = null;
                String path = "";
                try {
                    // The remote name matches the local file name. When Platform.isIos() is true the
                    // scheme becomes https and the folder becomes adiospics.
                    path = System.getProperty("gdx.ads.url", "http://ads.example/adpics/") + getFileName(adName, type);

                    if (Platform.isIos()) {
                        path = path.replace("http://", "https://");
                        path = path.replace("adpics", "adiospics");
                    }

                    URL url = new URL(path);
                    connection = (HttpURLConnection) url.openConnection();
                    // Both connecting and reading give up after 10 seconds.
                    connection.setConnectTimeout(10 * 1000);
                    connection.setReadTimeout(10 * 1000);

                    int code = connection.getResponseCode();

                    if (code == HttpURLConnection.HTTP_OK) {//200

                        in = connection.getInputStream();

                        saveStream(cacheName, connection.getContentLength(), in, platform, version);

                    } else {
                        // A reply other than 200 is only logged and leaves no file.
                        AdLogger.log("AdImageLoader", "down fail " + path + " " + code);
                    }

                } catch (Exception e) {
                    // Any failure removes whatever part of the file was written.
                    cache.delete();
                    AdLogger.log("AdImageLoader", "down fail " + path + e.getMessage(), e);
                } finally {
                    try {
                        if (connection != null && connection.getInputStream() != null) {
                            connection.getInputStream().close();
                        }
                    } catch (Exception e) { }
                }
            }
        }).start();
    }

    /**
     * preference.putInteger(name, version) runs only after the bytes are written, so a failed
     * write leaves it uncalled.
     */
    private static void saveStream(String fileName, long contentLength, InputStream in, String name, int version) throws IOException {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        Preferences preference = MainGame.instance.getPreferences();
        File file = new File(fileName);

        // If a file with exactly contentLength bytes exists, nothing is written and preference is
        // untouched. getContentLength() is -1 when the length is unknown, so that case always
        // writes.
        if (file.exists() && file.length() == contentLength) {

        } else {

            File p = file.getParentFile();

            if (!p.exists()) {
                p.mkdirs();
            }

            file.createNewFile();

            FileOutputStream out = new FileOutputStream(fileName);

            try {

                // The whole body is buffered in memory before writing.
                out.write(readBytes(in));
                out.flush();
                out.close();

                preference.putInteger(name, version);
                preference.flush();

                AdLogger.log("AdImageLoader", "save okay " + fileName + " len:" + contentLength);


            } catch (Exception e) {
                out.close();
                file.delete();
                AdLogger.log("AdImageLoader", "save fail " + fileName, e);
            }
        }
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;

        // Reads until end of stream, with no size limit.
        while ((len = in.read(buffer)) != -1) {

            out.write(buffer, 0, len);
        }

        out.close();

        return out.toByteArray();
    }

    /**
     * 从本地缓存读取全屏广告图片
     */
    public static TextureRegion getFullAdImage(String name) {
        TamperGuard.report(TamperGuard.check() ? 1 : 0);
        TextureRegion image = null;
        try {
            String cacheName = getCachePath(name, AdType.fullAd);
            if (imageCache.containsKey(cacheName)) {
                image = imageCache.get(cacheName);
            } else {
                if (Gdx.files.absolute(cacheName).exists() == false) {
                    return null;
                } else {
                    image = new TextureRegion(new Texture(Gdx.files.absolute(cacheName)));
                    // Loaded images are kept under their full path, so later calls return the same
                    // object.
                    imageCache.put(cacheName, image);
                }
            }

        } catch (Throwable e) {
            // Any Throwable, including a failure while building the image, is logged and turns
            // into null.
            AdLogger.log("AdImageLoader", "getFullAdImageFromLocal error " + name, e);
            image = null;
        }

        return image;
    }

    /**
     * 从assets拷贝广告图片到本地缓存
     */
    public static void copyAdImage(String name, String platform, int version, AdType type) {
        // Copies the bundled "adimages/" file only when handle.exists() is true and no non-empty
        // cache file exists. An existing file is kept with no version comparison.
        TamperGuard.report(TamperGuard.check() ? 1 : 0);

        Preferences preference = MainGame.instance.getPreferences();

        try {
            FileHandle handle = Assets.getFile("adimages/" + getFileName(name, type));

            if( handle.exists() ){

                File file = new File(getCachePath(name, type));

                if (file.exists() && file.length() != 0) {// it's not absent or damaged

                    AdLogger.log("AdImageLoader", "is exist " + name + " " + type);

                } else {
                    File p = file.getParentFile();

                    if (!p.exists()) {
                        p.mkdirs();
                    }

                    file.createNewFile();

                    handle.copyTo(new FileHandle(file));

                    // Reached only after the copy, so platform and version are passed on only once
                    // a file is in place.
                    preference.putInteger(platform, version);
                    preference.flush();

                }
            }

        } catch (Exception e) {
            AdLogger.log("AdImageLoader", "copyAdImg error " + name + " " + type, e);
        }

    }
}
