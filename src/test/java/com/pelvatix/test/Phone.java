package com.pelvatix.test;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvatix.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Drives the app under Robolectric as a phone would: the back-end stand-in on 127.0.0.1, the launcher activity
 * from the manifest, an activity stack that starts what the app starts and hands results back, and the steps
 * (type, click, back, row, push, shot, wait) that the start command and the tests perform.
 */
public final class Phone {
    public static StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Boolean> forResult = new ArrayList<>();
    private final List<Intent> intents = new ArrayList<>();
    private int toastsShown;
    private int shots;
    private Intent picking;

    /**
     * Starts the stand-in once per JVM and points the app at it; call before the app is created (a test class's static
     * block). A later call, from the next test class, sets the stand-in back to its seed data.
     */
    public static String startServer() {
        if (server != null) server.reset();
        if (server == null) {
            server = new StubServer();
            try {
                System.setProperty("dingduoduo.server", server.start(0));
                // a fixed host the app names (uploaded pictures) is asked through the stand-in; 127.* stays direct
                System.setProperty("http.proxyHost", "127.0.0.1");
                System.setProperty("http.proxyPort", String.valueOf(java.net.URI.create(System.getProperty("dingduoduo.server")).getPort()));
                // Retrofit answers a call's callback on the main thread, as on a phone (it knows a phone by the VM's name)
                String vm = System.setProperty("java.vm.name", "Dalvik");
                Class.forName("retrofit2.Platform", true, Phone.class.getClassLoader());
                System.setProperty("java.vm.name", vm);
            } catch (java.io.IOException | ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
        return System.getProperty("dingduoduo.server");
    }

    /** Launches the manifest's launcher activity. */
    public Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (main == null) {
            main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
            android.content.pm.ActivityInfo info = app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo;
            main.setClassName(info.packageName, info.name);
        }
        start(main, false);
        settle(1500);
        return top();
    }

    /** Logs in from the launcher screen with the seed password: admin, admin2, or the group account boss. */
    public void login(String account) {
        launch();
        if (account.equals("boss")) click("cb_group_login");
        type("et_company", "dd");
        type("et_account", account);
        type("et_password", "123456");
        click("btn_login");
        settle(3000);
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    @SuppressWarnings("unchecked")
    private void start(Intent intent, boolean result) {
        Class<? extends Activity> cls;
        int mode;
        try {
            cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            mode = RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (Exception e) {
            System.out.println("  (intent for another app: " + intent + ")");
            if (result && Intent.ACTION_PICK.equals(intent.getAction())) picking = intent; // the gallery: a pick step answers
            return;
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) pop(false);
        } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == cls) {
                    while (stack.size() > i) pop(false);
                    break;
                }
            }
        }
        for (int i = stack.size() - 1; mode == android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK && i >= 0; i--) {
            if (stack.get(i).get().getClass() != cls || stack.get(i).get().isFinishing()) continue;
            // singleTask: what is above the instance closes, and the instance gets the intent (onNewIntent)
            boolean onTop = i == stack.size() - 1;
            while (stack.size() > i + 1) pop(false);
            (onTop ? stack.get(i).pause() : stack.get(i).restart()).newIntent(intent).resume();
            return;
        }
        if (!stack.isEmpty()) stack.get(stack.size() - 1).pause().stop();
        stack.add(Robolectric.buildActivity(cls, intent).setup());
        forResult.add(result);
        intents.add(intent);
    }

    private void pop(boolean deliver) {
        int i = stack.size() - 1;
        ActivityController<? extends Activity> c = stack.remove(i);
        boolean result = forResult.remove(i);
        Intent request = intents.remove(i);
        Activity gone = c.get();
        c.pause().stop().destroy();
        if (deliver && !stack.isEmpty()) {
            ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
            if (result) {
                shadowOf(below.get()).receiveResult(request, shadowOf(gone).getResultCode(), shadowOf(gone).getResultIntent());
            }
            below.restart().resume();
        }
    }

    /**
     * Runs the main looper for up to ms milliseconds, starting the activities the app starts and closing finished
     * ones; returns early once the app and the stand-in have been quiet for a while.
     */
    public void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        long quietSince = System.currentTimeMillis();
        long clock = System.currentTimeMillis();
        do {
            if (!shadowOf(Looper.getMainLooper()).isIdle()) quietSince = System.currentTimeMillis();
            // the paused looper's clock follows the real one, so delayed posts (timers, popups) run as on a phone
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(now - clock));
            clock = now;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                boolean result = false;
                if (top() != null) {
                    org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(top()).getNextStartedActivityForResult();
                    result = r != null && r.intent.filterEquals(next);
                }
                start(next, result);
                quietSince = System.currentTimeMillis();
                continue;
            }
            if (top() != null && top().isFinishing()) {
                pop(true);
                quietSince = System.currentTimeMillis();
                continue;
            }
            if (server != null && !server.quietFor(QUIET_MS) || appThreadBusy()) quietSince = System.currentTimeMillis();
            if (System.currentTimeMillis() - quietSince >= QUIET_MS) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                return;
            }
        } while (System.currentTimeMillis() < end);
    }

    private static final long QUIET_MS = 400;

    /** True while a thread other than the main one runs or waits inside the app's own code or a request. */
    private static boolean appThreadBusy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) {
            if (e.getKey() == Looper.getMainLooper().getThread()) continue;
            for (StackTraceElement f : e.getValue()) {
                String c = f.getClassName();
                if (c.startsWith("com.pelvatix.") && !c.startsWith("com.pelvatix.stub.") && !c.startsWith("com.pelvatix.test.")
                        || c.startsWith("okhttp3.RealCall") || c.startsWith("retrofit2.OkHttpCall")) return true;
            }
        }
        return false;
    }

    /** Root views of the top activity's window and its dialogs and popups, the topmost last. */
    @SuppressWarnings("unchecked")
    public List<View> windows() {
        Object global = ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance");
        List<View> views = new ArrayList<>((List<View>) ReflectionHelpers.getField(global, "mViews"));
        int from = stack.size() < 2 ? 0 : views.indexOf(stack.get(stack.size() - 2).get().getWindow().getDecorView()) + 1;
        views = views.subList(Math.max(0, from), views.size());
        views.removeIf(v -> !v.isShown());
        return views;
    }

    public View find(String idOrText) {
        List<View> roots = windows();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = find(roots.get(i), idOrText);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + idOrText + " on " + screen());
    }

    /** A view inside scope (by id, text, or a text that contains it); a scope that sits in a list stands for its whole row. */
    public View find(String scope, String idOrText) {
        List<View> roots = windows();
        View s = null;
        for (int i = roots.size() - 1; i >= 0 && s == null; i--) s = find(roots.get(i), scope);
        for (int i = roots.size() - 1; i >= 0 && s == null; i--) s = containing(roots.get(i), scope);
        if (s == null) throw new AssertionError("no view " + scope + " on " + screen());
        for (View v = s; v.getParent() instanceof View; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView || v.getParent() instanceof AdapterView) {
                s = v;
                break;
            }
        }
        View f = find(s, idOrText);
        if (f == null) throw new AssertionError("no view " + idOrText + " in " + scope + " on " + screen());
        return f;
    }

    private static View containing(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).contains(text)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = containing(((ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** A shown view under v (v included) with that id or exactly that text; the last child first. */
    public static View find(View v, String key) {
        if (!v.isShown()) return null;
        if (v.getId() > 0 && key.equals(name(v))) return v;
        if (v instanceof TextView && key.equals(String.valueOf(((TextView) v).getText()))) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), key);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (Exception e) {
            return "";
        }
    }

    public void type(String id, String text) {
        View v = find(id);
        EditText e = v instanceof EditText ? (EditText) v : firstEdit(v);
        e.requestFocus();
        e.setText(text);
        settle(100);
    }

    private static EditText firstEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = firstEdit(((ViewGroup) v).getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }

    /** Clicks a view by id or text; "<scope> > <idOrText>" looks inside scope (a view, or the list row showing that text). */
    public void click(String idOrText) {
        int in = idOrText.indexOf(" > ");
        View v = in < 0 ? find(idOrText) : find(idOrText.substring(0, in), idOrText.substring(in + 3));
        while (!v.isClickable() && v.getParent() instanceof View && !(v.getParent() instanceof AdapterView)) v = (View) v.getParent();
        if (!v.isClickable() && v.getParent() instanceof AdapterView) { // a row of a list (an AlertDialog's items)
            AdapterView<?> av = (AdapterView<?>) v.getParent();
            av.performItemClick(v, av.getPositionForView(v), av.getItemIdAtPosition(av.getPositionForView(v)));
        } else {
            v.performClick();
        }
        settle(1500);
    }

    public void back() {
        List<View> roots = windows();
        View topWindow = roots.isEmpty() ? null : roots.get(roots.size() - 1);
        if (top() != null && topWindow != null && topWindow != top().getWindow().getDecorView()) {
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK));
            topWindow.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_BACK));
        } else if (top() != null) {
            top().onBackPressed();
        }
        settle(1000);
    }

    public void row(String listId, int index) {
        View list = find(listId);
        if (list instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) list;
            rv.scrollToPosition(index);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(index);
            if (h == null) throw new AssertionError("no row " + index + " in " + listId);
            h.itemView.performClick();
        } else {
            AdapterView<?> av = (AdapterView<?>) list;
            av.performItemClick(av.getChildAt(index - av.getFirstVisiblePosition()), index, av.getItemIdAtPosition(index));
        }
        settle(1500);
    }

    /** The cell at (row, column) of a ScrollablePanel (the table/time grid, the venue board): rows, then each row's cells. */
    public View cell(String panelId, int row, int column) {
        RecyclerView rows = (RecyclerView) ((ViewGroup) find(panelId)).getChildAt(1);
        layout(rows);
        RecyclerView cells = (RecyclerView) ((ViewGroup) rows.findViewHolderForAdapterPosition(row).itemView).getChildAt(1);
        layout(cells);
        return cells.findViewHolderForAdapterPosition(column).itemView;
    }

    /** A finger goes down and up at (fx, fy), fractions of the view's size, as on a drawn calendar. */
    public void touch(View v, float fx, float fy) {
        float x = v.getWidth() * fx, y = v.getHeight() * fy;
        long now = android.os.SystemClock.uptimeMillis();
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        settle(1500);
    }

    private static void layout(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 1920);
    }

    /** Visible texts of all windows, and a new toast. */
    public String screen() {
        StringBuilder b = new StringBuilder();
        for (View root : windows()) texts(root, b);
        List<android.widget.Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsShown < toasts.size(); toastsShown++) {
            String toast = ReflectionHelpers.getField(shadowOf(toasts.get(toastsShown)), "text");
            if (toast != null) b.append(" [toast: ").append(toast).append(']');
        }
        return b.toString().trim();
    }

    private static void texts(View v, StringBuilder b) {
        if (!v.isShown()) return;
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t.length() == 0 && v instanceof EditText) t = ((EditText) v).getHint() == null ? "" : "(" + ((EditText) v).getHint() + ")";
            if (t.length() > 0) b.append(t.toString().replace('\n', ' ')).append(" | ");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** Draws all windows into target/screens/NAME.png. */
    public File shot(String name) throws Exception {
        List<View> roots = windows();
        View base = top() != null ? top().getWindow().getDecorView() : roots.get(0);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, base.getWidth()), Math.max(1, base.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        for (View v : roots) {
            int[] at = new int[2];
            v.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            v.draw(canvas);
            canvas.restore();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        return out;
    }

    /** Performs one step line and prints what the screen shows. */
    public void step(String line) throws Exception {
        String s = line.trim();
        if (s.isEmpty() || s.startsWith("#")) return;
        String[] w = s.split("\\s+", 3);
        switch (w[0]) {
            case "type": type(w[1], w.length > 2 ? w[2] : ""); break;
            case "click": click(unquote(s.substring(6).trim())); break;
            case "back": back(); break;
            case "wait":
                for (long end = System.currentTimeMillis() + Long.parseLong(w[1]); System.currentTimeMillis() < end; ) {
                    settle(end - System.currentTimeMillis());
                }
                break;
            case "row": row(w[1], Integer.parseInt(w[2])); break;
            case "cell": // cell <panel-id> <row> <column>
                String[] c = s.split("\\s+");
                cell(c[1], Integer.parseInt(c[2]), Integer.parseInt(c[3])).performClick();
                settle(1500);
                break;
            case "touch": // touch <view-id> <x> <y>: a finger tap at that fraction of the view's width and height (a drawn calendar day)
                String[] t = s.split("\\s+");
                touch(find(t[1]), Float.parseFloat(t[2]), Float.parseFloat(t[3]));
                break;
            case "wheel": // wheel <n> <steps>: the n-th wheel of the open picker (0 the first) turns that many steps (minus: back)
                List<android.widget.NumberPicker> wheels = new ArrayList<>();
                for (View root : windows()) wheels(root, wheels);
                for (int k = Math.abs(Integer.parseInt(w[2].trim())); k > 0; k--) {
                    ReflectionHelpers.callInstanceMethod(wheels.get(Integer.parseInt(w[1])), "changeValueByOne",
                            ReflectionHelpers.ClassParameter.from(boolean.class, !w[2].startsWith("-")));
                }
                settle(300);
                break;
            case "pref": // a setting stored on the device that no screen of the app sets: pref <key> <true|false>
                com.pelvatix.dingduoduo.util.SpUtil.putBoolean(w[1], Boolean.parseBoolean(w[2]));
                break;
            case "push": server.push(s.substring(5).trim()); settle(1500); break;
            case "notify": // a JPush notification arrives, then the user opens it
                cn.jpush.android.api.JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), s.substring(7).trim(), false);
                settle(300);
                cn.jpush.android.api.JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), s.substring(7).trim(), true);
                settle(1500);
                break;
            case "ring": // the phone rings with this number
                ring(android.telephony.TelephonyManager.EXTRA_STATE_IDLE, w[1]); // the line was idle (a phone tells the number there too)
                ring(android.telephony.TelephonyManager.EXTRA_STATE_RINGING, w[1]);
                settle(1500);
                break;
            case "clock": // the device clock is changed: clock <ms to add to the offset it keeps to the server time>
                com.pelvatix.data.model.base.FrontModel front = com.pelvatix.dingduoduo.util.DataCacheUtil.getInstance().getFrontModel();
                front.setDifferentTime(front.getDifferentTime() + Long.parseLong(w[1]));
                System.out.println("  server time offset " + front.getDifferentTime() + " ms");
                RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
                settle(1500);
                System.out.println("  server time offset " + front.getDifferentTime() + " ms");
                break;
            case "wx": // WeChat answers a share with this error code (0 done, -2 cancelled, -4 denied)
                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp resp = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Resp();
                resp.errCode = Integer.parseInt(w[1]);
                android.os.Bundle bundle = new android.os.Bundle();
                resp.toBundle(bundle);
                bundle.putInt("_wxapi_command_type", resp.getType());
                bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
                com.tencent.mm.opensdk.channel.MMessageActV2.Args args = new com.tencent.mm.opensdk.channel.MMessageActV2.Args();
                args.targetPkgName = RuntimeEnvironment.getApplication().getPackageName();
                args.content = "weixin://sendresp";
                args.bundle = bundle;
                com.tencent.mm.opensdk.channel.MMessageActV2.send(RuntimeEnvironment.getApplication(), args);
                settle(1500);
                break;
            case "pick": // pick <file>: the gallery answers the app's image pick with this picture
                shadowOf(top()).receiveResult(picking, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(new File(w[1]).getAbsoluteFile())));
                settle(1500);
                break;
            case "shot": break;
            default: throw new IllegalArgumentException("unknown step: " + s);
        }
        shots++;
        File png = shot(w[0].equals("shot") && w.length > 1 ? w[1] : String.valueOf(shots));
        System.out.println("> " + s + "\n  activity: " + (top() == null ? "-" : top().getClass().getSimpleName())
                + "\n  screen: " + screen() + "\n  png: " + png.getPath());
    }

    private static void wheels(View v, List<android.widget.NumberPicker> found) {
        if (v instanceof android.widget.NumberPicker && v.isShown()) found.add((android.widget.NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), found);
    }

    private static void ring(String state, String number) {
        Intent i = new Intent(android.telephony.TelephonyManager.ACTION_PHONE_STATE_CHANGED)
                .putExtra(android.telephony.TelephonyManager.EXTRA_STATE, state)
                .putExtra(android.telephony.TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        RuntimeEnvironment.getApplication().sendBroadcast(i);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String unquote(String s) {
        return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s;
    }
}
