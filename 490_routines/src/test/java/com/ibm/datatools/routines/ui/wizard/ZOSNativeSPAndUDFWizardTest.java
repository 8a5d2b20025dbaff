/*
 * Checks that ZOSNativeSPAndUDFWizard, built on a z/OS SQL scalar function at version V1, holds in
 * newRoutine a copy at V2 whose source has a VERSION V2 clause right after the parameter list. The
 * first test's source has no VERSION clause, and it also checks that the original function and its
 * source are unchanged. The second has a name containing VERSION and an existing VERSION V1
 * clause, so the clause after the parameters is the one that must change.
 */
package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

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
import com.ibm.db.models.db2.DB2Source;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

/**
 * The z/OS native version wizard on a compiled SQL function: its copy is the next version, with the
 * VERSION clause put into a source that had none.
 */
class ZOSNativeSPAndUDFWizardTest {

	/**
	 * Runs once for the class: the definition lookups below need DefinitionRegistryStandIn
	 * installed, and the wizard is built with a default display open.
	 */
	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault();
	}

	@Test
	void aFunctionsNewVersionHasTheNextVersionInItsSource() {
		// The z/OS V9 new-function-mode definition, looked up by product and version in the
		// registry installed above.
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		// The array goes into the connection info before its slot is filled, because the
		// ConnectionProfileApp on the next line needs that info first.
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		profile[0] = new ConnectionProfileApp(info);
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		udf.setName("TAX"); //$NON-NLS-1$
		udf.setLanguage("SQL"); //$NON-NLS-1$
		udf.setFunctionType("S"); //$NON-NLS-1$
		udf.setVersion("V1"); //$NON-NLS-1$
		udf.setImplicitSchema(true);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		// No VERSION clause here: RETURNS follows the parameter list on the next line, so the
		// wizard has to insert the clause.
		source.setBody("CREATE FUNCTION TAX (P DECIMAL(9,2))\n RETURNS DECIMAL(9,2)\n LANGUAGE SQL\nBEGIN\n RETURN P * 0.1;\nEND"); //$NON-NLS-1$
		udf.setSource(source);

		// Only the constructor runs; no page is shown and no finish is done, yet newRoutine
		// already holds the copy.
		ZOSNativeSPAndUDFWizard wizard = new ZOSNativeSPAndUDFWizard((IConnectionProfile) profile[0], udf);

		DB2UserDefinedFunction copy = (DB2UserDefinedFunction) wizard.newRoutine;
		assertEquals("V2", copy.getVersion()); //$NON-NLS-1$
		String body = copy.getSource().getBody();
		// (?s) lets .* span the remaining lines, and \s+ accepts any line break or indent around
		// the inserted clause.
		assertTrue(body.matches("(?s)CREATE FUNCTION TAX \\(P DECIMAL\\(9,2\\)\\)\\s+VERSION V2\\s+RETURNS.*"), body); //$NON-NLS-1$
		assertEquals("V1", udf.getVersion()); //$NON-NLS-1$
		assertEquals(source.getBody(), udf.getSource().getBody());
	}

	@Test
	void aVersionClauseAfterANameWithVersionInItGetsTheNextVersion() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB zSeries", "V9 (New-Function Mode)"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		ConnectionInfo info = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		profile[0] = new ConnectionProfileApp(info);
		DB2UserDefinedFunction udf = DB2ModelFactory.eINSTANCE.createDB2UserDefinedFunction();
		udf.setName("VERSIONED_TAX"); //$NON-NLS-1$
		udf.setLanguage("SQL"); //$NON-NLS-1$
		udf.setFunctionType("S"); //$NON-NLS-1$
		udf.setVersion("V1"); //$NON-NLS-1$
		udf.setImplicitSchema(true);
		DB2Source source = DB2ModelFactory.eINSTANCE.createDB2Source();
		// The name contains VERSION and the source already has VERSION V1, so the V1 after the
		// parameter list is the text that must become V2.
		source.setBody("CREATE FUNCTION VERSIONED_TAX (P DECIMAL(9,2))\n VERSION V1\n RETURNS DECIMAL(9,2)\n LANGUAGE SQL\nBEGIN\n RETURN P * 0.1;\nEND"); //$NON-NLS-1$
		udf.setSource(source);

		ZOSNativeSPAndUDFWizard wizard = new ZOSNativeSPAndUDFWizard((IConnectionProfile) profile[0], udf);

		DB2UserDefinedFunction copy = (DB2UserDefinedFunction) wizard.newRoutine;
		assertEquals("V2", copy.getVersion()); //$NON-NLS-1$
		String body = copy.getSource().getBody();
		assertTrue(body.matches("(?s)CREATE FUNCTION VERSIONED_TAX \\(P DECIMAL\\(9,2\\)\\)\\s+VERSION V2\\s+RETURNS.*"), body); //$NON-NLS-1$
	}
}
