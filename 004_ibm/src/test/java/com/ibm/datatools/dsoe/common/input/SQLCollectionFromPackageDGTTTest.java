package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.jupiter.api.Test;

/**
 * The statements of a package, one or more rows each (the rows of a statement in sequence number
 * order, the first giving its length and the start of its hex text), read from its statement rows
 * (an in-memory H2 table stands in for them).
 */
class SQLCollectionFromPackageDGTTTest {

	@Test
	void theLastStatementOfSeveralRowsIsReturned() throws Exception {
		try (Connection h2 = DriverManager.getConnection("jdbc:h2:mem:pkgdgtt;MODE=DB2");
				Statement s = h2.createStatement()) {
			s.execute("CREATE TABLE STMTS (STMTNO INT, NAME VARCHAR(128), COLLID VARCHAR(128), \"TIMESTAMP\" TIMESTAMP,"
					+ " MICROSEC VARCHAR(6), VERSION VARCHAR(122), SECTNO INT, SECTNOI INT, SEQNO INT,"
					+ " HEXTEXT VARCHAR(2000), TLENGTH VARCHAR(8))");
			// statement 1 in one row, statement 2 ("SELECT B FROM T2", 16 bytes) in two
			s.execute("INSERT INTO STMTS VALUES"
					+ " (1, 'P1', 'C1', TIMESTAMP '2026-01-01 10:00:00', '000000', 'V1', 1, 1, 0, '0000000000000010"
					+ hex("SELECT A FROM T1") + "', '10'),"
					+ " (2, 'P1', 'C1', TIMESTAMP '2026-01-01 10:00:00', '000000', 'V1', 2, 2, 0, '0000000000000010"
					+ hex("SELECT B") + "', '10'),"
					+ " (2, 'P1', 'C1', TIMESTAMP '2026-01-01 10:00:00', '000000', 'V1', 2, 2, 1, '" + hex(" FROM T2")
					+ "', '10')");
			ResultSet rs = s.executeQuery("SELECT * FROM STMTS ORDER BY STMTNO, SEQNO");
			SQLIterator it = new SQLCollectionFromPackageDGTT(rs, null).iterator();
			assertTrue(it.hasNext());
			assertEquals("SELECT A FROM T1", it.next().getText());
			assertTrue(it.hasNext());
			assertEquals("SELECT B FROM T2", it.next().getText());
			assertFalse(it.hasNext());
		}
	}

	private static String hex(String ascii) {
		StringBuilder sb = new StringBuilder();
		for (char c : ascii.toCharArray())
			sb.append(String.format("%02X", (int) c));
		return sb.toString();
	}
}
