package com.pelvatix.dingduoduo.module.order;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.test.Phone;

import java.time.Duration;

/** Steps shared by the online order, wine, large screen and grab tests: log in as admin (shop 101), open a screen. */
public abstract class ScreenSteps {
    private ScreenSteps() {
    }

    public static void login(Phone phone) {
        login(phone, false);
    }

    /** As admin, or as the group account boss (its first shop is 101). */
    public static void login(Phone phone, boolean group) {
        login(phone, group ? "boss" : "admin");
    }

    /** As admin or admin2 (shop 102), or as the group account boss. */
    public static void login(Phone phone, String account) {
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        phone.login(account);
        idle(phone);
    }

    public static void idle(Phone phone) {
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            phone.settle(1000);
        }
    }

    public static void closeAll(Phone phone) {
        while (phone.top() != null) {
            phone.top().finish();
            phone.settle(100);
        }
    }

    /** Taps the shown text that starts with the caption (a button of the order tab carries a count). */
    public static void tap(Phone phone, String caption) {
        for (View root : phone.windows()) {
            View v = find(root, caption);
            if (v != null) {
                while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
                v.performClick();
                phone.settle(2000);
                return;
            }
        }
        throw new AssertionError("no " + caption + " on " + phone.screen());
    }

    private static View find(View v, String caption) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && String.valueOf(((TextView) v).getText()).startsWith(caption)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), caption);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Taps the view (id or text) inside the list row that shows rowText. */
    public static void tapInRow(Phone phone, String listId, String rowText, String idOrText) {
        View row = row(phone, listId, rowText);
        View v = Phone.find(row, idOrText);
        if (v == null) throw new AssertionError("no " + idOrText + " in the row of " + rowText);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        phone.settle(2000);
    }

    /** The texts of the list row that shows rowText (the whole list laid out). */
    public static String rowTexts(Phone phone, String listId, String rowText) {
        return texts(row(phone, listId, rowText));
    }

    /** The texts of all rows of the list (laid out tall enough for all, whatever fits the screen). */
    public static String listTexts(Phone phone, String listId) {
        return texts(tall(phone, listId));
    }

    private static ViewGroup tall(Phone phone, String listId) {
        ViewGroup list = (ViewGroup) phone.find(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static View row(Phone phone, String listId, String rowText) {
        ViewGroup list = tall(phone, listId);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(rowText)) return row;
        }
        throw new AssertionError("no row " + rowText + " on " + phone.screen());
    }

    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (!v.isShown()) return "";
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    public static void assertShows(Phone phone, String... texts) {
        String screen = phone.screen();
        for (String text : texts) assertTrue(text + " not in: " + screen, screen.contains(text));
    }

    public static void assertHides(Phone phone, String text) {
        String screen = phone.screen();
        assertTrue(text + " still in: " + screen, !screen.contains(text));
    }
}
