/*
 * Feeds LUWPlanLockdownHandler.generateLockdownInfo three things: an SQLIterator over one
 * explained statement, props naming DB version V10, target schema ADM1 and hint name P_DYNAMIC,
 * and the H2 connection from LUWLockdownUtilTest.db. It then checks the returned script and the
 * procedure calls recorded in CALLS. A statement without explain info is refused before any call.
 */
package com.ibm.datatools.dsoe.vph.luw.lockdown;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.exception.ExplainInfoNotFoundException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.explain.luw.impl.JoinExplainFixture;
import com.ibm.datatools.dsoe.vph.core.model.DBVersion;
import com.ibm.datatools.dsoe.vph.luw.lockdown.util.LUWLockdownUtilTest;

import java.nio.file.Path;
import java.sql.Connection;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Plan lockdown of a group of LUW statements (as the workload comparison's lockdown asks for it): the
 * explained hash join of Q1 and Q2 becomes one hint named and placed as asked, deployed through the
 * SET_PLAN_HINT procedure (stood in for in H2 by LUWLockdownUtilTest's) for its script and dropped
 * after.
 */
class LUWPlanLockdownHandlerTest {

	/**
	 * Adapts a fixed array of SQL to the SQLIterator the handler reads; only hasNext and next are
	 * given.
	 */
	private static SQLIterator iterator(SQL... sqls) {
		final Iterator<SQL> it = Arrays.asList(sqls).iterator();
		return new SQLIterator() {
			public boolean hasNext() {
				return it.hasNext();
			}

			public SQL next() {
				return it.next();
			}
		};
	}

	private static Properties props() {
		Properties props = new Properties();
		// DB_VERSION goes in as the DBVersion object, not as a string, so put is used rather than
		// setProperty.
		props.put("DB_VERSION", DBVersion.V10);
		props.put("TARGET_SCHEMA", "ADM1");
		props.put("HINT_NAME", "P_DYNAMIC");
		return props;
	}

	@Test
	void aGroupsPlansBecomeOneHintWhoseScriptDeploysItByItsNameAndSchema(@TempDir Path dir) throws Exception {
		SQL sql = SQLManager.create(JoinExplainFixture.TEXT, new HashMap());
		sql.addInfo(JoinExplainFixture.explain(dir));
		try (Connection c = LUWLockdownUtilTest.db()) {
			ILockdownInfo info = new LUWPlanLockdownHandler().generateLockdownInfo(c, iterator(sql), props(), 1);
			String script = info.getHintScript();
			assertFalse(info.isErrorHint(), script);
			assertTrue(info.getWarningMessages(0).isEmpty());
			// The script calls SET_PLAN_HINT with 1, 0 and NULL as its first three arguments, the
			// same ones LUWLockdownUtilTest passes to CallSetPlanHintSP.callSP, and the plist as a
			// BLOB literal starting with its XML declaration.
			assertTrue(script.startsWith("CALL SYSPROC.SET_PLAN_HINT(1,0,NULL,BLOB('<?xml"), script);
			assertTrue(script.contains("<key>OPTHINT</key><string>P_DYNAMIC</string>"), script);
			assertTrue(script.contains("<key>SCHEMA</key><string>ADM1</string>"), script);
			assertTrue(script.contains("<key>JOIN_METHOD</key><string>HSJOIN</string>"), script);
			// the table scans are merged into the join's table references
			assertFalse(script.contains("TableAccessRule"), script);
			List<String> calls = LUWLockdownUtilTest.calls(c);
			// The first call carries no DELETE, and the second has MODE DELETE, so the hint made
			// for the script is not left stored.
			assertEquals(2, calls.size());
			assertFalse(calls.get(0).contains("DELETE"));
			assertTrue(calls.get(1).contains("<key>MODE</key><string>DELETE</string>"));
		}
	}

	@Test
	void aStatementWithoutItsExplainIsRefused() throws Exception {
		try (Connection c = LUWLockdownUtilTest.db()) {
			ExplainInfoNotFoundException e = assertThrows(ExplainInfoNotFoundException.class, () -> new LUWPlanLockdownHandler()
					.generateLockdownInfo(c, iterator(SQLManager.create(JoinExplainFixture.TEXT, new HashMap())), props(), 1));
			assertEquals("08010101", e.getOSCMessage().getResourceID());
			assertTrue(LUWLockdownUtilTest.calls(c).isEmpty());
		}
	}
}
