/*
 * Before any test runs, the static workspace path is pointed at target/workspace. Each test first
 * deletes the rows it is about to write, then writes through the insert methods and reads back
 * through the query methods. It checks that the text, the figures and their Java types come back
 * unchanged.
 */
package com.ibm.datatools.dsoe.tam.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.DSOEConstants;
import com.ibm.datatools.dsoe.common.input.SQL;

import java.io.File;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The access model's store in the workbench's local Derby database: a workload's statements with
 * their runtime figures, and the column group distributions of its explain task, kept and read
 * back.
 */
class TAMDerbyConnUtilTest {

	@BeforeAll
	static void workspace() {
		// The path is set once in @BeforeAll, before either test makes a Derby call. It is
		// absolute and ends with the platform's file separator.
		DSOEConstants.WORKSPACE_PATH = new File("target/workspace").getAbsolutePath() + File.separator;
	}

	@Test
	void aWorkloadsStatementsAreKeptWithTheirRuntimeFigures() {
		HashMap<String, Object> attrs = new HashMap<String, Object>();
		attrs.put("INSTID", 7);
		attrs.put("STAT_EXEC", 3);
		attrs.put("STAT_ELAP", 1.5f);
		attrs.put("AVG_STAT_ELAP", 0.5f);
		attrs.put("SQL_TEXT", "SELECT A FROM T WHERE B < 5");
		attrs.put("SQL_TEXT4EXPLAIN", "SELECT A FROM T WHERE B < 5");
		ArrayList<HashMap> list = new ArrayList<HashMap>();
		list.add(attrs);

		// Workload 1's statements are cleared before inserting, so the size check below sees only
		// this run's row even if rows remain from an earlier run.
		TAMDerbyConnUtil.deleteOldsStatements(1);
		TAMDerbyConnUtil.insertStatements(list, 1);
		List<SQL> stmts = TAMDerbyConnUtil.getStatementsByWlid(1);

		assertEquals(1, stmts.size());
		assertEquals("SELECT A FROM T WHERE B < 5", stmts.get(0).getText());
		assertEquals(7, stmts.get(0).getAttr("INSTID"));
		assertEquals(3, stmts.get(0).getAttr("STAT_EXEC"));
		// STAT_ELAP was put as the float 1.5f but is compared with the double 1.5. assertEquals on
		// objects compares a Double with whatever comes back, so it passes only if the value is
		// read back as a Double; a Float would not be equal.
		assertEquals(1.5, stmts.get(0).getAttr("STAT_ELAP"));
		assertEquals(7, TAMDerbyConnUtil.getStatementByInstId(7).getAttr("INSTID"));
	}

	@Test
	void aColumnGroupsFrequenciesAreKeptForTheExplainTask() {
		Timestamp stats = Timestamp.valueOf("2026-01-01 10:00:00");
		Properties freq = new Properties();
		freq.put("STATSTIME", stats);
		freq.put("COLVALUE", "'A'");
		freq.put("FREQUENCY", 0.25);
		ArrayList<Properties> freqs = new ArrayList<Properties>();
		freqs.add(freq);

		TAMDerbyConnUtil.deleteOldFreqHistogData();
		TAMDerbyConnUtil.insertColGroup(2, 9, "S", "T", "1", "F", stats);
		TAMDerbyConnUtil.insertColGroupFreqs("S", "T", "1", freqs);

		// The check passes only for the same schema, table, column group number, type and
		// statistics time that insertColGroup wrote.
		assertTrue(TAMDerbyConnUtil.isColGroupDistInDerby("S", "T", "1", "F", stats));
		ArrayList<Properties> read = TAMDerbyConnUtil.getColGroupFreqData(2, "S", "T", "1");
		assertEquals(1, read.size());
		assertEquals("'A'", read.get(0).get("COLVALUE"));
		assertEquals(0.25, read.get(0).get("FREQUENCY"));
	}
}
