/*
 * Stand-in for the vendor's back end: its data. data/<path>.json (or data/<path>@<shopID>.json for one
 * shop) holds a path's whole answer (with "code") or only its data part; data/_<name>.json holds data
 * that rules pick from (_accounts: the seed accounts). "@@<days>:<pattern>@@" in a file becomes today's
 * date plus days in that pattern. A path without a seed answers the seed of another path with the same
 * model, else the empty shape of its model (lists empty), the model named in data/_paths.json (made by
 * paths.py). Writes change the loaded copy.
 */
package com.pelvatix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Seeds {
    private static final Pattern DATE = Pattern.compile("@@([+-]?\\d+):([^@]+)@@");
    final JsonObject paths;
    private final File dir;
    private final Map<String, JsonObject> loaded = new HashMap<>();

    /** The text with each "@@<days>:<pattern>@@" replaced by that day's date. */
    static String dates(String s) {
        Matcher m = DATE.matcher(s);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            m.appendReplacement(out, LocalDateTime.now().plusDays(Long.parseLong(m.group(1))).format(DateTimeFormatter.ofPattern(m.group(2))));
        }
        m.appendTail(out);
        return out.toString();
    }

    Seeds(File dir) {
        this.dir = dir;
        paths = file("_paths").getAsJsonObject();
        String[] names = dir.list((d, n) -> n.endsWith(".json") && !n.matches("_paths.json|_accounts.json"));
        for (String n : names) {
            JsonElement e = file(n.substring(0, n.length() - 5));
            boolean whole = e.isJsonObject() && (e.getAsJsonObject().has("code") || e.getAsJsonObject().has("resultcode"));
            loaded.put(n.substring(0, n.length() - 5), whole ? e.getAsJsonObject() : ok(e));
        }
    }

    /** The stored answer of a path for a shop (the empty shape if it has no seed); writes change it. */
    JsonObject stored(String path, String shop) {
        JsonObject o = loaded.containsKey(path + "@" + shop) ? loaded.get(path + "@" + shop) : loaded.get(path);
        if (o != null) return o;
        String model = paths.getAsJsonObject(path).get("model").getAsString();
        for (String twin : paths.keySet())
            if (loaded.containsKey(twin) && paths.getAsJsonObject(twin).get("model").getAsString().equals(model)) return stored(twin, shop);
        return loaded.computeIfAbsent(path, k -> ok(empty(path)));
    }

    Collection<JsonObject> all() {
        return loaded.values();
    }

    /** A copy of the stored answer, for one request. */
    JsonObject read(String path, String shop) {
        return stored(path, shop).deepCopy();
    }

    /** The list (data.<name>... path) of another path's stored answer, e.g. list("getMessageList", shop, "resModels"). */
    JsonArray list(String path, String shop, String... names) {
        JsonObject o = stored(path, shop).getAsJsonObject("data");
        for (int i = 0; i < names.length - 1; i++) o = o.getAsJsonObject(names[i]);
        return o.getAsJsonArray(names[names.length - 1]);
    }

    String[] always(String path) {
        JsonArray a = paths.getAsJsonObject(path).getAsJsonArray("always");
        String[] r = new String[a.size()];
        for (int i = 0; i < r.length; i++) r[i] = a.get(i).getAsString();
        return r;
    }

    JsonObject account(String type, String group, String user) {
        for (JsonElement e : file("_accounts").getAsJsonArray()) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("type").getAsString().equals(type) && a.get("group").getAsString().equals(group)
                    && (user == null || a.get("username").getAsString().equals(user))) return a; // null: the group's account of that type
        }
        return null;
    }

    static JsonObject ok(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", "000");
        o.addProperty("msg", "SUCCESS");
        o.addProperty("message", "执行成功");
        o.add("data", data);
        return o;
    }

    private JsonElement file(String name) {
        try {
            JsonElement e = StubServer.parse(dates(new String(Files.readAllBytes(new File(dir, name + ".json").toPath()), StandardCharsets.UTF_8)));
            if (e == null) throw new IllegalStateException("bad seed file " + name + ".json");
            return e;
        } catch (IOException e) {
            throw new IllegalStateException("seed data not found in " + dir.getAbsolutePath(), e);
        }
    }

    /** The data part of the path's model with its lists empty and its objects present. */
    JsonElement empty(String path) {
        try {
            Class<?> c = Class.forName("com.pelvatix.data.model." + paths.getAsJsonObject(path).get("model").getAsString());
            Type t = c.getGenericSuperclass();
            JsonElement data = t instanceof ParameterizedType ? shape(((ParameterizedType) t).getActualTypeArguments()[0], 0) : null;
            return data != null ? data : new JsonObject();
        } catch (ReflectiveOperationException | LinkageError e) {
            return new JsonObject();
        }
    }

    private static JsonElement shape(Type t, int depth) {
        Class<?> c = t instanceof ParameterizedType ? (Class<?>) ((ParameterizedType) t).getRawType()
                : t instanceof Class ? (Class<?>) t : null;
        if (t instanceof GenericArrayType || c != null && (c.isArray() || Collection.class.isAssignableFrom(c)))
            return new JsonArray();
        if (c == null || c == Object.class || Map.class.isAssignableFrom(c)) return new JsonObject();
        if (depth > 3 || c.isEnum() || !c.getName().startsWith("com.pelvatix.")) return null;
        JsonObject o = new JsonObject();
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Field f : k.getDeclaredFields()) {
                if ((f.getModifiers() & (Modifier.STATIC | Modifier.TRANSIENT)) != 0 || f.isSynthetic()) continue;
                JsonElement v = shape(f.getGenericType(), depth + 1);
                SerializedName n = f.getAnnotation(SerializedName.class);
                if (v != null) o.add(n != null ? n.value() : f.getName(), v);
            }
        }
        return o;
    }
}
