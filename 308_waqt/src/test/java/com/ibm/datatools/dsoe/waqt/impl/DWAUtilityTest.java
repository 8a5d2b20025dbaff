package com.ibm.datatools.dsoe.waqt.impl;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/**
 * The accelerators of a subsystem (its SYSACCEL.SYSACCELERATORS catalog, on H2): a virtual one is
 * defined as a row without a location and removed again; without the DB2 command procedure their
 * status stays unknown.
 */
class DWAUtilityTest {

	@Test
	void aVirtualAcceleratorIsDefinedWithoutLocationAndRemoved() throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:dwa")) {
			c.createStatement().execute("CREATE SCHEMA SYSACCEL");
			c.createStatement().execute("CREATE TABLE SYSACCEL.SYSACCELERATORS (ACCELERATORNAME VARCHAR(128), LOCATION VARCHAR(128))");
			c.createStatement().execute("INSERT INTO SYSACCEL.SYSACCELERATORS VALUES ('IDAA1', 'IDAA1LOC')");

			assertTrue(DWAUtility.createVirtualAccelerator(c, "OQTV0"));
			Hashtable<String, AccelInfo> accelerators = DWAUtility.getAccelerators(c);
			assertEquals(2, accelerators.size());
			assertTrue(accelerators.get("OQTV0").isVirtual());
			assertFalse(accelerators.get("IDAA1").isVirtual());
			assertSame(DWAStatus.UNKNOWN, accelerators.get("OQTV0").getStatus());

			DWAUtility.destroyVirtualAccelerator(c, "OQTV0");
			assertEquals(1, DWAUtility.getAccelerators(c).size());
		}
	}
}
