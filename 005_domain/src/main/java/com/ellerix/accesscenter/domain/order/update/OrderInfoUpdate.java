/*
 * Pairs two OrderInfo snapshots, old and neo, with Lombok-generated getters, setters and toString.
 */
package com.ellerix.accesscenter.domain.order.update;

import com.ellerix.commonbase.domain.OrderInfo;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
public class OrderInfoUpdate {

    private OrderInfo old;

    private OrderInfo neo;

}
