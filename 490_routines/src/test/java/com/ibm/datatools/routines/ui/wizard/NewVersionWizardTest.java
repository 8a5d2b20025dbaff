package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.enablement.ibm.util.ConnectionProfileApp;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.db.models.db2.DB2ModelFactory;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.zSeries.ZSeriesFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesRoutineExtOptions;

/**
 * New Version... on a native SQL procedure of a DB2 for z/OS development project, as
 * NewVersionAction opens it: the wizard's copy of the procedure with the next version id.
 */
class NewVersionWizardTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
	}

	@Test
	void theCopyIsTheNextVersionNotBuilt() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		profile[0] = new ConnectionProfileApp(info); // the project's profile, connected
		// the procedure as a z/OS project reads it: its source, its options built
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("ADD_ORDER"); //$NON-NLS-1$
		sp.setLanguage("SQL"); //$NON-NLS-1$
		sp.setVersion("V1"); //$NON-NLS-1$
		sp.setImplicitSchema(true);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody("CREATE PROCEDURE ADD_ORDER (IN ID INTEGER)\n VERSION V1\n LANGUAGE SQL\nBEGIN\n DELETE FROM ORDERS WHERE ORDER_ID = ID;\nEND"); //$NON-NLS-1$
		sp.setSource(source);
		ZSeriesRoutineExtOptions options = ZSeriesFactory.eINSTANCE.createZSeriesRoutineExtOptions();
		options.setBuilt(true);
		sp.getExtendedOptions().add(options);

		NewVersionWizard wizard = new NewVersionWizard((IProject) null, (IConnectionProfile) profile[0], sp);

		assertEquals("V2", wizard.getAssist().getDetail("sVersionName")); //$NON-NLS-1$ //$NON-NLS-2$
		DB2Procedure copy = (DB2Procedure) wizard.getAssist().getNewSP();
		assertTrue(copy.getSource().getBody().contains("VERSION V2"), copy.getSource().getBody()); //$NON-NLS-1$
		assertFalse(((ZSeriesRoutineExtOptions) copy.getExtendedOptions().get(0)).isBuilt());
		assertEquals("V1", sp.getVersion()); //$NON-NLS-1$
		assertTrue(options.isBuilt());
	}

	/** A parameter whose name begins with VERSION comes before the version clause. */
	@Test
	void theVersionClauseAfterAVersionNamedParameterIsTheNextVersion() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		profile[0] = new ConnectionProfileApp(info);
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("ADD_ORDER"); //$NON-NLS-1$
		sp.setLanguage("SQL"); //$NON-NLS-1$
		sp.setVersion("V1"); //$NON-NLS-1$
		sp.setImplicitSchema(true);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody("CREATE PROCEDURE ADD_ORDER (IN VERSION_NO INTEGER)\n VERSION V1\n LANGUAGE SQL\nBEGIN\n DELETE FROM ORDERS WHERE ORDER_ID = VERSION_NO;\nEND"); //$NON-NLS-1$
		sp.setSource(source);

		NewVersionWizard wizard = new NewVersionWizard((IProject) null, (IConnectionProfile) profile[0], sp);

		DB2Procedure copy = (DB2Procedure) wizard.getAssist().getNewSP();
		assertTrue(copy.getSource().getBody().contains("VERSION V2"), copy.getSource().getBody()); //$NON-NLS-1$
	}

	/** The copy's SQLSTATE output parameter is the wizard's choice of returning the SQL state. */
	@Test
	void theCopysSqlStateParameterIsReturned() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		profile[0] = new ConnectionProfileApp(info);
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("ADD_ORDER"); //$NON-NLS-1$
		sp.setLanguage("SQL"); //$NON-NLS-1$
		sp.setVersion("V1"); //$NON-NLS-1$
		sp.setImplicitSchema(true);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody("CREATE PROCEDURE ADD_ORDER (IN ID INTEGER, OUT SQLSTATE_OUT CHAR(5))\n VERSION V1\n LANGUAGE SQL\nBEGIN\n DELETE FROM ORDERS WHERE ORDER_ID = ID;\nEND"); //$NON-NLS-1$
		sp.setSource(source);

		NewVersionWizard wizard = new NewVersionWizard((IProject) null, (IConnectionProfile) profile[0], sp);

		assertEquals(Boolean.FALSE, wizard.getAssist().getDetail("bThrowSQLException")); //$NON-NLS-1$
		assertEquals(Boolean.TRUE, wizard.getAssist().getDetail("bReturnSQLState")); //$NON-NLS-1$
	}
}
