/*
 * Declares one operation that takes a raw request string and returns an ObjectResponse.
 */
package com.ellerix.accesscenter.api;

import com.ellerix.commonbase.domain.response.ObjectResponse;

public interface ThirdParkService {

    ObjectResponse execute(String requestStr);
}
