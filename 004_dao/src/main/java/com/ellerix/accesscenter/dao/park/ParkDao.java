/*
 * MyBatis mapper for Park lookups by name, id, code, id lists and license type. Unlike the order
 * mappers, it neither extends BaseDao nor carries @Repository.
 */
package com.ellerix.accesscenter.dao.park;

import com.ellerix.accesscenter.domain.park.Park;

import java.util.List;

import org.apache.ibatis.annotations.Param;

public interface ParkDao {
	public List<Park> selectByName(@Param("name") String name);

	public Park selectById(Long id);

	public Park selectByCode(String code);

	/**
	 * Takes an array of codes but returns a single String.
	 */
	public String selectByCodes(String[] parkCodes);

	List<Park> selectByParkIdsAndParkName(@Param("parkIds") List<Long> parkIds, @Param("parkNameKey") String parkNameKey);

	List<Park> selectByInstitutionIds(@Param("institutionIds") List institutionIds);

	List<Park> selectListByType(Integer licenseType);

}
