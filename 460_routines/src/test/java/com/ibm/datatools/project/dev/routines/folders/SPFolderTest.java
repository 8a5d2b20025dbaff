/*
 * Builds a folder definition by hand with one spxmi object kind and checks what an SPFolder made
 * from it reports.
 */
package com.ibm.datatools.project.dev.routines.folders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.nodes.JavaSource;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Procedure;

/** The Stored Procedures folder as a folderDisplay contribution defines it. */
class SPFolderTest {

	@Test
	void theFolderTakesItsLanguagesAndFileKindsFromItsDefinition() {
		FolderDefinition def = new FolderDefinition("com.ibm.datatools.project.dev.routines.spFolder", "Stored Procedures",
				SPFolder.class);
		// Files with the spxmi extension map to DB2Procedure models shown as JavaSource nodes.
		SQLModelObject sp = new SQLModelObject(DB2Procedure.class, "spxmi", JavaSource.class);
		sp.getLanguages().addAll(Arrays.asList("SQL", "Java"));
		def.addSQLModelObject(sp);

		SPFolder folder = new SPFolder(null, "Stored Procedures", "Stored Procedures", def);
		// Languages come back in the order they were added.
		assertEquals(Arrays.asList("SQL", "Java"), folder.getSupportedLanguages());
		assertEquals("Stored Procedures", folder.getDisplayName());
		// The upper-case SPXMI still finds the model class, so extension lookup ignores case.
		assertEquals(DB2Procedure.class, folder.getModelClassForExtension("SPXMI"));
		assertEquals(JavaSource.class, folder.getNodeClassForExtension("spxmi"));
		assertEquals(Arrays.asList("spxmi"), folder.getSupportedFileExtensions());
		// An extension with no SQLModelObject gives null rather than a default node class.
		assertNull(folder.getNodeClassForExtension("sql"));
	}
}
