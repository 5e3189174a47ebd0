/*
 * Drives the app's update check against a local server and asserts which screen or toast follows.
 * Each test reshapes the server's stored "checkVision" reply: the version number, the
 * forced-update flag or the download URL. Before each test the login state is cleared and a deep
 * copy of the reply's properties is kept. After each test that copy is written back and every open
 * activity is finished, so one test's edits don't reach the next. check() wraps the top screen in
 * a proxy view, runs the action and waits; its flag tells whether the user asked for the check.
 */
package com.pelvatix.dingduoduo.module.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.pelvatix.dingduoduo.base.ui.activity.BaseActivity;
import com.pelvatix.dingduoduo.common.Config;
import com.pelvatix.dingduoduo.module.common.action.CheckVisionAction;
import com.pelvatix.dingduoduo.module.common.view.CheckVisionView;
import com.pelvatix.dingduoduo.module.mine.activity.LoadFileDialogActivity;
import com.pelvatix.dingduoduo.module.mine.activity.VisionUpdateDialogActivity;
import com.pelvatix.dingduoduo.util.DataCacheUtil;
import com.pelvatix.dingduoduo.util.SDCardUtils;
import com.pelvatix.dingduoduo.util.SpUtil;
import com.pelvatix.test.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;

/** Checking for an app update and downloading it. */
@RunWith(RobolectricTestRunner.class)
public class CheckVisionActionTest {
    static {
        // Runs once when the class loads, before any Phone is built, so the server is up for every
        // test.
        Phone.startServer();
    }

    private final Phone phone = new Phone();
    /**
     * The live object inside the server's stored reply, so editing it changes what the next check
     * receives.
     */
    private JsonObject properties;
    /**
     * Snapshot taken in loggedOut() before the test edits properties.
     */
    private JsonObject saved;

    @Before
    public void loggedOut() {
        // Clears every login flag and the cached user so each test starts logged out and login()
        // does the real login.
        Config.getInstance().setIsLogin(false);
        Config.getInstance().setIsNeedLogin(false);
        Config.getInstance().setCurrentShopUser(null);
        DataCacheUtil.getInstance().setLoginUserBean(null);
        // Reaches the server's private "seeds" field by reflection and fetches the stored
        // "checkVision" reply, passing null as the second argument.
        Object seeds = ReflectionHelpers.getField(Phone.server, "seeds");
        JsonObject stored = ReflectionHelpers.callInstanceMethod(seeds, "stored",
                ClassParameter.from(String.class, "checkVision"), ClassParameter.from(String.class, null));
        properties = stored.getAsJsonObject("data").getAsJsonObject("properties");
        // A deep copy is needed because properties is edited in place, and a plain reference would
        // change along with it.
        saved = properties.deepCopy();
    }

    @After
    public void closeAll() {
        // Puts each saved key back with add(), which replaces whatever value the test wrote under
        // that key.
        saved.entrySet().forEach(e -> properties.add(e.getKey(), e.getValue()));
        while (phone.top() != null) {
            phone.top().finish();
            // Settles after each finish so the finish is processed before top() is read again.
            phone.settle(100);
        }
    }

    private void login() {
        phone.login("admin");
    }

    /** The update check as a screen runs it (the screen is its view). */
    private void check(boolean byUser) {
        BaseActivity screen = (BaseActivity) phone.top();
        // getContext answers with the screen itself. Every other view method is forwarded by
        // reflection to the BaseActivity method with the same name and parameter types; a view
        // method with no such match throws NoSuchMethodException when called.
        CheckVisionView view = (CheckVisionView) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[]{CheckVisionView.class},
                (p, m, args) -> m.getName().equals("getContext") ? screen : BaseActivity.class.getMethod(m.getName(), m.getParameterTypes()).invoke(screen, args));
        CheckVisionAction action = new CheckVisionAction();
        action.setView(view);
        action.checkVision(byUser);
        // Gives the request and the dialog it opens time to finish before the test looks at the
        // screen.
        phone.settle(2000);
    }

    @Test
    public void aNewerVersionIsOfferedAndDownloaded() throws Exception {
        login();
        check(true);
        assertTrue(phone.top() instanceof VisionUpdateDialogActivity);
        String dialog = phone.screen();
        assertTrue(dialog, dialog.contains("版本：1.9.5") && dialog.contains("修复已知问题") && dialog.contains("以后再说"));
        phone.click("tv_confirm");
        phone.settle(2000);
        // Once the loading dialog has closed, the downloaded file must hold exactly the text the
        // server serves.
        assertFalse(phone.top() instanceof LoadFileDialogActivity);
        File apk = new File(SDCardUtils.getApkDirectory(), "dingduoduo.apk");
        assertEquals("placeholder update package", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void aVersionWithATwoDigitPartIsNewer() {
        // The parts are compared as numbers: 10 beats 9, so 1.10.0 counts as newer than 1.9.4,
        // although "1.10.0" sorts before "1.9.4" as plain text.
        properties.addProperty("versionNo", "1.10.0");
        login();
        check(true);
        assertTrue(phone.top() instanceof VisionUpdateDialogActivity);
    }

    @Test
    public void theSameVersionIsTheLatest() {
        // The tests treat 1.9.4 as the app's own version: an equal number gives the toast and no
        // dialog.
        properties.addProperty("versionNo", "1.9.4");
        login();
        check(true);
        assertEquals("已是最新版本！", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.top() instanceof VisionUpdateDialogActivity);
    }

    @Test
    public void aBackgroundCheckSkipsAnOptionalUpdateWhenAutoCheckIsOff() {
        // With automatic checks turned off, a background check (byUser false) must not offer an
        // optional update; finally switches the setting back on for later tests.
        SpUtil.putBoolean("is_auto_check_version", false);
        try {
            login();
            check(false);
            assertFalse(phone.top() instanceof VisionUpdateDialogActivity);
            // a forced update is shown all the same and cannot be put off
            properties.addProperty("isMustUpdate", 1);
            check(false);
            assertTrue(phone.top() instanceof VisionUpdateDialogActivity);
            assertFalse(phone.screen().contains("以后再说"));
            // Back must not close a forced-update dialog.
            phone.back();
            assertTrue(phone.top() instanceof VisionUpdateDialogActivity);
        } finally {
            SpUtil.putBoolean("is_auto_check_version", true);
        }
    }

    @Test
    public void aFailedDownloadIsReported() {
        // Fills the "{server}" placeholder with port 1 on the loopback address, where the
        // connection is expected to be refused, so the download fails.
        properties.addProperty("downloadUrl", properties.get("downloadUrl").getAsString().replace("{server}", "http://127.0.0.1:1/"));
        login();
        check(true);
        phone.click("tv_confirm");
        phone.settle(2000);
        assertEquals("下载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.top() instanceof LoadFileDialogActivity);
    }
}
