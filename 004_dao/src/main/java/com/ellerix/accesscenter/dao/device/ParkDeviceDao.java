/*
 * MyBatis mapper for park devices, with only the statements inherited from BaseDao.
 */
package com.ellerix.accesscenter.dao.device;

import com.ellerix.accesscenter.domain.device.ParkDevice;
import com.ellerix.commonbase.dao.BaseDao;

import org.springframework.stereotype.Repository;

@Repository
public interface ParkDeviceDao extends BaseDao<ParkDevice> {
}
