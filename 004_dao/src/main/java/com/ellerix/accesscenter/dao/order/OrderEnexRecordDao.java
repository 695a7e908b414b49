/*
 * Spring-registered MyBatis mapper for OrderEnexRecord rows. It inherits the generic BaseDao
 * operations and adds queries filtered by park and a startTime/endTime window. Arguments reach the
 * mapped statements under their @Param names.
 */
package com.ellerix.accesscenter.dao.order;

import com.ellerix.commonbase.dao.BaseDao;
import com.ellerix.commonbase.domain.OrderEnexRecord;

import java.util.List;

import org.apache.ibatis.annotations.Param;
import org.springframework.stereotype.Repository;

@Repository
public interface OrderEnexRecordDao extends BaseDao<OrderEnexRecord> {

	/**
	 * The Boolean is bound as isNoPalte, the annotation value rather than the Java name, so the
	 * mapped statement must use that spelling.
	 */
	List<OrderEnexRecord> selectEnterMatchList(@Param("parkId") Long parkId, @Param("startTime") Long startTime,
                                               @Param("endTime") Long endTime, @Param("plateNumber") String plateNumber, @Param("isNoPalte") Boolean isNoPlate);

	OrderEnexRecord selectRecord(@Param("recordType") int recordType, @Param("orderNum") String orderNum,
                                               @Param("parkId") Long parkId);

	List<OrderEnexRecord> selectEnterList(@Param("parkId") Long parkId, @Param("startTime") Long startTime,
                                          @Param("endTime") Long endTime);

	List<OrderEnexRecord> selectExitList(@Param("parkId") Long parkId, @Param("startTime") Long startTime,
                                         @Param("endTime") Long endTime);
}
