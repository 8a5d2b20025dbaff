/*
 * Sets up an ImportWizardAssist with a connection profile, folder type, language, statement
 * separator and a temporary routine file, then runs doParse and inspects the objects collected in
 * getSqlSPList. The profile is built by SpCreateWizardSQLTest.proxy over a database definition
 * read by vendor and version from the registry. The last test skips parsing and calls
 * set390Options directly on a procedure for a z/OS definition.
 */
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
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;
import com.ibm.debug.spd.trigger.util.TriggerWrapper;

/**
 * The routine import wizard's first step on Import... of a Stored Procedures or Triggers folder: the routine
 * file chosen is parsed into the procedures or triggers it creates (a DB2 LUW connection).
 */
class ImportWizardAssistTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		// This is installed once, before any test reads the database definition registry.
		DefinitionRegistryStandIn.install();
	}

	@Test
	void anSQLFileGivesTheProceduresItCreates(@TempDir Path dir) throws Exception {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// a DB2 LUW profile: the vendor and version of its properties
		Object[] profile = new Object[1];
		// The array is handed to the proxy before its slot is filled, so anything reading it later
		// finds the profile itself.
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		File file = dir.resolve("orders.sql").toFile(); //$NON-NLS-1$
		// The file holds one CREATE PROCEDURE, followed by a line holding only the separator set
		// below.
		Files.writeString(file.toPath(), "CREATE PROCEDURE SALES.ADD_ORDER (IN ID INTEGER)\n" //$NON-NLS-1$
				+ "LANGUAGE SQL\nBEGIN\n  INSERT INTO ORDERS VALUES (ID);\nEND\n@\n"); //$NON-NLS-1$

		ImportWizardAssist iwa = new ImportWizardAssist();
		iwa.setConnectionProfile((IConnectionProfile) profile[0]);
		// With folder type 4 the parse is expected to yield DB2Procedure objects, as the cast
		// below requires.
		iwa.setFolderType(4);
		iwa.setSrcLanguage("SQL"); //$NON-NLS-1$
		iwa.setStatementSeparator("@"); //$NON-NLS-1$
		iwa.setSourceFileName(file.getPath());

		assertTrue(iwa.doParse());
		ArrayList<?> procedures = iwa.getSqlSPList();
		assertEquals(1, procedures.size());
		DB2Procedure sp = (DB2Procedure) procedures.get(0);
		// The schema qualifier SALES is not part of the name, and the single IN parameter ID is
		// kept.
		assertEquals("ADD_ORDER", sp.getName()); //$NON-NLS-1$
		assertEquals(1, sp.getParameters().size());
	}

	@Test
	void aTriggerFileGivesItsTriggersAsRoutines(@TempDir Path dir) throws Exception {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		File file = dir.resolve("audit.sql").toFile(); //$NON-NLS-1$
		String create = "CREATE TRIGGER SALES.ORDERS_AUDIT AFTER INSERT ON SALES.ORDERS\n" //$NON-NLS-1$
				+ "FOR EACH ROW INSERT INTO SALES.LOG VALUES (1)"; //$NON-NLS-1$
		// The separator line follows the statement; the trigger's body must come back as the
		// statement alone, without the separator or trailing newline.
		Files.writeString(file.toPath(), create + "\n@\n"); //$NON-NLS-1$

		// Import... of a Triggers folder (folder type 8)
		ImportWizardAssist iwa = new ImportWizardAssist();
		iwa.setConnectionProfile((IConnectionProfile) profile[0]);
		iwa.setFolderType(8);
		iwa.setSrcLanguage("SQL"); //$NON-NLS-1$
		iwa.setStatementSeparator("@"); //$NON-NLS-1$
		iwa.setSourceFileName(file.getPath());

		assertTrue(iwa.doParse());
		assertEquals(1, iwa.getSqlSPList().size());
		// For triggers, the list named for procedures holds TriggerWrapper objects.
		TriggerWrapper trigger = (TriggerWrapper) iwa.getSqlSPList().get(0);
		assertEquals("ORDERS_AUDIT", trigger.getSourceTrigger().getName()); //$NON-NLS-1$
		// The qualified name SALES.ORDERS_AUDIT splits into schema SALES and trigger name
		// ORDERS_AUDIT.
		assertEquals("SALES", trigger.getSchema().getName()); //$NON-NLS-1$
		assertEquals(create, trigger.getSource().getBody());
		assertEquals(1, trigger.getExtendedOptions().size());
	}

	/** An SQL procedure imported to z/OS takes the external security of its options, as a Java one does. */
	@Test
	void anSQLProcedureOnZOSTakesItsExternalSecurity() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		ImportWizardAssist iwa = new ImportWizardAssist();
		iwa.setConnectionProfile((IConnectionProfile) profile[0]);
		// All three advanced options are filled, but only external security, set to 2, is checked
		// below.
		iwa.getAdvOptions().put("ADVOPTS_ASUTIMELIMIT", Integer.valueOf(0)); //$NON-NLS-1$
		iwa.getAdvOptions().put("ADVOPTS_STAYRESIDENT", Boolean.FALSE); //$NON-NLS-1$
		iwa.getAdvOptions().put("ADVOPTS_EXTERNALSECURITY", Integer.valueOf(2)); //$NON-NLS-1$
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setLanguage("SQL"); //$NON-NLS-1$
		// set390Options writes into this options object on the procedure's extended options, so
		// the test keeps a reference to read it back.
		ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
		sp.getExtendedOptions().add(options);

		iwa.set390Options(sp);
		assertEquals(2, options.getExternalSecurity());
	}
}
