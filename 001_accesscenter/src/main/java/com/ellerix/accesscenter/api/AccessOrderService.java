/*
 * Declares one operation that turns a ParkOrderRequest into an ObjectResponse, leaving the
 * handling to implementing classes.
 */
package com.ellerix.accesscenter.api;

import com.ellerix.accesscenter.domain.request.ParkOrderRequest;
import com.ellerix.commonbase.domain.response.ObjectResponse;

/**
 * <pre>
 * 类AccessOrderService-车场订单相关 请求
 * </pre>
 *
 */
public interface AccessOrderService {

    ObjectResponse request(ParkOrderRequest orderRequest);
}
