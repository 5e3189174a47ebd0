// Stand-in for AndroidVideoCache's HttpProxyCacheServer (no registry here serves it). No proxy and no download of
// its own: getProxyUrl hands back the cached copy of a video when the cache directory holds one (file named by
// the MD5 of the URL, keeping its extension), otherwise the original URL, which the player streams itself.
package com.danikula.videocache;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HttpProxyCacheServer {
    private final File cacheRoot;

    private HttpProxyCacheServer(File cacheRoot) {
        this.cacheRoot = cacheRoot;
    }

    public String getProxyUrl(String url) {
        File cached = new File(cacheRoot, cacheName(url));
        return cached.isFile() && cached.length() > 0 ? cached.getAbsolutePath() : url;
    }

    private static String cacheName(String url) {
        String path = url.replaceAll("[?#].*$", "");
        int dot = path.lastIndexOf('.');
        String ext = dot > path.lastIndexOf('/') && path.length() - dot <= 5 ? path.substring(dot) : "";
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + ext;
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {
        private File cacheRoot;

        public Builder(Context context) {
            this.cacheRoot = new File(context.getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = file;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(cacheRoot);
        }
    }
}
