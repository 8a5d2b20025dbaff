package com.ibm.datatools.common.util;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class SQLIdentifierTest {

	private static final int UPPER = SQLIdentifier.PLATFORM_UPPERCASE;
	private static final int LOWER = SQLIdentifier.PLATFORM_LOWERCASE;

	@Test
	void catalogNamesAreDelimitedOnlyWhereNeeded() {
		assertEquals("SALES", SQLIdentifier.convertDBID("SALES", '"', UPPER));
		assertEquals("\"Sales\"", SQLIdentifier.convertDBID("Sales", '"', UPPER));
		assertEquals("\"MY TABLE\"", SQLIdentifier.convertDBID("MY TABLE", '"', UPPER));
		assertEquals("\"1ST\"", SQLIdentifier.convertDBID("1ST", '"', UPPER));
		assertEquals("\"A\"\"B\"", SQLIdentifier.convertDBID("A\"B", '"', UPPER));
		assertEquals("sales", SQLIdentifier.convertDBID("sales", '"', LOWER));
		assertEquals("\"SALES\"", SQLIdentifier.convertDBID("SALES", '"', LOWER));
	}

	@Test
	void sqlNamesFoldUnlessDelimited() {
		assertEquals("SALES", SQLIdentifier.convertUserInput("sales", '"', UPPER));
		assertEquals("sales", SQLIdentifier.convertUserInput("SALES", '"', LOWER));
		assertEquals("Sales", SQLIdentifier.convertUserInput("\"Sales\"", '"'));
		assertEquals("A\"B", SQLIdentifier.convertUserInput("\"A\"\"B\"", '"'));
		String odd = "My \"odd\" name";
		assertEquals(odd, SQLIdentifier.convertUserInput(SQLIdentifier.convertDBID(odd, '"', UPPER), '"', UPPER));
	}

	@Test
	void qualifiedNamesSplitAtDotsOutsideDelimiters() {
		assertEquals(5, SQLIdentifier.getDot("ADMIN.PROC1", '"'));
		assertEquals(5, SQLIdentifier.getDot("\"A.B\".C", '"'));
		assertEquals(-1, SQLIdentifier.getDot("\"A.B\"", '"'));
		assertArrayEquals(new String[] { "\"a.b\"", "JAR1" }, SQLIdentifier.getIdentifierParts("\"a.b\".JAR1", '"'));
		assertArrayEquals(new String[] { null, "JAR1" }, SQLIdentifier.getIdentifierParts("JAR1", '"'));
		assertEquals("S.\"t x\"", SQLIdentifier.getQualifiedName(new String[] { "S", null, "t x" }, '"', UPPER));
		assertTrue(SQLIdentifier.equals("admin.\"PROC1\"", "ADMIN.proc1", '"'));
		assertFalse(SQLIdentifier.equals("\"admin\".PROC1", "ADMIN.PROC1", '"'));
	}

	@Test
	void generatedNames() {
		assertEquals("\"ab2\"", SQLIdentifier.concatIdentifier("\"ab\"", 2, '"'));
		assertEquals("AB2", SQLIdentifier.concatIdentifier("AB", 2, '"'));
		assertEquals("var2", SQLIdentifier.getUniqueVarName(Arrays.asList("var", "VAR1"), "var"));
		assertEquals("x", SQLIdentifier.getUniqueVarName(Arrays.asList("var"), "x"));
	}
}
