/*
 * Writes DBD source text to a temporary file and parses it with DbdParser, checking the access
 * method and the name it reports. A helper writes the file and bounds the parse with a timeout.
 */
package com.ibm.datatools.db2.cac.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;

import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** DBD source read by the IMS DBD parser. */
class DbdParserTest {

	/**
	 * JUnit gives each test a new empty directory here, so every test writes its own EMP.dbd.
	 */
	@TempDir
	Path dir;

	private DbdParser parse(String text) throws Exception {
		Path dbd = Files.writeString(dir.resolve("EMP.dbd"), text);
		// The preemptive timeout runs the constructor on another thread and fails the test after
		// ten seconds instead of waiting on a parse that does not end.
		return assertTimeoutPreemptively(Duration.ofSeconds(10), () -> new DbdParser(dbd.toString()));
	}

	@Test
	void accessWithStorageTypeGivesTheAccessMethod() throws Exception {
		// ACCESS gives two values in parentheses; DBD_ACCESS is expected to hold only the first,
		// HDAM.
		DbdParser parser = parse("         DBD   NAME=EMPDBD,ACCESS=(HDAM,OSAM)\n         DATASET DD1=EMPDD\n");
		assertEquals("HDAM", parser.getDbd().get(DbdParser.DBD_ACCESS));
	}

	@Test
	void fileEndingInAContinuedStatementIsRead() throws Exception {
		// The trailing comma marks the statement as continued, but the file ends with no
		// continuation line, and the name is still expected to be read.
		DbdParser parser = parse("         DBD   NAME=EMPDBD,ACCESS=HDAM,\n");
		assertEquals("EMPDBD", parser.getDbd().get(DbdParser.DBD_NAME));
	}
}
