/*
 * Checks that a procedure body containing semicolons is written with '@' as the terminator and
 * parses back to the same statement list.
 */
package com.ibm.datatools.changeplan.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class DDLPersistentUtilTest {

	@Test
	void routineBodyWithSemicolonsSwitchesTheTerminatorAndReadsBack() {
		List<String> ddl = List.of("CREATE PROCEDURE APP.P() BEGIN UPDATE APP.T SET C = 'a;b'; END",
				"DROP TABLE APP.OLD");
		StringBuilder sb = new StringBuilder();
		assertEquals('@', DDLPersistentUtil.formatDDL(ddl, sb));
		assertEquals(ddl, DDLPersistentUtil.parseDDL(sb.toString()));
	}
}
