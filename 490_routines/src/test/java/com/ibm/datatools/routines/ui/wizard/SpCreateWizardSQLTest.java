package com.ibm.datatools.routines.ui.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Properties;

import org.eclipse.core.resources.IProject;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.routines.core.model.ModelFactory;
import com.ibm.datatools.routines.ui.wizard.pages.SpCreatePageStart;
import com.ibm.db.models.db2.DB2Procedure;

/**
 * The SQL stored procedure wizard as the new stored procedure launcher hands it on from its start
 * page (a DB2 LUW connection): the procedure named and placed in its schema, and the source its
 * assist writes from the template.
 */
public class SpCreateWizardSQLTest {

	@BeforeAll
	static void workbenchStandIns() throws Exception {
		DefinitionRegistryStandIn.install();
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
	}

	// a stand-in of a connection (profile) of the definition; UdfCreateWizardTest's and ImportWizardAssistTest's too
	public static Object proxy(Class<?> type, DatabaseDefinition def, Object[] profile) {
		return Proxy.newProxyInstance(SpCreateWizardSQLTest.class.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
			switch (m.getName()) {
			case "getDatabaseDefinition": return def; //$NON-NLS-1$
			case "getConnectionProfile": return profile[0]; //$NON-NLS-1$
			case "getName": case "getDatabaseName": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			case "getBaseProperties": case "getProperties": { //$NON-NLS-1$ //$NON-NLS-2$
				Properties props = new Properties();
				props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, def.getProduct());
				props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, def.getVersion());
				return props;
			}
			case "hashCode": return System.identityHashCode(p); //$NON-NLS-1$
			case "equals": return p == a[0]; //$NON-NLS-1$
			case "toString": return "SAMPLE"; //$NON-NLS-1$ //$NON-NLS-2$
			}
			Class<?> r = m.getReturnType();
			return r == boolean.class ? Boolean.FALSE : r == int.class ? Integer.valueOf(0) : null;
		});
	}

	@Test
	void theStartPagesChoicesNameTheProcedureInItsSchema() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = proxy(IConnectionProfile.class, def, profile);
		ConnectionInfo info = (ConnectionInfo) proxy(ConnectionInfo.class, def, profile);

		SpCreateWizardSQL wizard = new SpCreateWizardSQL();
		wizard.connectionInfo = info;
		wizard.connectionProfile = (IConnectionProfile) profile[0];
		HashMap<String, Object> data = new HashMap<String, Object>();
		data.put(SpCreatePageStart.CONNECTION_PROFILE, profile[0]);
		data.put(SpCreatePageStart.ROUTINE_NAME, "SALES.ADD_ORDER"); //$NON-NLS-1$
		wizard.setInitializationData(null, "class", data); //$NON-NLS-1$

		DB2Procedure sp = wizard.getSP();
		assertEquals("ADD_ORDER", sp.getName()); //$NON-NLS-1$
		assertEquals("SALES", sp.getSchema().getName()); //$NON-NLS-1$
		assertFalse(sp.isImplicitSchema());
		assertEquals("SQL", wizard.getAssist().getDetail(SpCreateWizardAssist.DETAIL_LANGUAGE)); //$NON-NLS-1$
	}

	/** The start page shown with no project and so no connection chosen yet (File > New): no procedure is made. */
	@Test
	void noProjectChosenMakesNoProcedure() {
		SpCreateWizardSQL wizard = new SpCreateWizardSQL();
		wizard.setInitializationData(null, "class", new HashMap<String, Object>()); //$NON-NLS-1$

		assertEquals(null, wizard.getSP());
	}

	/**
	 * The launcher's template path (no language wizard chosen): the assist, without a wizard, writes
	 * the SQL procedure's source from its template into the model.
	 */
	@Test
	void theTemplateGivesTheProceduresSource() {
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.7"); //$NON-NLS-1$ //$NON-NLS-2$
		Object[] profile = new Object[1];
		profile[0] = proxy(IConnectionProfile.class, def, profile);
		ConnectionInfo info = (ConnectionInfo) proxy(ConnectionInfo.class, def, profile);
		DB2Procedure sp = ModelFactory.getInstance().createStoredProcedure(null, "SQL"); //$NON-NLS-1$
		ModelFactory.getInstance().createSource(sp);
		sp.setName("ADD_ORDER"); //$NON-NLS-1$
		sp.setImplicitSchema(true);

		SpCreateWizardAssist assist = new SpCreateWizardAssist(sp, 0, (IProject) null, info);
		assertTrue(assist.done());

		String body = sp.getSource().getBody();
		assertTrue(body.contains("CREATE PROCEDURE ADD_ORDER"), body); //$NON-NLS-1$
		assertTrue(body.contains(SpCreateWizardAssist.INITAL_SQL_STATEMENT_UDB), body);
	}
}
