/*
 * Rebuilds the access plan model from a saved explain and checks it. Each test passes one plan row
 * to open, which wraps it with the statement text and explain parameters in an EPData document and
 * loads it into a fresh ExplainInfoImpl. row and columns give that row every column the
 * explainer's SQL number 1 selects, so only the values a test names differ from 0. The last test
 * saves the loaded info and loads the result into a second object to check that it survives the
 * round trip.
 */
package com.ibm.datatools.dsoe.explain.zos.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.dsoe.common.da.ExplainerSQLs;
import com.ibm.datatools.dsoe.explain.zos.IndexAccess;
import com.ibm.datatools.dsoe.explain.zos.QueryBlock;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.explain.zos.constants.AccessType;

import java.sql.Timestamp;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * Opening a saved explain: the access plan model is built again from the explain rows the save
 * kept.
 */
class SavedExplainTest {

	/**
	 * A saved row of the explainer's SQL number sqlNo: the given column values, every other
	 * selected column 0.
	 */
	private static String row(int sqlNo, String... nameValues) {
		// A LinkedHashMap keeps the select-list order for the attributes. A name given in
		// nameValues replaces its 0 in place, and a name that is not selected is appended after
		// the others. nameValues must hold name, value pairs: an odd length reads past its end.
		java.util.Map<String, String> values = new java.util.LinkedHashMap<String, String>();
		for (String c : columns(sqlNo).split(","))
			values.put(c, "0");
		for (int i = 0; i < nameValues.length; i += 2)
			values.put(nameValues[i], nameValues[i + 1]);
		// For example row(1, "PTNAME", "T1") gives an R element with each selected column as
		// COL="0" except PTNAME="T1".
		StringBuilder sb = new StringBuilder("<R");
		for (java.util.Map.Entry<String, String> e : values.entrySet())
			sb.append(' ').append(e.getKey()).append("=\"").append(e.getValue()).append('"');
		return sb.append("/>").toString();
	}

	/** the columns the explainer's SQL number sqlNo selects (DB2 10), as an explain saves them */
	private static String columns(int sqlNo) {
		Set<String> cols = new LinkedHashSet<String>();
		// Each alias after AS is one saved column, found case-insensitively and uppercased. The
		// set drops a repeated alias, so "x AS pqueryno, y AS PQUERYNO" gives the single column
		// PQUERYNO.
		Matcher m = Pattern.compile("(?i)\\bAS\\s+([A-Z_0-9]+)").matcher(ExplainerSQLs.getSQL(sqlNo, null, "U1", false, true, 10));
		while (m.find())
			cols.add(m.group(1).toUpperCase());
		return String.join(",", cols);
	}

	private static ExplainInfoImpl open(String planRow) throws Exception {
		// The cols attribute of the SQL element is the same list that row used, so the attributes
		// of the R element line up with the columns.
		StringBuffer xml = new StringBuffer("<EPData>"
				+ "<ExplainInfo sqlText=\"SELECT * FROM U1.T1 WHERE C1 = 5\" dbVersion=\"DSN11015\" db2Version=\"11\" db2Mode=\"5\" status=\"Completed\">"
				+ "<ExplainParameters QUERYNO=\"100\" SQLID=\"U1\" SCHEMA=\"U1\"/></ExplainInfo>"
				+ "<SQL no=\"1\" key=\"NO\" cols=\"" + columns(1) + "\">" + planRow + "</SQL></EPData>");
		ExplainInfoImpl info = new ExplainInfoImpl();
		info.load(xml, null);
		return info;
	}

	private static TableRef firstTableRef(ExplainInfoImpl info) {
		// The tests' row makes one query block with one plan, so the first of each is the row's.
		QueryBlock block = info.getQuery().getQueryBlocks().iterator().next();
		return block.getPlans().iterator().next().getTableRef();
	}

	@Test
	void opensASavedExplainAsItsAccessPlan() throws Exception {
		// PACCESSTYPE R is expected to come back as a table space scan, PQUERYNO as the query
		// number and PBIND_TIME as the explain time.
		ExplainInfoImpl info = open(row(1, "PQUERYNO", "100", "PQBLOCKNO", "1", "PPLANNO", "1",
				"PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R", "PTNAME", "T1", "PCREATOR", "U1",
				"PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT"));
		assertEquals(100, info.getQuery().getQueryNo());
		assertEquals(Timestamp.valueOf("2024-01-02 03:04:05.0"), info.getQuery().getExplainTime());
		assertEquals(1, info.getQuery().getQueryBlocks().size());
		assertSame(AccessType.TABLE_SPACE_SCAN, firstTableRef(info).getAccessType());
	}

	@Test
	void anIndexAccessKeepsItsIndexAndMatchingColumns() throws Exception {
		ExplainInfoImpl info = open(row(1, "PQUERYNO", "100", "PQBLOCKNO", "1", "PPLANNO", "1",
				"PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "I", "PACCESSCREATOR", "U1",
				"PACCESSNAME", "IX1", "PMATCHCOLS", "1", "PINDEXONLY", "Y", "PTNAME", "T1", "PCREATOR", "U1",
				"PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT"));
		IndexAccess access = firstTableRef(info).getIndexAccess();
		assertSame(AccessType.INDEX_SCAN, firstTableRef(info).getAccessType());
		assertEquals("IX1", access.getIndexName());
		assertEquals(1, access.getMatchColumns());
		assertTrue(access.getIndexOnly());
	}

	@Test
	void anOpenedExplainIsSavedAgainWithItsRows() throws Exception {
		ExplainInfoImpl info = open(row(1, "PQUERYNO", "100", "PQBLOCKNO", "1", "PPLANNO", "1",
				"PBIND_TIME", "2024-01-02 03:04:05.0", "PACCESSTYPE", "R", "PTNAME", "T1", "PCREATOR", "U1",
				"PTABNO", "1", "PTABLE_TYPE", "T", "PQBLOCK_TYPE", "SELECT"));
		ExplainInfoImpl again = new ExplainInfoImpl();
		// The output of save is loaded as a new explain, so the text, the time and the access type
		// must all survive the round trip.
		again.load(info.save(), null);
		assertEquals("SELECT * FROM U1.T1 WHERE C1 = 5", again.getSqlText());
		assertEquals(info.getQuery().getExplainTime(), again.getQuery().getExplainTime());
		assertSame(AccessType.TABLE_SPACE_SCAN, firstTableRef(again).getAccessType());
	}
}
