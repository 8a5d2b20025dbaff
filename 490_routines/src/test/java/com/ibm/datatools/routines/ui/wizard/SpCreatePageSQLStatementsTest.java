package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;

/**
 * The SQL stored procedure wizard with its statements page (DB2 LUW connection): the page starts on the
 * server's catalog query, and the statement it hands back to the wizard is the one the procedure's source
 * is written from. (The page's own controls need the running workbench: its help system.)
 */
class SpCreatePageSQLStatementsTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault();
	}

	@Test
	void theStatementsPagesStatementIsTheProceduresBody() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = SpCreateWizardSQLTest.proxy(IConnectionProfile.class, def, profile);
		SpCreateWizardSQL wizard = new SpCreateWizardSQL();
		wizard.connectionInfo = (ConnectionInfo) SpCreateWizardSQLTest.proxy(ConnectionInfo.class, def, profile);
		wizard.connectionProfile = (IConnectionProfile) profile[0];
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(SpCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(SpCreatePageStart.ROUTINE_NAME, "LIST_ORDERS"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$

		wizard.addPages();
		assertNotNull(wizard.getPage("SQLStatements")); //$NON-NLS-1$
		assertEquals(SpCreateWizardAssist.INITAL_SQL_STATEMENT_UDB, wizard.getInitSQL());
		assertEquals(wizard.getInitSQL(), wizard.getSqlStatements().get(0).getDML());

		String select = "SELECT ORDER_ID, TOTAL FROM SALES.ORDERS"; //$NON-NLS-1$
		wizard.getSqlStatements().get(0).setDML(select);
		assertTrue(wizard.getAssist().done());
		String body = wizard.getSP().getSource().getBody();
		assertTrue(body.contains(select), body);
	}
}
