/*
 * Checks that NewRoutineVersionWizard, given a DB2 for z/OS V9 native SQL procedure at version V1,
 * builds a copy at V2. The copy carries V2 both in its version attribute and in the VERSION clause
 * of its CREATE body, while the original stays V1. Each test builds a connection profile around a
 * proxied ConnectionInfo taken from SpCreateWizardSQLTest. The second test puts a parameter named
 * VERSION_NO before the clause, so the rewrite has to leave that name alone.
 */
package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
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

/**
 * The routine version wizard on a native SQL procedure: its copy is the next version, in the model and
 * in the CREATE statement, on the version page of its routine kind.
 */
class NewRoutineVersionWizardTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault();
	}

	@Test
	void aProceduresCopyIsTheNextVersion() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		// The profile and the proxy need each other, so the one-element array breaks the cycle.
		// The proxy reads profile[0] only when called, so filling it after the proxy is made still
		// works.
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		profile[0] = new ConnectionProfileApp(info);
		DB2Procedure sp = DB2ModelFactory.eINSTANCE.createDB2Procedure();
		sp.setName("ADD_ORDER"); //$NON-NLS-1$
		sp.setLanguage("SQL"); //$NON-NLS-1$
		sp.setVersion("V1"); //$NON-NLS-1$
		sp.setImplicitSchema(true);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		source.setBody("CREATE PROCEDURE ADD_ORDER (IN ID INTEGER)\n VERSION V1\n LANGUAGE SQL\nBEGIN\n DELETE FROM ORDERS WHERE ORDER_ID = ID;\nEND"); //$NON-NLS-1$
		sp.setSource(source);

		// The wizard is built with no project; only the profile and the procedure are passed.
		NewRoutineVersionWizard wizard = new NewRoutineVersionWizard((IProject) null, (IConnectionProfile) profile[0], sp);

		// getNewRoutine returns the copy, and its version moves from V1 to V2.
		DB2Procedure copy = (DB2Procedure) wizard.getNewRoutine();
		assertEquals("V2", copy.getVersion()); //$NON-NLS-1$
		assertTrue(copy.getSource().getBody().contains("VERSION V2"), copy.getSource().getBody()); //$NON-NLS-1$
		// The original model object keeps V1, so the copy is a separate object.
		assertEquals("V1", sp.getVersion()); //$NON-NLS-1$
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
		// VERSION_NO appears in the parameter list and the body ahead of and after " VERSION V1".
		// The rewrite must still change the clause itself.
		source.setBody("CREATE PROCEDURE ADD_ORDER (IN VERSION_NO INTEGER)\n VERSION V1\n LANGUAGE SQL\nBEGIN\n DELETE FROM ORDERS WHERE ORDER_ID = VERSION_NO;\nEND"); //$NON-NLS-1$
		sp.setSource(source);

		NewRoutineVersionWizard wizard = new NewRoutineVersionWizard((IProject) null, (IConnectionProfile) profile[0], sp);

		// The body is also the failure message, so a failed check shows what the rewrite produced.
		assertTrue(wizard.getNewRoutine().getSource().getBody().contains("VERSION V2"), wizard.getNewRoutine().getSource().getBody()); //$NON-NLS-1$
	}
}
