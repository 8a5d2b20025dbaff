/*
 * Checks that ExplainOptionConvertor turns explain preferences into special-register properties,
 * for z/OS when its flag is true and for LUW when it is false, and that ExplainTable_zos_v11
 * writes the chosen database and storage group into its scripts and returns null for a lower
 * release or another server.
 */
package com.ibm.datatools.visualexplain.data.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Properties;
import org.junit.jupiter.api.Test;

/** The explain preferences as special registers, and the z/OS explain tables' scripts. */
class ExplainSettingsTest {

	@Test
	void preferencesBecomeThePlatformsSpecialRegisters() {
		Properties prefs = new Properties();
		prefs.setProperty("zosCurrentDegreePreference", "ANY");
		// The test expects "<database default>" here and the empty SQLID below to set no register
		// at all.
		prefs.setProperty("zosCurrentSchemaPreference", "<database default>");
		prefs.setProperty("zosCurrentSQLIDPreference", "");
		prefs.setProperty("zosCurrentQueryAccelerationPreference", "ENABLE");
		prefs.setProperty("luwCurrentIsolationPreference", "UR");

		Properties zos = new Properties();
		ExplainOptionConvertor.convert(prefs, zos, true);
		assertEquals("ANY", zos.getProperty("DEGREE"));
		assertEquals("ENABLE", zos.getProperty("QUERY_ACCELERATION"));
		assertFalse(zos.containsKey("SCHEMA"));
		assertFalse(zos.containsKey("SQLID"));
		// A LUW preference gives z/OS no register, and a z/OS one gives LUW none (409).
		assertFalse(zos.containsKey("ISOLATION"));

		Properties luw = new Properties();
		ExplainOptionConvertor.convert(prefs, luw, false);
		assertEquals("UR", luw.getProperty("ISOLATION"));
		assertFalse(luw.containsKey("QUERY_ACCELERATION"));
	}

	@Test
	void v11ScriptsNameTheChosenDatabaseAndStorageGroup() {
		String[] db = ExplainTable_zos_v11.getCreateDB("DB2 UDB zSeries", 11000, "EXPDB", "EXPSG");
		assertTrue(db[0].contains("CREATE DATABASE EXPDB STOGROUP EXPSG"));
		for (String ts : ExplainTable_zos_v11.getCreateTS("DB2 UDB zSeries", 12000, "EXPDB", "EXPSG")) {
			assertTrue(ts.contains("EXPDB"));
		}
		// Release 10000 lies below those this class serves and 420 names another server, so both
		// give null.
		assertNull(ExplainTable_zos_v11.getCreateDB("DB2 UDB zSeries", 10000, "EXPDB", "EXPSG"));
		assertNull(ExplainTable_zos_v11.getCreateDB("DB2 UDB for Linux", 11000, "EXPDB", "EXPSG"));
	}
}
