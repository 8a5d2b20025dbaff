package com.ibm.datatools.routines.java.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.routines.imports.ImportWizardAssist;

/**
 * The import wizard's Java parser: a Java procedure file gives the wizard the class of the file's
 * name, with its package; a file whose classes are named otherwise is not taken.
 */
class JavaImportParserTest {

	private static final String SOURCE = "package sales.procs;\n" //$NON-NLS-1$
			+ "public class AddOrder {\n" //$NON-NLS-1$
			+ "  public static void addOrder(int id, int[] count) throws java.sql.SQLException {\n" //$NON-NLS-1$
			+ "    count[0] = id;\n  }\n}\n"; //$NON-NLS-1$

	@Test
	void theClassOfTheFilesNameIsTaken(@TempDir Path dir) throws Exception {
		File file = dir.resolve("AddOrder.java").toFile(); //$NON-NLS-1$
		Files.writeString(file.toPath(), SOURCE);
		ImportWizardAssist assist = new ImportWizardAssist();

		assertTrue(new JavaImportParser().parseStoredProcedure(file.getPath(), assist));
		assertTrue(assist.isClassInfoCorrect());
		assertEquals("AddOrder", assist.getJavaClassName()); //$NON-NLS-1$
		assertEquals("sales.procs", assist.getPackage()); //$NON-NLS-1$
		assertEquals(SOURCE, assist.getJavaFileContent());
	}

	@Test
	void aFileWithoutItsClassIsNotTaken(@TempDir Path dir) throws Exception {
		File file = dir.resolve("Orders.java").toFile(); //$NON-NLS-1$
		Files.writeString(file.toPath(), SOURCE);
		ImportWizardAssist assist = new ImportWizardAssist();

		assertFalse(new JavaImportParser().parseStoredProcedure(file.getPath(), assist));
		assertFalse(assist.isClassInfoCorrect());
	}
}
