/*
 * Runs the LUW statistics advisor on a statement whose saved explain is a table scan of
 * SESSION.T1. The explain comes from SavedLuwExplain. The database the advisor queries is a
 * separate H2 database holding the database configuration and an empty statistics-profile catalog.
 * The test checks that the advice completes and gives exactly one consolidated RUNSTATS command,
 * for that table.
 */
package com.ibm.datatools.dsoe.sa.luw;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.impl.SavedLuwExplain;
import com.ibm.datatools.dsoe.sa.luw.impl.ConsolidatedRecommendation;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.Vector;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The statistics advice on a saved LUW explain of a table scan: a RUNSTATS of the table, kept with
 * the statement; the database configuration and the statistics profile are seeded in H2.
 */
class StatisticsAdvisorForLUWTest {

	@Test
	void advisesOnTheSavedExplain(@TempDir Path dir) throws Exception {
		SQL sql = SQLManager.create("SELECT C1 FROM SESSION.T1 WHERE C1 = 5", new HashMap());
		// Attaches the explain as it was read back from the saved file, not the in-memory one.
		sql.addInfo(SavedLuwExplain.saveAndOpen(dir));
		StatisticsAdvisorForLUW advisor = new StatisticsAdvisorForLUW();
		advisor.initialize(new Properties());
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwsadb;MODE=DB2;NON_KEYWORDS=VALUE")) {
			Statement s = c.createStatement();
			s.execute("CREATE SCHEMA SYSIBMADM");
			s.execute("CREATE TABLE SYSIBMADM.DBCFG(NAME VARCHAR(32), VALUE VARCHAR(32))");
			// Automatic maintenance and table maintenance are on, while automatic RUNSTATS is off.
			s.execute("INSERT INTO SYSIBMADM.DBCFG VALUES('auto_maint', 'ON'), ('auto_tbl_maint', 'ON'), ('auto_runstats', 'OFF')");
			s.execute("CREATE SCHEMA SYSIBM");
			// No rows, so T1 has no stored statistics profile.
			s.execute("CREATE TABLE SYSIBM.SYSTABLES(NAME VARCHAR(128), CREATOR VARCHAR(128), STATISTICS_PROFILE CLOB)");
			advisor.process(c, sql, null);
		}
		StatisticsAnalysisInfo info = (StatisticsAnalysisInfo) sql.getInfo(StatisticsAnalysisInfo.class.getName());
		assertNotNull(info);
		assertSame(SQLInfoStatus.COMPLETED, info.getStatus());
		Map<Vector<String>, ConsolidatedRecommendation> commands = info.getConsolidateRecommendation().getConsolidatedCommands();
		assertEquals(1, commands.size());
		// The map is keyed by a Vector of schema and table name. Vector equality compares
		// elements, so a new Vector of "SESSION", "T1" finds the entry.
		ConsolidatedRecommendation t1 = commands.get(new Vector<String>(Arrays.asList("SESSION", "T1")));
		assertTrue(t1.getRunRecommendation().startsWith("RUNSTATS ON TABLE \"SESSION\".\"T1\""), t1.getRunRecommendation());
	}
}
