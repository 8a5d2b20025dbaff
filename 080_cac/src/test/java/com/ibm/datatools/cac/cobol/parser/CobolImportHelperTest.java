/*
 * Writes copybooks to a temporary directory, imports them through CobolImportHelper with an IFile
 * stub, and checks the resulting element tree. The checks cover hyphens in names becoming
 * underscores, byte offsets and lengths, packed and binary types, 88-level values, OCCURS
 * DEPENDING ON arrays, level-49 pairs, REDEFINES and group types.
 */
package com.ibm.datatools.cac.cobol.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.HashMap;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.Path;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.cac.models.cobol.classicCobol.SqlDataType;
import com.ibm.etools.cobol.importer.CopybookResourceFactoryImpl;

/** A copybook read (stubs/etools-cobol) and mapped to the classic copybook tree with offsets and types. */
class CobolImportHelperTest {

	/**
	 * Field sizes give the offsets checked below: EMP-ID at 6 bytes and EMP-NAME at 20 put SALARY
	 * at 26. Its 9 packed digits plus sign take 5 bytes, so DEPT-CODE starts at 31.
	 */
	static final String COPYBOOK = String.join("\n",
			"      * employee record",
			"       01  EMPLOYEE-REC.",
			"           05  EMP-ID            PIC 9(6).",
			"           05  EMP-NAME          PIC X(20).",
			"           05  SALARY            PIC S9(7)V99 COMP-3.",
			"           05  DEPT-CODE         PIC S9(4) COMP.",
			"           05  STATUS-CODE       PIC X.",
			"               88  ACTIVE        VALUE 'A'.",
			"               88  RETIRED       VALUE 'R' 'S'.",
			"           05  BONUS-CNT         PIC 9(2).",
			"           05  BONUS             PIC S9(5) COMP-3",
			"               OCCURS 1 TO 12 TIMES DEPENDING ON BONUS-CNT.",
			"           05  NOTES.",
			"               49  NOTES-LEN     PIC S9(4) COMP.",
			"               49  NOTES-TEXT    PIC X(100).",
			"           05  HIRE-DATE         PIC X(8).",
			"           05  HIRE-PARTS REDEFINES HIRE-DATE.",
			"               10  HIRE-YEAR     PIC 9(4).",
			"               10  HIRE-MMDD     PIC 9(4).",
			"");

	static IFile file(File f) {
		// Any call other than getLocation throws, so the test fails if the import needs more of
		// the file than its path.
		return (IFile) Proxy.newProxyInstance(IFile.class.getClassLoader(), new Class[] { IFile.class }, (p, m, a) -> {
			if (m.getName().equals("getLocation"))
				return new Path(f.getAbsolutePath());
			throw new UnsupportedOperationException(m.getName());
		});
	}

	static CopybookElement child(CopybookElement e, String name) {
		// Searches direct children only, and fails the test with the missing name rather than
		// returning null.
		for (Object o : e.getCopybookObjects())
			if (((CopybookElement) o).getName().equals(name))
				return (CopybookElement) o;
		throw new AssertionError("no " + name + " under " + e.getName());
	}

	@Test
	void copybookBecomesClassicTree(@TempDir File dir) throws Exception {
		CopybookResourceFactoryImpl.register();
		File f = new File(dir, "EMPREC.cpy");
		Files.writeString(f.toPath(), COPYBOOK);
		CobolImportHelper helper = CobolImportHelper.getInstance();
		helper.importCobol(file(f), new HashMap(), null);
		// The tree is read back from the same helper that ran the import.
		CopybookElement root = helper.getCobolCopybookModel(null);

		CopybookElement rec = child(root, "EMPLOYEE_REC");
		assertEquals(0, rec.getOffset());
		CopybookElement salary = child(rec, "SALARY");
		assertEquals(26, salary.getOffset());
		assertEquals(5, salary.getLength());
		assertEquals(SqlDataType.SQL_DECIMAL_LITERAL, salary.getSqlDataType());
		assertEquals(9, salary.getPrecision());
		assertEquals(2, salary.getScale());
		assertEquals("P", salary.getClassicDataType());

		CopybookElement dept = child(rec, "DEPT_CODE");
		// S9(4) COMP is a 2-byte binary field, mapped to SMALLINT with classic type H.
		assertEquals(31, dept.getOffset());
		assertEquals(SqlDataType.SQL_SMALLINT_LITERAL, dept.getSqlDataType());
		assertEquals("H", dept.getClassicDataType());

		CopybookElement status = child(rec, "STATUS_CODE");
		assertEquals(2, status.getCopybookObjects().size());
		Copybook88Element retired = (Copybook88Element) status.getCopybookObjects().get(1);
		// RETIRED lists two values, 'R' and 'S', so it has two entries.
		assertEquals(2, retired.getHas().size());

		CopybookElement bonus = child(rec, "BONUS");
		assertTrue(bonus.isVarArray());
		assertEquals(12, bonus.getMaxOccurs());
		assertEquals(1, bonus.getMinOccurs());
		assertSame(child(rec, "BONUS_CNT"), bonus.getDependsOn());
		// Each element is S9(5) packed in 3 bytes, and the length covers the maximum of 12
		// occurrences: 3 × 12 = 36.
		assertEquals(36, bonus.getLength());

		CopybookElement notes = child(rec, "NOTES");
		// A group holding a level-49 length and text pair maps to VARCHAR.
		assertEquals(SqlDataType.SQL_VARCHAR_LITERAL, notes.getSqlDataType());

		CopybookElement parts = child(rec, "HIRE_PARTS");
		assertEquals("HIRE_DATE", parts.getRedefines());
		// The REDEFINES group shares its target's offset, and HIRE_MMDD follows the 4-byte
		// HIRE_YEAR.
		assertEquals(child(rec, "HIRE_DATE").getOffset(), parts.getOffset());
		assertEquals(parts.getOffset() + 4, child(parts, "HIRE_MMDD").getOffset());
	}

	@Test
	void groupOfTwoCharFieldsIsChar(@TempDir File dir) throws Exception {
		CopybookResourceFactoryImpl.register();
		File f = new File(dir, "NAMEREC.cpy");
		Files.writeString(f.toPath(), String.join("\n",
				"       01  NAME-REC.",
				"           05  FULL-NAME.",
				"               10  FIRST-NAME    PIC X(10).",
				"               10  LAST-NAME     PIC X(20).",
				"           05  CITY              PIC X(15).",
				""));
		CobolImportHelper helper = CobolImportHelper.getInstance();
		helper.importCobol(file(f), new HashMap(), null);
		CopybookElement fullName = child(child(helper.getCobolCopybookModel(null), "NAME_REC"), "FULL_NAME");

		// Unlike NOTES, a group of plain X fields without level 49 maps to character data: classic
		// type C and SQL CHAR.
		assertEquals("C", fullName.getClassicDataType());
		assertEquals(SqlDataType.SQL_CHAR_LITERAL, fullName.getSqlDataType());
	}
}
