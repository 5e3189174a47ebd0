/*
 * Parses server JSON with Gson into model classes and passes it to the Precondition checks. Each
 * check must either return its input unchanged or throw a given exception with a given message;
 * fails is the shared assertion for the throwing cases. The tests cover the general code, message
 * and data checks, the order-modify check with its extra accepted code, and the update check that
 * reads resultcode.
 */
package com.pelvatix.data.entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.pelvatix.core.domain.check.Precondition;
import com.pelvatix.core.domain.exception.MessageFailedException;
import com.pelvatix.core.domain.exception.NullCloudEntityDataException;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.data.model.base.CheckVisionModel;
import com.pelvatix.data.model.base.CommonModel;
import com.pelvatix.data.model.order.ModifyOrderResModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The checks every use case puts on a server answer, on answers parsed as the client parses them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PreconditionTest {
    private final Gson gson = new Gson();

    private <T> T parse(String json, Class<T> type) {
        // Gson's fromJson reads leniently, so the single-quoted JSON with unquoted keys used in
        // these tests parses.
        return gson.fromJson(json, type);
    }

    private static void fails(Runnable check, Class<? extends RuntimeException> type, String message) {
        try {
            check.run();
            // fail throws an AssertionError, which is not a RuntimeException, so it passes through
            // the catch and fails the test.
            fail();
        } catch (RuntimeException e) {
            // Compares classes exactly, so a subclass of the expected exception fails the test.
            assertEquals(type, e.getClass());
            if (message != null) assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void successCodeMessageAndData() {
        CommonModel ok = parse("{code:'000',message:'执行成功',data:{}}", CommonModel.class);
        // The checks chain because each one returns the model it was given.
        assertSame(ok, Precondition.checkDataNotNull(Precondition.checkMessageSuccess(Precondition.checkSuccess(ok))));
        // Both this message and the one in the line above pass checkMessageSuccess.
        Precondition.checkMessageSuccess(parse("{code:'000',message:'SUCCESS'}", CommonModel.class));

        // msg is shown when present, message otherwise; a missing code fails with code ""
        fails(() -> Precondition.checkSuccess(parse("{code:'001',msg:'无权限',message:'x'}", CommonModel.class)), RequestFailedException.class, "无权限");
        fails(() -> Precondition.checkSuccess(parse("{code:'001',message:'账号不存在'}", CommonModel.class)), RequestFailedException.class, "账号不存在");
        try {
            // With no code at all, checkSuccess fails and reports the code as an empty string.
            Precondition.checkSuccess(parse("{msg:'m'}", CommonModel.class));
            fail();
        } catch (RequestFailedException e) {
            assertEquals("", e.getCode());
        }
        // A success code alone is not enough for this check: the message "ok" is rejected.
        fails(() -> Precondition.checkMessageSuccess(parse("{code:'000',message:'ok'}", CommonModel.class)), MessageFailedException.class, null);
        // The code passes, but the missing data is rejected.
        fails(() -> Precondition.checkDataNotNull(parse("{code:'000'}", CommonModel.class)), NullCloudEntityDataException.class, null);
    }

    @Test
    public void modifyOrderAcceptsTheDepositCode() {
        // checkModifyOrderSuccess accepts this code as well as the usual success code.
        ModifyOrderResModel deposit = parse("{code:'0017410099100151',message:'定金已变',mqData:{depositList:[]}}", ModifyOrderResModel.class);
        assertSame(deposit, Precondition.checkModifyOrderSuccess(deposit));
        assertEquals(0, deposit.getMqData().getDepositList().size());
        fails(() -> Precondition.checkModifyOrderSuccess(parse("{code:'002',msg:'桌台已占用'}", ModifyOrderResModel.class)), RequestFailedException.class, "桌台已占用");
        // The same answer fails the general check, with the server's message as the exception
        // message.
        fails(() -> Precondition.checkSuccess(deposit), RequestFailedException.class, "定金已变");
    }

    @Test
    public void updateCheckUsesResultCode() {
        CheckVisionModel ok = parse("{resultcode:'000',data:{properties:{versionNo:'2.0'}}}", CheckVisionModel.class);
        // The update check reads resultcode and resultmsg, not code and msg.
        assertEquals("2.0", Precondition.checkTfzSuccess(ok).getData().getProperties().getVersionNo());
        fails(() -> Precondition.checkTfzSuccess(parse("{resultcode:'500',resultmsg:'无更新'}", CheckVisionModel.class)), RequestFailedException.class, "无更新");
    }
}
