/*
 * Keeps key-value data in one private SharedPreferences file, FILE_NAME, which each method looks
 * up again from the App context. Writers get a fresh editor from getDefaultEditor and call apply,
 * so each change is visible in memory to later reads at once and is saved to disk in the
 * background. Objects and lists are turned into JSON by a single shared Gson and stored through
 * putString; the readers load them back through getString, using "" as the default.
 */
package com.pelvatix.dingduoduo.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.pelvatix.dingduoduo.app.App;

import java.util.ArrayList;
import java.util.List;

public class SpUtil {

    public static final String KEY_AN_CONFIG = "com.ainong.pay.misc.ainong_config";

    private static final String FILE_NAME = "AINONG_PAY_DATA";

    private static final Gson sGon = new Gson();

    private static final String LOG_TAG = "SpUtil";

    private SpUtil() {
    }

    public static void putString(@NonNull String key, String value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getString(@NonNull String key, String def) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getString(key, def);
    }

    public static void putInt(@NonNull String key, int value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public static int getInt(@NonNull String key, int def) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getInt(key, def);
    }

    public static void putBoolean(@NonNull String key, boolean value) {
        SharedPreferences.Editor editor = getDefaultEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    public static boolean getBoolean(@NonNull String key, boolean def) {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).getBoolean(key, def);
    }

    /**
     * The value is stored as its JSON text, so reading it needs getObject with a matching class.
     */
    public static <T> void putObject(@NonNull String key, T value) {
        putString(key, sGon.toJson(value));
    }

    public static <T> void putObjectList(@NonNull String key, List<T> value) {
        putString(key, sGon.toJson(value));
    }

    /**
     * Returns null when the key is absent, when the stored string is empty, or when the JSON does
     * not match cls.
     */
    public static <T> T getObject(@NonNull String key, Class<T> cls) {
        final String json = getString(key, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        } else {
            try {
                return sGon.fromJson(json, cls);
            } catch (JsonSyntaxException e) {
                return null;
            }
        }
    }

    /**
     * Always returns a list, empty when the key is absent; unlike getObject, malformed or
     * non-array JSON is not caught here, so the Gson exception reaches the caller.
     */
    public static <T> List<T> getObjectList(@NonNull String key, Class<T> cls) {
        final List<T> list = new ArrayList<T>();
        final String json = getString(key, "");
        if (!TextUtils.isEmpty(json)) {
            JsonArray jsonArray = new JsonParser().parse(json).getAsJsonArray();
            for (final JsonElement elem : jsonArray) {
                // Each element is converted with cls on its own, so the result holds real cls
                // instances even though the list's generic type is erased.
                list.add(sGon.fromJson(elem, cls));
            }
        }
        return list;
    }

    /**
     * Each call returns a new editor whose changes are saved only after apply or commit.
     */
    public static SharedPreferences.Editor getDefaultEditor() {
        return App.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
    }
}
