/*
 * Tests the value checks behind the smart fields with JUnit: ValueDiagnoser on SQL names, required
 * values and value kinds; UniquenessDiagnoser against a stubbed list of taken names; and
 * SmartUtil's helpers for labels, identifiers and flags. Each test builds SmartConstraints with a
 * kind and limits, then asserts which values pass (null) and which yield a Diagnosis.
 */
package com.ibm.datatools.common.ui.diagnoser;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.Arrays;
import java.util.Collection;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.common.ui.diagnoser.util.Diagnosis;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstants;
import com.ibm.datatools.common.ui.diagnoser.util.SmartConstraints;
import com.ibm.datatools.common.ui.diagnoser.util.SmartUtil;

class DiagnoserTest {

	/**
	 * The description is the label without its mnemonic and colon, so a diagnosis text starts with
	 * "Name: ".
	 */
	private static SmartConstraints sql(int kind, int max) {
		SmartConstraints c = new SmartConstraints(kind);
		c.setDescription(SmartUtil.stripMnemonic("&Name:"));
		c.setMaxLength(max);
		return c;
	}

	@Test
	void sqlNamesAreCheckedInCatalogForm() {
		assertNull(ValueDiagnoser.diagnose(sql(SmartConstants.SQL_IDENTIFIER, 8), "ADMIN.PROC1"));
		// The name inside the quotes has 7 characters and fits the limit of 8; with its quotes it
		// would have 9.
		assertNull(ValueDiagnoser.diagnose(sql(SmartConstants.SQL_IDENTIFIER, 8), "\"My proc\""), "delimiters do not count");
		// "PROCEDURE1" has 10 characters against a limit of 8, so TOO_LONG is expected as the
		// first code.
		Diagnosis tooLong = ValueDiagnoser.diagnose(sql(SmartConstants.SQL_IDENTIFIER, 8), "PROCEDURE1");
		assertEquals(Integer.valueOf(Diagnosis.TOO_LONG), tooLong.getCodes().get(0));
		assertTrue(tooLong.getDescriptionWithFirstDiagnosis().startsWith("Name: "));
		assertNotNull(ValueDiagnoser.diagnose(sql(SmartConstants.SQL_IDENTIFIER_QUALIFY_NEVER, 30), "A.B"));
		assertNotNull(ValueDiagnoser.diagnose(sql(SmartConstants.SQL_SCHEMA, 30), "1ABC"));
		assertNotNull(ValueDiagnoser.diagnose(sql(SmartConstants.SQL_SCHEMA, 30), "\"a\"b\""), "a lone delimiter inside");
		// With one character reserved, an eight-letter name is expected to no longer fit a limit
		// of 8.
		SmartConstraints reserve = sql(SmartConstants.SQL_IDENTIFIER, 8);
		reserve.setConstraint("ReserveLength", Integer.valueOf(1));
		assertNotNull(ValueDiagnoser.diagnose(reserve, "ABCDEFGH"));
	}

	@Test
	void requiredValuesAndKinds(@TempDir File dir) {
		SmartConstraints required = new SmartConstraints(SmartConstants.VALUE_STRING);
		required.setRequired(true);
		assertEquals(Integer.valueOf(Diagnosis.REQUIRED), ValueDiagnoser.diagnose(required, "  ").getCodes().get(0));
		assertNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.VALUE_STRING), ""));
		assertNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.VALUE_WHOLE_NUMBER), "42"));
		assertNotNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.VALUE_WHOLE_NUMBER), "4.2"));
		SmartConstraints dec = new SmartConstraints(SmartConstants.VALUE_DECIMAL_NUMBER);
		// Precision 5 with scale 2 leaves 3 whole digits, so "123.456" fails on its third decimal
		// and "12345" on its whole digits.
		dec.setPrecisionScale((short) 5, (short) 2);
		assertNull(ValueDiagnoser.diagnose(dec, "123.45"));
		assertNotNull(ValueDiagnoser.diagnose(dec, "123.456"));
		assertNotNull(ValueDiagnoser.diagnose(dec, "12345"), "five whole digits where three fit");
		assertNotNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.VALUE_DATE), "2024-13-01x"));
		assertNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.JAVA_PACKAGE), "com.example.a1"));
		assertNotNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.JAVA_PACKAGE), "com..example"));
		assertNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.OS_FILENAME_PATHONLY_EXISTS), dir.getPath()));
		assertNotNull(ValueDiagnoser.diagnose(new SmartConstraints(SmartConstants.OS_FILENAME_EXISTS), new File(dir, "none.txt").getPath()));
	}

	@Test
	void takenNamesAreNumberedToBeUnique() {
		// The stub's list stands for the names already taken.
		UniquenessDiagnoser d = new UniquenessDiagnoser() {
			protected Collection getExistingObjects(SmartConstraints c) {
				return Arrays.asList("PROC", "PROC1", "\"Mixed\"");
			}
		};
		SmartConstraints c = sql(SmartConstants.SQL_IDENTIFIER, 5);
		// "proc" is expected to clash with PROC, while the delimited "\"proc\"" keeps its lower
		// case and is expected to pass.
		assertNotNull(d.diagnose(c, "proc"), "compared in catalog form");
		assertNull(d.diagnose(c, "\"proc\""));
		// PROC and PROC1 are taken, so the next free number is 2.
		assertEquals("PROC2", d.makeUnique(c, "PROC"));
		assertEquals("NEW", d.makeUnique(c, "NEW"));
		c.setMaxLength(4);
		// PROC2 would have 5 characters against a limit of 4, so the base is expected to be cut to
		// PRO before the 1.
		assertEquals("PRO1", d.makeUnique(c, "PROC"), "shortened to fit the maximum length");
	}

	@Test
	void namesAndFlags() {
		assertEquals("Schema", SmartUtil.stripMnemonic("&Schema:"));
		assertEquals("R&D", SmartUtil.stripMnemonic("R&&D"));
		assertEquals(12, SmartUtil.getIDCounter("PROC12", '"'));
		assertEquals(3, SmartUtil.getIDCounter("\"p3\"", '"'));
		assertEquals("\"p\"", SmartUtil.removeIDCounter("\"p3\"", '"'));
		// With true, the expected index 7 is the last dot; the dot at 2 lies inside the quotes and
		// the one at 5 comes earlier.
		assertEquals(7, SmartUtil.getDot("\"a.b\".c.d", true, '"'));
		assertArrayEquals(new String[] { "\"a.b\"", "J" }, SmartUtil.divideIdentifier("\"a.b\".J", '"'));
		int flags = SmartUtil.setFlag(0, 3, true);
		assertTrue(SmartUtil.getFlag(flags, 3));
		assertFalse(SmartUtil.getFlag(SmartUtil.setFlag(flags, 3, false), 3));
	}
}
