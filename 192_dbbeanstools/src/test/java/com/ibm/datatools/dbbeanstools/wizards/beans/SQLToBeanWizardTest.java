package com.ibm.datatools.dbbeanstools.wizards.beans;

import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Proxy;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.drivers.jdbc.IJDBCDriverDefinitionConstants;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.routines.Procedure;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.swt.widgets.Display;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.core.testing.DefinitionRegistryStandIn;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.datatools.sqlwizard.utils.SWCreateStatementHelper;

/** Generate JavaBean on a stored procedure with a method for each column of its result set. */
class SQLToBeanWizardTest {

	@BeforeAll
	static void registry() throws Exception {
		DefinitionRegistryStandIn.install();
		if (RDBCorePlugin.getDefault() == null) {
			new RDBCorePlugin();
		}
	}

	/** The result set statement built on the SQL statement page (the SQL wizard's pages) is the one the wizard generates from. */
	@Test
	void theStatementPagesStatementIsTheResultSetOfTheBean() {
		Display.getDefault(); // a wizard's images live in JFace's registry of the display
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		DatabaseDefinition def = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition("DB2 UDB", "V9.1"); //$NON-NLS-1$ //$NON-NLS-2$
		// the connection of the profile SHOP to that database
		IConnectionProfile profile = (IConnectionProfile) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { IConnectionProfile.class }, (p, m, a) -> {
			switch (m.getName()) {
			case "getName": return "SHOP"; //$NON-NLS-1$ //$NON-NLS-2$
			case "getBaseProperties": case "getProperties": { //$NON-NLS-1$ //$NON-NLS-2$
				Properties props = new Properties();
				props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VENDOR_PROP_ID, def.getProduct());
				props.setProperty(IJDBCDriverDefinitionConstants.DATABASE_VERSION_PROP_ID, def.getVersion());
				return props;
			}
			}
			return m.getReturnType() == boolean.class ? Boolean.FALSE : null;
		});
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> m.getName().equals("getSharedDatabase") ? db : m.getName().equals("getDatabaseDefinition") ? def //$NON-NLS-1$ //$NON-NLS-2$
						: m.getName().equals("getConnectionProfile") ? profile : null); //$NON-NLS-1$
		SQLToBeanWizard wizard = new SQLToBeanWizard(SQLToBeanWizard.STOREDPROCEDURETYPE, (Procedure) null, info, null);
		SQLWizardPagesAssist assist = wizard.getAssist();

		// the statement page's notebook keeps the statement it builds in the SQL wizard's assist
		QueryStatement stmt = SWCreateStatementHelper.createNewStatement(1, db);
		SQLWizardPagesAssist.getInstance().setSQLModel(stmt);
		assertSame(stmt, assist.getSQLModel());
	}
}
