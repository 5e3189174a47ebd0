/*
 * Hashes a string's UTF-8 bytes with MD5 into 32 lowercase hex characters.
 */
package com.pelvatix.core.domain.misc;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    /**
     * 字符串的 MD5（32 位小写十六进制）
     */
    public static String getMD5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // %02x gives each byte exactly two digits and treats negative bytes as unsigned:
                // 10 gives 0a, and -1 gives ff.
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide MD5, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
