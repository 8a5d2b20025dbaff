/*
 * Checks which advisors getAdvisorStatusZOS reports for a z/OS subsystem, given a cached
 * configuration status and the level string "v10nfm". Each test builds the status with the helper
 * and reads the returned table by advisor name. An absent key means the advisor is not offered.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigExplainTable;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigInfo;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigPackage;
import com.ibm.datatools.dsoe.dbconfig.ui.status.DBConfigQTTable;

import java.util.ArrayList;
import java.util.Hashtable;

import org.junit.jupiter.api.Test;

/** The advisors a z/OS subsystem offers, as the workflow editor reads them from the cached configuration status. */
class CacheAdvisorStatusTest {

	/**
	 * Builds the status from a licence and name/status pairs. For example, ("BASIC", "correct",
	 * "SA", "correct") gives two packages. An odd count of strings throws
	 * ArrayIndexOutOfBoundsException on pkgs[i + 1].
	 */
	private static DBConfigInfo status(String license, String... pkgs) {
		DBConfigInfo info = new DBConfigInfo("DB2 UDB zSeries", "DSN1", "V10", license, "USER1", "correct", "", "4.1");
		ArrayList<DBConfigPackage> packages = new ArrayList<DBConfigPackage>();
		for (int i = 0; i < pkgs.length; i += 2)
			packages.add(new DBConfigPackage(pkgs[i], pkgs[i], "", pkgs[i + 1]));
		info.setPackages(packages);
		ArrayList<DBConfigQTTable> tables = new ArrayList<DBConfigQTTable>();
		// Every status built here has the SA query table enabled, the WIA one disabled, and no
		// explain tables.
		tables.add(new DBConfigQTTable("SA", "SA", "", "enabled"));
		tables.add(new DBConfigQTTable("WIA", "WIA", "", "disabled"));
		info.setQtTables(tables);
		info.setExplainTables(new ArrayList<DBConfigExplainTable>());
		return info;
	}

	@Test
	void advisorsFollowPackagesAndTablesBehindTheLicence() {
		Hashtable<String, Boolean> st = new CacheAdvisorStatus().getAdvisorStatusZOS(
				status("NONE", "BASIC", "correct", "SA", "correct", "WIA", "correct", "QA", "correct"), "v10nfm");
		assertEquals(Boolean.TRUE, st.get("BASIC"));
		assertEquals(Boolean.TRUE, st.get("SA"));
		// without a licence the licensed advisors stay off, whatever their packages
		assertNull(st.get("QA"));
		assertNull(st.get("QIA"));
		assertNull(st.get("APC"));
	}

	@Test
	void nothingWithoutTheBasicPackage() {
		Hashtable<String, Boolean> st = new CacheAdvisorStatus().getAdvisorStatusZOS(
				status("QT", "BASIC", "incorrect", "SA", "correct", "QA", "correct"), "v10nfm");
		assertNull(st.get("BASIC"));
		assertNull(st.get("SA"));
		assertNull(st.get("QA"));
	}
}
