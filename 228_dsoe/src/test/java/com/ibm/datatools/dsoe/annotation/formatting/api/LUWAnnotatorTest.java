/*
 * Tests the LUW annotator on statements parsed offline. The parse uses no connection, default
 * schema SESSION and POSTPARSE off. The annotator's output lines are joined with newlines and
 * compared as text. The tests cover clause-per-line layout, columns qualified by their table, the
 * SORTFACTORS option and the rejection of a bad SORTFACTORS value.
 */
package com.ibm.datatools.dsoe.annotation.formatting.api;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.parse.luw.impl.Parser;

import java.util.HashMap;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/** A LUW statement parsed offline and laid out line by line by the annotator. */
class LUWAnnotatorTest {

	/**
	 * Builds the statement from an empty map and runs the parser with a null connection, so
	 * nothing reaches a database. The caller then reads the ParseInfo from the statement.
	 */
	private static SQL parsed(String text) throws Exception {
		SQL sql = SQLManager.create(text, new HashMap());
		Properties options = new Properties();
		options.setProperty("SCHEMA", "SESSION");
		options.setProperty("POSTPARSE", "NO");
		new Parser().process(null, sql, options);
		return sql;
	}

	@Test
	void formatsAParsedStatementClauseByClause() throws Exception {
		SQL sql = parsed("SELECT C1, C2 FROM T1 WHERE C1 = 5 AND C2 > 3 ORDER BY C2");
		ParseInfo parse = (ParseInfo) sql.getInfo(ParseInfo.class.getName());
		// The parse must complete before annotating, and the default schema must come back as the
		// one set in the options.
		assertSame(SQLInfoStatus.COMPLETED, parse.getStatus());
		assertEquals("SESSION", parse.getDefaultSchema());

		// The annotator gets empty options here, so the layout is its default one.
		new LUWAnnotator().process(null, sql, new Properties());

		LUWAnnotateInfo info = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
		assertSame(SQLInfoStatus.COMPLETED, info.getStatus());
		StringBuilder text = new StringBuilder();
		for (AnnotateLineValue line : info.getSQLWithAnnotation())
			text.append(line.getText()).append('\n');
		// Worked example: C1 becomes T1.C1. Later select columns start with ", " indented seven
		// spaces, aligning under the text after "SELECT ". The AND of the WHERE clause is indented
		// six spaces, aligning after "WHERE ".
		assertEquals("SELECT T1.C1\n       , T1.C2\nFROM T1\nWHERE T1.C1 = 5\n      AND T1.C2 > 3\nORDER BY T1.C2\n",
				text.toString());
	}

	/**
	 * Does the same parse and annotate as the first test, asserts the annotation completed, and
	 * returns the lines joined with newlines.
	 */
	private static String annotated(String text, Properties options) throws Exception {
		SQL sql = parsed(text);
		new LUWAnnotator().process(null, sql, options);
		LUWAnnotateInfo info = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
		assertSame(SQLInfoStatus.COMPLETED, info.getStatus());
		StringBuilder out = new StringBuilder();
		for (AnnotateLineValue line : info.getSQLWithAnnotation())
			out.append(line.getText()).append('\n');
		return out.toString();
	}

	@Test
	void writesAllColumnsOfATableOnOneLine() throws Exception {
		assertEquals("SELECT T1.*\nFROM T1\n", annotated("SELECT T1.* FROM T1", new Properties()));
	}

	@Test
	void keepsTheOrderOfConditionsThatReferenceNoTable() throws Exception {
		Properties options = new Properties();
		// With SORTFACTORS 2, conditions that reference no table stay in their written order: 1 =
		// 1, then 2 = 2.
		options.setProperty("SORTFACTORS", "2");
		assertEquals("SELECT T1.C1\nFROM T1\nWHERE 1 = 1\n      AND 2 = 2\n",
				annotated("SELECT C1 FROM T1 WHERE 1 = 1 AND 2 = 2", options));
	}

	@Test
	void refusesASortFactorOtherThanOneOrTwo() throws Exception {
		SQL sql = parsed("SELECT C1 FROM T1");
		Properties options = new Properties();
		// The list "1,3" contains a factor outside one and two. The annotator throws while
		// processing instead of reporting a failed status.
		options.setProperty("SORTFACTORS", "1,3");
		assertThrows(InvalidConfigurationException.class, () -> new LUWAnnotator().process(null, sql, options));
	}
}
