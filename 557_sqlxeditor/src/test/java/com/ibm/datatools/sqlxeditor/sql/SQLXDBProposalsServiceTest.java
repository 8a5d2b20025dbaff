/*
 * Builds an in-memory schema model: one database with an unnamed catalog holding schema APP, which
 * holds table EMPLOYEE. The model reaches the proposals service through a proxy ConnectionInfo.
 * With APP as the default schema, the test expects the proposals to reach through the catalog and
 * offer the schema and its table.
 */
package com.ibm.datatools.sqlxeditor.sql;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.Catalog;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesFactory;
import org.junit.jupiter.api.Test;

/** Content assist's database objects of a Derby database, whose schemas are in its (unnamed) catalog. */
class SQLXDBProposalsServiceTest {

	@Test
	void theDefaultSchemasTablesOfACatalogsSchemaAreOffered() {
		Database db = SQLSchemaFactory.eINSTANCE.createDatabase();
		Catalog catalog = SQLSchemaFactory.eINSTANCE.createCatalog();
		catalog.setName(""); //$NON-NLS-1$
		db.getCatalogs().add(catalog);
		Schema app = SQLSchemaFactory.eINSTANCE.createSchema();
		app.setName("APP"); //$NON-NLS-1$
		catalog.getSchemas().add(app);
		PersistentTable employee = SQLTablesFactory.eINSTANCE.createPersistentTable();
		employee.setName("EMPLOYEE"); //$NON-NLS-1$
		app.getTables().add(employee);
		// The handler only answers getSharedDatabase and returns null for every other method, so
		// the service has only the model to work from.
		ConnectionInfo info = (ConnectionInfo) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ConnectionInfo.class },
				(p, m, a) -> "getSharedDatabase".equals(m.getName()) ? db : null); //$NON-NLS-1$

		List<String> names = new ArrayList<String>();
		for (SQLXDBProposal proposal : new SQLXDBProposalsService(info, "APP").getDBProposals(null)) { //$NON-NLS-1$
			names.add(proposal.getName());
		}

		// The expected order is the schema first, then its table.
		assertEquals(List.of("APP", "EMPLOYEE"), names); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
