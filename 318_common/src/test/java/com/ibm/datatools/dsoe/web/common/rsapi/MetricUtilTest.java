package com.ibm.datatools.dsoe.web.common.rsapi;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.dsoe.common.da.DatabaseType;

/**
 * What picks a managed database's metric mapping: its kind as query tuning knows it and its major version.
 */
class MetricUtilTest {

	/** z/OS databases map to z/OS; every other monitored kind is treated as LUW. */
	@Test
	void mapsTheRepositoryKindOfADatabase() {
		assertEquals(DatabaseType.DB2ZOS, MetricUtil.map2QTDBType(com.ibm.datatools.perf.repository.profile.DatabaseType.DB2_zOS));
		assertEquals(DatabaseType.DB2LUW, MetricUtil.map2QTDBType(com.ibm.datatools.perf.repository.profile.DatabaseType.DB2_LUW));
		assertEquals(DatabaseType.DB2LUW, MetricUtil.map2QTDBType(com.ibm.datatools.perf.repository.profile.DatabaseType.Oracle));
	}

	/** The major version is the first part of the version; one that is no number counts as 9. */
	@Test
	void readsTheMajorVersion() {
		assertEquals(10, MetricUtil.getDatabaseMajorVersion("10.011.200"));
		assertEquals(9, MetricUtil.getDatabaseMajorVersion("09.100.002"));
		assertEquals(9, MetricUtil.getDatabaseMajorVersion("V11.1"));
	}
}
