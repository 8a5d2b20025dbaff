package com.ibm.datatools.dsoe.explain.luw.impl;

import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.Statement;

/**
 * The explain of a hash join of two tables on DB2 for LUW (RETURN 1 over HSJOIN 2 over TBSCAN 3 of
 * the temporary tables SESSION.T1 as Q1 and TBSCAN 4 of SESSION.T2 as Q2, which have no catalog rows), its rows seeded in H2 as EXPLAIN would have written
 * them in 252's explain tables (SavedExplainRows) and read by the explainer's own SQL; its streams numbered
 * from the leaves up.
 */
public class JoinExplainFixture {

	public static final String TEXT = "SELECT Q1.C1 FROM SESSION.T1 AS Q1, SESSION.T2 AS Q2 WHERE Q1.C1 = Q2.C1";

	public static ExplainInfoImpl explain(Path dir) throws Exception {
		try (Connection c = DriverManager.getConnection("jdbc:h2:mem:luwjoin;MODE=DB2;NON_KEYWORDS=DISTINCT,VALUE")) {
			Statement s = SavedExplainRows.createTables(c);
			String kv = SavedExplainRows.KEY_VALUES;
			s.execute("INSERT INTO EXPLAIN_STATEMENT VALUES(" + kv + ", 1, '', 'S', 'N', 'N', 40, '" + TEXT.replace("'", "''") + "', 1)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 1, 'RETURN', 40, 4, 3000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 2, 'HSJOIN', 40, 4, 2900, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 3, 'TBSCAN', 15, 2, 900, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OPERATOR VALUES(" + kv + ", 4, 'TBSCAN', 20, 2, 1000, 7, 1, 0, 0, 0)");
			s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'T1', 'TA', NULL, NULL, 2, 1000, 8, 10, 'N', 0, 0, 0, 0, 1, 'S')");
			s.execute("INSERT INTO EXPLAIN_OBJECT VALUES(" + kv + ", 'SESSION', 'T2', 'TA', NULL, NULL, 2, 5000, 8, 50, 'N', 0, 0, 0, 0, 1, 'S')");
			s.execute("INSERT INTO EXPLAIN_PREDICATE VALUES(" + kv + ", 2, 1, 'JOIN', '', 'EQ', 'N', 0.001, '(Q1.C1 = Q2.C1)', NULL, -1)");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 1, 'D', -1, 'O', 3, 'SESSION', 'T1', 1000, 1, -1, '+Q1.$RID$+Q1.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 2, 'O', 3, 'O', 2, NULL, NULL, 1000, 1, -1, '+Q1.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 3, 'D', -1, 'O', 4, 'SESSION', 'T2', 5000, 1, -1, '+Q2.$RID$+Q2.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 4, 'O', 4, 'O', 2, NULL, NULL, 5000, 1, -1, '+Q2.C1', 'HEXP')");
			s.execute("INSERT INTO EXPLAIN_STREAM VALUES(" + kv + ", 5, 'O', 2, 'O', 1, NULL, NULL, 100, 1, -1, '+Q3.C1', 'HEXP')");
			return SavedExplainRows.saveAndOpen(c, dir, TEXT, java.sql.Timestamp.valueOf(SavedExplainRows.TIME));
		}
	}
}
