/*
 * Builds two saved explains of the same SQL text, each in its own in-memory H2 database running in
 * DB2 mode. The private explain method creates the explain tables and inserts one statement row,
 * the given operator rows, the table (and, for one plan, index) objects, and the given stream
 * rows. It then hands the still-open connection to SavedExplainRows.saveAndOpen, which returns the
 * ExplainInfoImpl that tests use. hashJoin and indexNestedLoop differ only in the rows and
 * database name they pass. zippedXML reads epInfo.xml from the same directory, so that file must
 * already exist there.
 */
package com.ibm.datatools.dsoe.wapc.luw.analyze;

import com.ibm.datatools.dsoe.explain.luw.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.SavedExplainRows;

import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

/**
 * Two DB2 for LUW plans of one join of SESSION.T1 (Q1) and SESSION.T2 (Q2), seeded in H2 as EXPLAIN
 * would have written them (252's SavedExplainRows) and read back by the explainer: a hash join of
 * two table scans (cost 40), and a nested loop join whose inner side fetches T2 through an index
 * scan of SESSION.IX2 (cost 60).
 */
class LUWPlans {

	/**
	 * Bound into the explain statement row and also passed to saveAndOpen, so both plans describe
	 * one query.
	 */
	static final String TEXT = "SELECT Q1.C1 FROM SESSION.T1 AS Q1, SESSION.T2 AS Q2 WHERE Q1.C1 = Q2.C1";

	/**
	 * The cost of 40 given for the statement equals the RETURN and HSJOIN operator costs. Operator
	 * ids 1 to 4 are the numbers the stream rows refer to.
	 */
	static ExplainInfoImpl hashJoin(Path dir) throws Exception {
		return explain(dir, "hsjoin", 40, new String[] { "1, 'RETURN', 40", "2, 'HSJOIN', 40", "3, 'TBSCAN', 15", "4, 'TBSCAN', 20" },
				new String[] { "1, 'D', -1, 'O', 3, 'SESSION', 'T1', '+Q1.$RID$+Q1.C1'", "2, 'O', 3, 'O', 2, NULL, NULL, '+Q1.C1'",
						"3, 'D', -1, 'O', 4, 'SESSION', 'T2', '+Q2.$RID$+Q2.C1'", "4, 'O', 4, 'O', 2, NULL, NULL, '+Q2.C1'",
						"5, 'O', 2, 'O', 1, NULL, NULL, '+Q3.C1'" });
	}

	/**
	 * The database name "nljoin" also makes explain add the IX2 index object and its
	 * SYSCAT.INDEXES row. Another name would leave the IXSCAN stream pointing at an object that
	 * was never inserted.
	 */
	static ExplainInfoImpl indexNestedLoop(Path dir) throws Exception {
		return explain(dir, "nljoin", 60,
				new String[] { "1, 'RETURN', 60", "2, 'NLJOIN', 60", "3, 'TBSCAN', 15", "4, 'FETCH', 30", "5, 'IXSCAN', 10" },
				new String[] { "1, 'D', -1, 'O', 3, 'SESSION', 'T1', '+Q1.$RID$+Q1.C1'", "2, 'O', 3, 'O', 2, NULL, NULL, '+Q1.C1'",
						"3, 'D', -1, 'O', 5, 'SESSION', 'IX2', '+Q2.C1+Q2.$RID$'", "4, 'O', 5, 'O', 4, NULL, NULL, '+Q2.C1+Q2.$RID$'",
						"5, 'D', -1, 'O', 4, 'SESSION', 'T2', '+Q2.C1'", "6, 'O', 4, 'O', 2, NULL, NULL, '+Q2.C1'",
						"7, 'O', 2, 'O', 1, NULL, NULL, '+Q3.C1'" });
	}

	/** the saved explain's XML, as the workload tables keep an explain (zipped) */
	static byte[] zippedXML(Path dir) throws Exception {
		java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
		// The zip stream is closed by the try block before toByteArray runs. This is needed
		// because the archive is only complete after close.
		try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(bytes)) {
			zip.putNextEntry(new java.util.zip.ZipEntry("epInfo.xml"));
			zip.write(Files.readAllBytes(dir.resolve("epInfo.xml")));
			zip.closeEntry();
		}
		return bytes.toByteArray();
	}

	/**
	 * Steps run in order: tables first, then the statement, operators, objects and streams. All
	 * rows are written before saveAndOpen reads them back.
	 */
	private static ExplainInfoImpl explain(Path dir, String db, double cost, String[] operators, String[] streams) throws Exception {
		Files.createDirectories(dir);
		// The database name is db plus the directory's last name, so each plan and each test
		// directory gets a separate database. NON_KEYWORDS lets DISTINCT and VALUE be used as
		// column names.
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:" + db + dir.getFileName() + ";MODE=DB2;NON_KEYWORDS=DISTINCT,VALUE")) {
			// The Statement returned here is used for every plain insert below.
			Statement s = SavedExplainRows.createTables(c);
			// Every row is prefixed with these same key values, so all inserted rows share one
			// key.
			String kv = SavedExplainRows.KEY_VALUES;
			// Only the cost and the text vary; they are bound as parameters and the other
			// statement columns are fixed.
			try (PreparedStatement ps = c.prepareStatement("INSERT INTO EXPLAIN_STATEMENT VALUES(" + kv + ", 1, '', 'S', 'N', 'N', ?, ?, 1)")) {
				ps.setDouble(1, cost);
				ps.setString(2, TEXT);
				ps.execute();
			}
			// Each operator string gives the id, type and cost. The trailing columns are the same
			// for every operator.
			for (String op : operators)
				s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", " + op + ", 4, 3000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'T1', 'TA', NULL, NULL, 2, 1000, 8, 10, 'N', 0, 0, 0, 0, 1, 'S')");
			s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'T2', 'TA', NULL, NULL, 2, 5000, 8, 50, 'N', 0, 0, 0, 0, 1, 'S')");
			if (db.equals("nljoin")) {
				s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'IX2', 'IX', NULL, NULL, 1, 5000, 8, 5, 'N', 0, 0, 0, 0, 1, 'S')");
				s.execute("INSERT INTO SYSCAT.INDEXES VALUES('SESSION', 'IX2', 'SESSION', 'T2')");
			}
			// Each stream string is split at its last ", '" so that fixed values can go before the
			// quoted column list.
			for (String st : streams) {
				// For "5, 'O', 2, 'O', 1, NULL, NULL, '+Q3.C1'", names points at the comma before
				// '+Q3.C1'. The row becomes kv, "5, 'O', 2, 'O', 1, NULL, NULL", 1000, 1, -1,
				// '+Q3.C1', 'HEXP'.
				int names = st.lastIndexOf(", '");
				s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", " + st.substring(0, names) + ", 1000, 1, -1, "
						+ st.substring(names + 2) + ", 'HEXP')");
			}
			// Called inside the try because an H2 in-memory database is dropped once its last
			// connection closes.
			return SavedExplainRows.saveAndOpen(c, dir, TEXT, java.sql.Timestamp.valueOf(SavedExplainRows.TIME));
		}
	}
}
