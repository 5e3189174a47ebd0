/*
 * Validates server responses inside a call chain. Each check method either returns the same
 * response unchanged, so calls can be chained, or throws a runtime exception carrying the server's
 * message and code. Most checks compare a code field against fixed accepted values and treat a
 * null code like an empty one. Others test for a non-null data payload or an accepted message
 * text.
 */
package com.pelvatix.core.domain.check;

import android.text.TextUtils;

import com.pelvatix.core.domain.exception.MessageFailedException;
import com.pelvatix.core.domain.exception.NullCloudEntityDataException;
import com.pelvatix.core.domain.exception.RequestFailedException;
import com.pelvatix.data.entity.BaseModifyBanquetOrderResponse;
import com.pelvatix.data.entity.BaseOrderResponse;
import com.pelvatix.data.entity.BaseResponse;
import com.pelvatix.data.entity.BaseTfzResponse;
import com.pelvatix.data.model.base.BaseModel;

/**
 * 校验服务器返回数据的结果是否符合预期
 */
public final class Precondition {

    /**
     * 检测是否成功返回原来的对象
     *
     * @param response
     * @param <T>
     * @return
     */
    public static <T extends BaseResponse> T checkSuccess(T response) {

        // A null code becomes empty so the comparison below cannot fail on null; it then counts as
        // a failure and is reported with code "".
        String code = response.getCode() != null ? response.getCode() : "";
        // Only "000" passes. The error text prefers getMsg and falls back to getMessage when msg
        // is null.
        if (TextUtils.isEmpty(code) || !code.equals("000"))
            if (response.getMsg() != null)
                throw new RequestFailedException(response.getMsg(), code);
            else
                throw new RequestFailedException(response.getMessage(), code);
        return response;
    }

    /**
     * 修改订单返回
     */
    public static <T extends BaseOrderResponse> T checkModifyOrderSuccess(T response) {
        String code = response.getCode()!=null?response.getCode():"";
        String success = "000";
        String success1 = "0017410099100151";
        // Accepts either of the two fixed codes; any other value, empty included, throws with the
        // same message fallback as checkSuccess.
        if(TextUtils.isEmpty(code) || (!code.equals(success) && !code.equals(success1)))
            if (response.getMsg() != null)
                throw new RequestFailedException(response.getMsg(), code);
            else
                throw new RequestFailedException(response.getMessage(), code);
        return response;
    }

    /**
     * 宴会修改订单返回
     */
    public static <T extends BaseModifyBanquetOrderResponse> T checkModifyBanquetOrderSuccess(T response) {
        String code = response.getCode()!=null?response.getCode():"";
        String success = "000";
        String success1 = "0017410099100151";
        // Same rule as checkModifyOrderSuccess, applied to the banquet response type.
        if(TextUtils.isEmpty(code) || (!code.equals(success) && !code.equals(success1)))
            if (response.getMsg() != null)
                throw new RequestFailedException(response.getMsg(), code);
            else
                throw new RequestFailedException(response.getMessage(), code);
        return response;
    }

    /**
     * 检查提现结果返回码
     * @param response
     * @param <T>
     * @return
     */
    public static <T extends BaseModel> T checkWithDrawResult(T response) {
        String returnCode = response.getReturnCode() != null?response.getReturnCode():"";
        // Inverted rule: only the one listed code throws, so an empty, null or any other code
        // passes the response through.
        if(!TextUtils.isEmpty(returnCode) && returnCode.equals("E1061"))
            throw new RequestFailedException(response.getReturnMsg(),returnCode);
        else
            return response;
    }

    /**
     * 检测返回的数据是否为null
     *
     * @param response
     * @param <T>
     * @return
     */
    public static <T extends BaseResponse> T checkDataNotNull(T response) {
        // Fails both when the response itself is null and when it carries no data.
        if (response == null || response.getData() == null)
            throw new NullCloudEntityDataException(response);
        return response;
    }

    /**
     * 检测msg是否成功
     */
    public static <T extends BaseResponse> T checkMessageSuccess(T response){
        // Passes only when the message exactly equals one of the two accepted strings; a null
        // message fails.
        if(response == null || response.getMessage() == null || (!response.getMessage().equals("执行成功") && !response.getMessage().equals("SUCCESS")))
            throw new MessageFailedException(response);
        return response;
    }

    public static boolean isDataNotNull(BaseResponse response) {
        // Yields true when data is present; otherwise the exception from checkDataNotNull
        // propagates instead of a false result.
        return checkDataNotNull(response) != null;
    }

    /**
     * 转换value检查
     *
     * @param value
     */
    public static void checkTransformValueNotNull(Object value) {
        if (value == null)
            throw new IllegalArgumentException("Cannot transform null value");
    }

    /**
     * 台网校验是否成功
     *
     * @param response
     * @param <T>
     * @return
     */
    public static <T extends BaseTfzResponse> T checkTfzSuccess(T response) {
        // A null or empty result code fails, and the thrown exception then carries that null or
        // empty code.
        if (!TextUtils.isEmpty(response.getResultcode()) && response.getResultcode().equals("000"))
            return response;
        else
            throw new RequestFailedException(response.getResultmsg(),response.getResultcode());
    }
}
