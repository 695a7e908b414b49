/*
 * Mapper that loads one entry or exit channel by its id.
 */
package com.ellerix.accesscenter.dao.park;

import com.ellerix.accesscenter.domain.park.ParkInoutdevice;

public interface ParkInoutdeviceDao {

	ParkInoutdevice selectById(Long id);
}
