/*
 * Parses and annotates SQL text with the LUW parser and annotator, optionally with sort factors.
 * The resulting LUWAnnotateInfo objects are passed to the view's private addToSQLInfoMap and
 * getFormattedSQLText by reflection. The infos must land in maps keyed by sort factor, so two
 * formattings of one statement make two entries. The left text must match an exact multi-line
 * layout that differs from the right text.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotator;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfo;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The compare query text view pairs the LUW versions of two statements formatted with the same sort
 * factors and compares their formatted texts.
 */
class CompareQueryTextViewTest {

	/**
	 * Parses with SCHEMA "SESSION" and POSTPARSE "NO", then annotates, setting SORTFACTORS only
	 * when it is given. The annotation is then fetched from the SQL by its class name.
	 */
	private static LUWAnnotateInfo formatted(String text, String sortFactors) throws Exception {
		SQL sql = SQLManager.create(text, new HashMap());
		Properties options = new Properties();
		options.setProperty("SCHEMA", "SESSION");
		options.setProperty("POSTPARSE", "NO");
		new Parser().process(null, sql, options);
		Properties annotate = new Properties();
		if (sortFactors != null)
			annotate.setProperty("SORTFACTORS", sortFactors);
		new LUWAnnotator().process(null, sql, annotate);
		return (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
	}

	/**
	 * getDeclaredMethod needs the exact declared parameter types, so callers pass HashMap and
	 * SQLInfo rather than looser types.
	 */
	private static Object call(CompareQueryTextView view, String name, Class<?>[] types, Object... args) throws Exception {
		Method m = CompareQueryTextView.class.getDeclaredMethod(name, types);
		m.setAccessible(true);
		return m.invoke(view, args);
	}

	@Test
	void versionsFormattedAlikeArePairedAndTheirTextsCompared() throws Exception {
		CompareQueryTextView view = new CompareQueryTextView();
		Class<?>[] add = { DatabaseType.class, HashMap.class, SQLInfo.class };
		HashMap<String, SQLInfo> left = new HashMap<String, SQLInfo>();
		HashMap<String, SQLInfo> right = new HashMap<String, SQLInfo>();
		// The same statement is formatted with sort factors "1" and "2", so it appears under two
		// keys.
		LUWAnnotateInfo byJoin = formatted("SELECT C1 FROM T1 WHERE C1 = 5 AND C2 > 3", "1");
		LUWAnnotateInfo byTable = formatted("SELECT C1 FROM T1 WHERE C1 = 5 AND C2 > 3", "2");
		// A different statement, formatted with "1", so it shares a key with byJoin.
		LUWAnnotateInfo other = formatted("SELECT C1, C2 FROM T1 WHERE C2 > 3", "1");
		call(view, "addToSQLInfoMap", add, DatabaseType.DB2LUW, left, byJoin);
		call(view, "addToSQLInfoMap", add, DatabaseType.DB2LUW, left, byTable);
		call(view, "addToSQLInfoMap", add, DatabaseType.DB2LUW, right, other);

		// each version is keyed by the sort factors it was formatted with: the right one meets its twin
		assertEquals(2, left.size());
		assertSame(byJoin, left.get("1"));
		assertSame(other, right.get("1"));

		Class<?>[] text = { SQLInfo.class, DatabaseType.class };
		String leftText = (String) call(view, "getFormattedSQLText", text, left.get("1"), DatabaseType.DB2LUW);
		String rightText = (String) call(view, "getFormattedSQLText", text, right.get("1"), DatabaseType.DB2LUW);
		// Columns are qualified by table name and each clause starts a new line, with AND indented
		// six spaces under WHERE.
		assertEquals("SELECT T1.C1\nFROM T1\nWHERE T1.C1 = 5\n      AND T1.C2 > 3", leftText);
		assertNotEquals(leftText, rightText);
	}
}
