/*
 * Builds by hand the FolderDefinition that the folderDisplay contribution declares for the PL/SQL
 * Procedures folder. It maps DB2Procedure files with extension "plspsql" and language "PL/SQL" to
 * PLSQLProcedureNode. It then checks that the folder reports that language and resolves node
 * classes by extension.
 */
package com.ibm.datatools.project.dev.plsql.oracle.folders;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

import com.ibm.datatools.project.dev.plsql.oracle.nodes.PLSQLProcedureNode;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.FolderDefinition;
import com.ibm.datatools.project.internal.dev.explorer.providers.genericnode.SQLModelObject;
import com.ibm.db.models.db2.DB2Procedure;

/** The PL/SQL Procedures folder as this part's folderDisplay contribution defines it. */
class PLSQLProceduresFolderTest {

	@Test
	void proceduresFolderShowsPLSQLProcedureFiles() {
		FolderDefinition def = new FolderDefinition("com.ibm.datatools.project.dev.plsql.oracle.PLSQLProceduresFolder",
				"PL/SQL Procedures", PLSQLProceduresFolder.class);
		SQLModelObject sp = new SQLModelObject(DB2Procedure.class, "plspsql", PLSQLProcedureNode.class);
		sp.getLanguages().add("PL/SQL");
		def.addSQLModelObject(sp);

		PLSQLProceduresFolder folder = new PLSQLProceduresFolder(null, "PL/SQL Procedures", "PL/SQL Procedures", def);
		assertEquals(Arrays.asList("PL/SQL"), folder.getSupportedLanguages());
		assertEquals(PLSQLProcedureNode.class, folder.getNodeClassForExtension("plspsql"));
		// "spsql" is not registered in this definition, so it resolves to no node class.
		assertNull(folder.getNodeClassForExtension("spsql"));
	}
}
