package com.ellerix.commonbase.util;

import com.ellerix.commonbase.domain.response.ObjectResponse;

/**
 * Stand-in for the maker's com.ellerix.commonbase library: builds success and error responses.
 */
public class ResponseUtils {

    public static ObjectResponse returnSuccessResponse() {
        return new ObjectResponse("200", "success");
    }

    public static ObjectResponse returnErrorResponse(String code) {
        return returnErrorResponse(code, null);
    }

    public static ObjectResponse returnErrorResponse(String code, String msg) {
        return new ObjectResponse(code, msg);
    }
}
