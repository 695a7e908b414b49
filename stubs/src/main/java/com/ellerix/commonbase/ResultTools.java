package com.ellerix.commonbase;

import com.ellerix.commonbase.constants.CodeConstantsEnum;
import com.ellerix.commonbase.domain.response.ObjectResponse;
import com.ellerix.commonbase.util.ResponseUtils;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: success and failure results.
 */
public class ResultTools {

    public static ObjectResponse success() {
        return ResponseUtils.returnSuccessResponse();
    }

    public static ObjectResponse fail(CodeConstantsEnum codeConstants) {
        return ResponseUtils.returnErrorResponse(codeConstants.getCode(), codeConstants.getMsg());
    }

    public static boolean isSuccess(ObjectResponse response) {
        return response != null && "200".equals(response.getCode());
    }
}
