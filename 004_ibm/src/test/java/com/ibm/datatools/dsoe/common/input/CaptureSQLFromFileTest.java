/*
 * Checks how collectSql splits a file into statements on the delimiter. Each statement becomes one
 * map row keyed by FULL_STATEMENT_TEXT.
 */
package com.ibm.datatools.dsoe.common.input;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Statements read from a file, one row each. */
class CaptureSQLFromFileTest {

	@Test
	void theLastStatementNeedsNoDelimiter(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("stmts.sql");
		// T2 has no closing delimiter, yet it still forms the second row.
		Files.writeString(file, "SELECT * FROM T1;\nSELECT * FROM T2\n");
		List<Object> rows = CaptureSQLFromFile.collectSql(file.toString(), ";", 100, "S");
		assertEquals(2, rows.size());
		// The text is trimmed before comparing, since it may keep the trailing line break.
		assertEquals("SELECT * FROM T2", ((String) ((Map) rows.get(1)).get(CaptureSQLFromFile.FULL_STATEMENT_TEXT)).trim());
	}

	@Test
	void everyStatementOfALineIsARow(@TempDir Path dir) throws Exception {
		Path file = dir.resolve("stmts.sql");
		Files.writeString(file, "SELECT * FROM T1;SELECT * FROM T2;SELECT * FROM T3;\n");
		List<Object> rows = CaptureSQLFromFile.collectSql(file.toString(), ";", 100, "S");
		assertEquals(3, rows.size());
		// The row's text comes without its delimiter.
		assertEquals("SELECT * FROM T3", ((Map) rows.get(2)).get(CaptureSQLFromFile.FULL_STATEMENT_TEXT));
	}
}
