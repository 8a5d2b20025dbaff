package com.ibm.datatools.routines.plsql.wizards;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.lang.reflect.Proxy;
import java.util.HashMap;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.enablement.ibm.util.ConnectionProfileApp;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.ui.wizard.SpCreateWizardAssist;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The PL/SQL procedure wizard as the PL/SQL procedure launcher hands it on from its start page (a
 * DB2 connection with PL/SQL): a PL/SQL procedure named in its schema, its assist on PL/SQL, and
 * the qualified name its summary page shows.
 */
class SpCreateWizardPLSQLTest {

	@BeforeAll
	static void definitions() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
	}

	@Test
	void theStartPagesChoicesMakeAPLSQLProcedure() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		// a profile an application holds around its connection (the served ConnectionProfileApp)
		Object[] holder = new Object[1];
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "getConnectionProfile": return holder[0]; //$NON-NLS-1$
			case "getName": case "getDatabaseName": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			case "equals": return p == a[0]; //$NON-NLS-1$
			}
			return m.getReturnType() == boolean.class ? Boolean.FALSE : m.getReturnType() == int.class ? Integer.valueOf(0) : null;
		});
		IConnectionProfile profile = new ConnectionProfileApp(info);
		holder[0] = profile;

		SpCreateWizardPLSQL wizard = new SpCreateWizardPLSQL();
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(SpCreatePageStart.CONNECTION_PROFILE, profile);
		data.put(SpCreatePageStart.ROUTINE_NAME, "HR.ADD_EMPLOYEE"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$

		DB2Procedure sp = wizard.getSP();
		assertEquals("ADD_EMPLOYEE", sp.getName()); //$NON-NLS-1$
		assertEquals("HR", sp.getSchema().getName()); //$NON-NLS-1$
		assertFalse(sp.isImplicitSchema());
		assertEquals("PL/SQL", sp.getLanguage()); //$NON-NLS-1$
		SpCreateWizardAssist assist = wizard.getAssist();
		assertEquals("PL/SQL", assist.getDetail("sLanguage")); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("HR.ADD_EMPLOYEE", assist.getProcedureID().getAsQualified()); //$NON-NLS-1$
	}
}
