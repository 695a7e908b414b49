/*
 * MyBatis mapper for OrderInfo rows. On top of BaseDao it adds paired count and select queries
 * filtered by park, time window, plate number and a list of type codes, plus a partial-plate
 * lookup and a status update.
 */
package com.ellerix.accesscenter.dao.order;

import com.ellerix.accesscenter.domain.order.update.OrderInfoUpdate;
import com.ellerix.commonbase.dao.BaseDao;
import com.ellerix.commonbase.domain.OrderInfo;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OrderInfoDao extends BaseDao<OrderInfo> {

    /**
     * Here parkId is a String, while selectListByParam, fuzzyInParkPlate and countEnterCar take a
     * Long.
     */
    Integer countEnterRecords(@Param("parkId") String parkId,
            @Param("startTime") Long startTime,
            @Param("endTime") Long endTime,
            @Param("plateNumber") String plateNumber,
            @Param("type") List<Integer> types);

    Integer countExitRecords(@Param("parkId") String parkId,
            @Param("startTime") Long startTime,
            @Param("endTime") Long endTime,
            @Param("plateNumber") String plateNumber,
            @Param("type") List<Integer> types);


    /**
     * The types list is bound under the singular key type, so the statement must iterate it by
     * that name.
     */
    List<OrderInfo> selectEnterRecords(@Param("parkId") String parkId,
							@Param("startTime") Long startTime,
							@Param("endTime") Long endTime,
							@Param("plateNumber") String plateNumber,
			@Param(value = "type") List<Integer> types);

    /**
     * Besides startTime/endTime, the statement also receives a second window, enterStartTime to
     * enterEndTime.
     */
    List<OrderInfo> selectExitRecords(
				@Param("parkId") String parkId,
			@Param("startTime") Long startTime,
			@Param("endTime") Long endTime,
			@Param("plateNumber") String plateNumber,
			@Param(value = "type") List<Integer> types,
            @Param(value = "enterStartTime") Long enterStartTime,
            @Param(value = "enterEndTime") Long enterEndTime);


    /**
     * Returns one OrderInfo, and MyBatis raises an error when a single-result select yields more
     * than one row.
     */
    OrderInfo fuzzyInParkPlate(@Param("parkId") Long parkId, @Param("plateNumPart") String plateNumPart);

    List<OrderInfo> selectListByParam(@Param("parkId") Long parkId, @Param("startTime") Long startTime,
                                  @Param("endTime") Long endTime, @Param("plateNumber") String plateNumber);

    Integer countEnterCar(Long parkId);

    Integer updateStatus(OrderInfoUpdate orderInfoUpdate);

}
