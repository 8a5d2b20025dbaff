/*
 * Builds each folder's definition the way the contribution defines it, with one SQLModelObject for
 * each folder. It then constructs the folder and checks two things: the languages of that model
 * object become the folder's supported languages, and its file extension maps to its node class.
 */
package com.ibm.datatools.project.dev.sybaseants.folders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.routines.nodes.SPNode;
import com.ibm.datatools.project.dev.routines.nodes.UDFNode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Function;

/** The Sybase Stored Procedures and User-Defined Functions folders as this part's folderDisplay contribution defines them. */
class SybaseFoldersTest {

	@Test
	void foldersShowTheirSQLRoutineFiles() {
		// The definition carries the folder's id, label and class, and holds no model objects
		// until one is added.
		FolderDefinition spDef = new FolderDefinition("com.ibm.datatools.project.dev.sybaseants.SybaseProceduresFolder", //$NON-NLS-1$
				"Stored Procedures", SybaseProceduresFolder.class); //$NON-NLS-1$
		SQLModelObject sp = new SQLModelObject(DB2Procedure.class, "spxmi", SPNode.class); //$NON-NLS-1$
		sp.getLanguages().add("SQL"); //$NON-NLS-1$
		spDef.addSQLModelObject(sp);
		// The folder is built with no parent, so only the definition feeds the checks below.
		SybaseProceduresFolder procedures = new SybaseProceduresFolder(null, "Stored Procedures", "Stored Procedures", spDef); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Arrays.asList("SQL"), procedures.getSupportedLanguages()); //$NON-NLS-1$
		assertEquals(SPNode.class, procedures.getNodeClassForExtension("spxmi")); //$NON-NLS-1$

		FolderDefinition udfDef = new FolderDefinition("com.ibm.datatools.project.dev.sybaseants.SybaseFunctionsFolder", //$NON-NLS-1$
				"User-Defined Functions", SybaseFunctionsFolder.class); //$NON-NLS-1$
		// It is keyed by DB2Function.class, the key the SybaseFunctionsFolder constructor looks
		// up, so the "SQL" language reaches setSupportedLanguages.
		SQLModelObject udf = new SQLModelObject(DB2Function.class, "udfxmi", UDFNode.class); //$NON-NLS-1$
		udf.getLanguages().add("SQL"); //$NON-NLS-1$
		udfDef.addSQLModelObject(udf);
		SybaseFunctionsFolder functions = new SybaseFunctionsFolder(null, "User-Defined Functions", "User-Defined Functions", udfDef); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals(Arrays.asList("SQL"), functions.getSupportedLanguages()); //$NON-NLS-1$
		assertEquals(UDFNode.class, functions.getNodeClassForExtension("udfxmi")); //$NON-NLS-1$
		// A folder maps only the extensions of its own definition: spxmi belongs to the procedures
		// definition, so the functions folder gives null for it.
		assertNull(functions.getNodeClassForExtension("spxmi")); //$NON-NLS-1$
	}
}
