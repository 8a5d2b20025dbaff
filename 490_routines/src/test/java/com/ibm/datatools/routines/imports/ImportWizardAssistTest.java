package com.ibm.datatools.routines.imports;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardSQLTest;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The routine import wizard's first step on Import... of a Stored Procedures folder: the routine
 * file chosen is parsed into the procedures it creates (a DB2 LUW connection).
 */
class ImportWizardAssistTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
	}

	@Test
	void anSQLFileGivesTheProceduresItCreates(@TempDir Path dir) throws Exception {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// a DB2 LUW profile: the vendor and version of its properties
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		File file = dir.resolve("orders.sql").toFile(); //$NON-NLS-1$
		Files.writeString(file.toPath(), "CREATE PROCEDURE SALES.ADD_ORDER (IN ID INTEGER)\n" //$NON-NLS-1$
				+ "LANGUAGE SQL\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND\n@\n"); //$NON-NLS-1$

		ImportWizardAssist iwa = new ImportWizardAssist();
		iwa.setConnectionProfile((IConnectionProfile) profile[0]);
		iwa.setFolderType(4);
		iwa.setSrcLanguage("SQL"); //$NON-NLS-1$
		iwa.setStatementSeparator("@"); //$NON-NLS-1$
		iwa.setSourceFileName(file.getPath());

		assertTrue(iwa.doParse());
		ArrayList<?> procedures = iwa.getSqlSPList();
		assertEquals(1, procedures.size());
		DB2Procedure sp = (DB2Procedure) procedures.get(0);
		assertEquals("ADD_ORDER", sp.getName()); //$NON-NLS-1$
		assertEquals(1, sp.getParameters().size());
	}
}
