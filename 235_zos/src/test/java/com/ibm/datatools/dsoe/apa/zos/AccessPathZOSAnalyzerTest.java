/*
 * Runs the access path analyzer as the tuning does, on the DB2 10 table space scan built by
 * AccessPathAnalysisTest, and reads back the warnings it attaches to the statement: once with no
 * preferences and once with the RSCAN rule set to NO.
 */
package com.ibm.datatools.dsoe.apa.zos;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.dsoe.common.input.SQL;

import java.util.Properties;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** The access path advisor as the tuning runs it: the rules the preferences turned off are not applied. */
class AccessPathZOSAnalyzerTest {

	@AfterEach
	void defaults() throws Exception {
		// Initializing again with null after each test puts the analyzer back on its defaults.
		new AccessPathZOSAnalyzer().initialize(null);
	}

	private static String advise(Properties preferences) throws Exception {
		AccessPathZOSAnalyzer analyzer = new AccessPathZOSAnalyzer();
		analyzer.initialize(preferences);
		SQL sql = AccessPathAnalysisTest.explained(10);
		analyzer.process(null, sql, null);
		return AccessPathAnalysisTest.warnings((AccessPathZOSAnalysisInfo) sql.getInfo(AccessPathZOSAnalysisInfo.class.getName()));
	}

	@Test
	void theAdvisorAppliesTheRulesThePreferencesLeaveOn() throws Exception {
		assertEquals("RSCAN LOW U1.T1;", advise(new Properties()));
		Properties off = new Properties();
		off.setProperty(AccessPathZOSAnalysisRuleID.RSCAN.toString(), "NO");
		assertEquals("", advise(off));
	}
}
