package com.pelvatix.test;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host stand-in: Robolectric's JVM has no Android native libraries (no nativeLibraryDir), so Fresco's SoLoader,
 * which App starts, loads nothing here.
 */
@Implements(SoLoader.class)
public class ShadowSoLoader {
    @Implementation
    protected static void init(Context context, int flags) {
    }
}
