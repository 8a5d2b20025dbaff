package com.ibm.pdq.runtime.internal.repository.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.jupiter.api.Test;

/** The repository's setup scripts are read into statements: comments dropped, the terminator its options name. */
class StreamUtilsTest {

	private static List<String> read(String script) throws Exception {
		return StreamUtils.getScript(new ByteArrayInputStream(script.getBytes(StandardCharsets.UTF_8)));
	}

	@Test
	void aScriptIsSplitAtItsTerminatorWithoutComments() throws Exception {
		List<String> sqls = read("-- the statement table\nCREATE TABLE STMT_T (ID INT);\n\tDROP TABLE APP_T;\nSELECT 1");
		assertEquals(2, sqls.size());
		assertEquals("CREATE TABLE STMT_T (ID INT)", sqls.get(0));
		// leading blanks and control characters dropped; text after the last terminator is no statement
		assertEquals("DROP TABLE APP_T", sqls.get(1));
	}

	@Test
	void theScriptOptionsNameAnotherTerminator() throws Exception {
		List<String> sqls = read("-- <ScriptOptions statementTerminator=\"@\" />\nCREATE PROCEDURE P() BEGIN SET X = 1; END@\nCALL P()@");
		assertEquals(2, sqls.size());
		assertEquals("CREATE PROCEDURE P() BEGIN SET X = 1; END", sqls.get(0));
		assertEquals("CALL P()", sqls.get(1));
	}
}
